/*
 * A sealed set of More screen actions consumed by MoreScreenActionHandler, which starts launches
 * for some of them and passes all but LaunchDashboard on to MoreViewModel.
 */
package io.zalsarix.feature.more.impl.presentation.main.support

sealed class MoreEvent {
    data object LaunchDashboard : MoreEvent()
    data object DismissSnackbar : MoreEvent()
    data object Logout : MoreEvent()
    data object Repeat : MoreEvent()
    data class OnErrorChange(val throwable: Throwable? = null) : MoreEvent()
    data object OnPincodeClicked : MoreEvent()
    data object OnTwoFaClicked : MoreEvent()
    data object OnKycStatusViewClicked: MoreEvent()
    data class DismissKycDialog(val throwable: Throwable? = null): MoreEvent()
    /**
     * actionId picks the follow-up launch in MoreScreenActionHandler, and null dismisses the
     * dialog without launching anything.
     */
    data class DismissActionDialog(val actionId: Int?): MoreEvent()
}

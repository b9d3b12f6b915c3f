/*
 * Lists, as a sealed set, every event the fiat wallet deposit screen can raise, so a when over
 * FiatWalletDepositEvent can be exhaustive without an else branch.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.support

sealed interface FiatWalletDepositEvent {
    /**
     * The throwable defaults to null, so OnErrorChange() can be sent with no error.
     */
    data class OnErrorChange(val throwable: Throwable? = null) : FiatWalletDepositEvent
    data object OnBackPressed : FiatWalletDepositEvent
    data object OnShareClick : FiatWalletDepositEvent
    data class OnShowBankSelector(val listIndex: Int) : FiatWalletDepositEvent
    data object DismissBankSelector : FiatWalletDepositEvent
    /**
     * Carries two indices: the list position and the chosen bank's position within it.
     */
    data class OnIntermediaryBankSelected(val listIndex: Int, val bankIndex: Int) :
        FiatWalletDepositEvent
    data class OnCopyRequisiteClick(val value: String) : FiatWalletDepositEvent
    data object DismissQrDialog : FiatWalletDepositEvent
}

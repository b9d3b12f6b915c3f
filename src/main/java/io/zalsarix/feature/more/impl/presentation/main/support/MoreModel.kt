/*
 * Holds the UI state for the More screen: three status rows, the profile icon and the username.
 * The optional slots for the error, dialog, KYC status and snackbar text default to null when
 * absent.
 */
package io.zalsarix.feature.more.impl.presentation.main.support

import androidx.compose.runtime.Immutable
import io.zalsarix.feature.kyc.api.domain.models.KycStatus
import io.zalsarix.feature.more.impl.models.UserIconState
import io.zalsarix.feature.more.impl.models.UsernameState
import io.zalsarix.lib.design.system.dialog.Specification
import io.zalsarix.lib.design.system.models.StatusViewModel

@Immutable
data class MoreModel(
    val isDebugMode: Boolean,
    val throwable: Throwable? = null,
    val kycStatusViewModel: StatusViewModel,
    val twoFaStatusViewModel: StatusViewModel,
    val pinStatusViewModel: StatusViewModel,
    val profileIconState: UserIconState,
    val dialogSpecification: Specification? = null,
    val usernameState: UsernameState,
    val kycStatus: KycStatus? = null,
    val snackbarTextResId: Int? = null
)

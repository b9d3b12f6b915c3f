/*
 * Maps KYC statuses and the 2FA state to the status rows on the More screen, each pairing an icon,
 * a string resource and a background state. The KYC mapping picks the icon and background itself
 * and takes its text from getStatusTextRes. Both whens over KycStatus are exhaustive and have no
 * else branch, so every constant must be listed in both before the code compiles.
 */
package io.zalsarix.feature.more.impl.presentation.main.support

import com.casheron.R
import io.zalsarix.feature.kyc.api.domain.models.KycStatus
import io.zalsarix.lib.core.error.models.TFA
import io.zalsarix.lib.design.system.models.BackgroundState
import io.zalsarix.lib.design.system.models.StatusFieldIconModel
import io.zalsarix.lib.design.system.models.StatusViewModel

object KycMoreConverter {

    fun toStatusViewModel(
        status: KycStatus
    ): StatusViewModel.Status {

        return when (status) {

            KycStatus.USER_IS_VERIFIED -> StatusViewModel.Status(
                icon = StatusFieldIconModel.IconFill(R.drawable.ic_check_20),
                textResId = getStatusTextRes(status),
                backgroundState = BackgroundState.DEFAULT
            )

            // Every state other than verified gets the cross on an attention background, and only
            // the text differs: PENDING_VERIFICATION, for example, shows
            // more_pending_verification.
            KycStatus.VERIFICATION_PERMITTED,
            KycStatus.PENDING_VERIFICATION,
            KycStatus.VERIFICATION_DENIED,
            KycStatus.NEED_TO_FIX_ERRORS -> StatusViewModel.Status(
                icon = StatusFieldIconModel.IconFill(R.drawable.ic_cross_20),
                textResId = getStatusTextRes(status),
                backgroundState = BackgroundState.ATTENTION
            )
        }
    }

    /** 2FA row: only DISABLED gets the cross on an attention background. */
    fun toStatusViewModel(tfa: TFA): StatusViewModel.Status = if (tfa == TFA.DISABLED)
        /**
         * The positional arguments follow the same icon, text, background order as the named call
         * above, and any TFA value other than DISABLED yields the positive row.
         */
        StatusViewModel.Status(StatusFieldIconModel.IconFill(R.drawable.ic_cross_20), R.string.more_main_2fa_negative, BackgroundState.ATTENTION)
    else StatusViewModel.Status(StatusFieldIconModel.IconFill(R.drawable.ic_check_20), R.string.more_main_2fa_positive, BackgroundState.DEFAULT)

    fun getStatusTextRes(status: KycStatus): Int {
        return when (status) {
            KycStatus.USER_IS_VERIFIED -> R.string.more_user_is_verified
            KycStatus.VERIFICATION_PERMITTED -> R.string.more_user_not_verified
            KycStatus.PENDING_VERIFICATION -> R.string.more_pending_verification
            // Denied and needs-fixing share one failure text, so the row's wording does not tell
            // these two cases apart.
            KycStatus.VERIFICATION_DENIED, KycStatus.NEED_TO_FIX_ERRORS
            -> R.string.more_verification_failed
        }
    }
}

/*
 * Turns a KYC status into the set of string and drawable resource ids a dialog needs. The only
 * entry point, fromStatus, switches over the status and returns a new value for each status that
 * needs a dialog. A verified user has no dialog and ends in panic().
 */
package io.zalsarix.lib.common.kyc.permission.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.casheron.R

import io.zalsarix.feature.kyc.api.domain.models.KycStatus
import io.zalsarix.lib.core.essential.panic

/**
 * Holds only resource ids. The annotations let lint check that each id is of the expected resource
 * type when passed in.
 */
data class KycDialogContent(
    @StringRes val titleResId:Int,
    @DrawableRes val imageResId:Int,
    @StringRes val headerResId:Int,
    @StringRes val bodyResId: Int,
    @StringRes val positiveButtonTextResId: Int,
) {
    companion object {
        /**
         * The when has no else branch, so adding a KycStatus value breaks compilation until it is
         * mapped here. Three of the four dialog statuses share the kyc_sorry title; only
         * VERIFICATION_PERMITTED uses kyc_attention.
         */
        fun fromStatus(kycStatus: KycStatus): KycDialogContent {
            return when(kycStatus) {
                KycStatus.VERIFICATION_PERMITTED -> KycDialogContent(
                    titleResId = R.string.kyc_attention,
                    imageResId = R.drawable.ill_kyc_need_to_verify,
                    headerResId = R.string.kyc_action_forbidden,
                    bodyResId = R.string.kyc_verify_identity,
                    positiveButtonTextResId = R.string.kyc_pass
                )
                KycStatus.PENDING_VERIFICATION -> KycDialogContent(
                    titleResId = R.string.kyc_sorry,
                    imageResId = R.drawable.ill_kyc_verification_in_process,
                    headerResId = R.string.kyc_in_progress,
                    bodyResId = R.string.kyc_in_progress_message,
                    positiveButtonTextResId = R.string.kyc_good
                )
                KycStatus.VERIFICATION_DENIED -> KycDialogContent(
                    titleResId = R.string.kyc_sorry,
                    imageResId = R.drawable.ill_kyc_verification_failed,
                    headerResId = R.string.kyc_verification_failed,
                    bodyResId = R.string.kyc_verification_failed_description,
                    positiveButtonTextResId = R.string.kyc_failed
                )
                KycStatus.NEED_TO_FIX_ERRORS -> KycDialogContent(
                    titleResId = R.string.kyc_sorry,
                    imageResId = R.drawable.ill_kyc_need_to_fix,
                    headerResId = R.string.kyc_fix_errors,
                    bodyResId = R.string.kyc_fix_errors_description,
                    positiveButtonTextResId = R.string.kyc_try_again
                )
                // No content exists for a verified user, so this branch builds none and calls
                // panic() instead. Callers are expected to show the dialog only for the other
                // statuses.
                KycStatus.USER_IS_VERIFIED -> { panic() }
            }
        }
    }
}

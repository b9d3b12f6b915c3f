package io.zalsarix.feature.kyc.api.domain.models

/**
 * Whether operations need a passed identity check, and the user's current check state.
 */
data class KycRequirements(
    val isKycRequired: Boolean,
    val kycStatus: KycStatus
)

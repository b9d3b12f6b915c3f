package io.zalsarix.feature.kyc.api.domain.models

/**
 * The user's identity-check state as the app reads it.
 */
enum class KycStatus {
    USER_IS_VERIFIED,
    VERIFICATION_PERMITTED,
    PENDING_VERIFICATION,
    VERIFICATION_DENIED,
    NEED_TO_FIX_ERRORS
}

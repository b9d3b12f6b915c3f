package io.zalsarix.feature.kyc.impl.domain

/**
 * Issues access tokens for the identity-check SDK.
 */
interface KycSumSubRepository {
    /**
     * Fetches a new token from the backend; blocks the caller.
     */
    fun getSumSubToken(): String
}

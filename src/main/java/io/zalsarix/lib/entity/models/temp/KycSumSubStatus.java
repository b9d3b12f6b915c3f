package io.zalsarix.lib.entity.models.temp;

/**
 * KYC status as the server sends it.
 */
public enum KycSumSubStatus {
    PASS,
    NOT_VERIFIED,
    IN_PROGRESS,
    FAILED,
    RETRY
}

/*
 * Enumerates the four AML verification status values the feature distinguishes.
 */
package io.zalsarix.feature.aml.impl.models

enum class AmlVerificationStatus {
    IN_PROGRESS,
    VERIFIED,
    ERROR,
    RELEASED,
}

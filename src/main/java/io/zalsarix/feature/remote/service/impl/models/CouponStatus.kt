package io.zalsarix.feature.remote.service.impl.models

/**
 * State of a coupon (promo code).
 */
internal enum class CouponStatus {
    ACTIVE,
    ACTIVATED,
    EXPIRED,
    CANCELLED
}

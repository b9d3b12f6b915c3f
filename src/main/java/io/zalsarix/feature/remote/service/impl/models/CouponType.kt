/*
 * Coupon kinds that Gson matches by constant name, where only ACTION exists.
 */
package io.zalsarix.feature.remote.service.impl.models

enum class CouponType {
    ACTION
}

package io.zalsarix.lib.entity.models

/**
 * Where a promo code came from.
 */
enum class PromoCodeSource {
    MANUAL
}

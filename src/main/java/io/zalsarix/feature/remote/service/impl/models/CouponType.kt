package io.zalsarix.feature.remote.service.impl.models

/**
 * Gson matches constants by name, so only ACTION parses.
 */
internal enum class CouponType {
    ACTION
}

/*
 * Pairs a list of banners with a timestamp and a language string.
 */
package io.zalsarix.feature.banner.impl.models

import io.zalsarix.feature.banner.api.models.Banner

internal data class CacheBanner(
    val banners: List<Banner>,
    val timestamp: Long,
    val language: String
)

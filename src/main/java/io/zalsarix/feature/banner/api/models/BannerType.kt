/*
 * Kinds of banner, as stored in Banner.bannerType.
 */
package io.zalsarix.feature.banner.api.models

enum class BannerType {
    DEFAULT,
    HINT,
    PAGE;
}

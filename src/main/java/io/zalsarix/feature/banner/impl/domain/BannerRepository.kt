/*
 * Declares an internal repository interface with no members, which BannerRepositoryImpl
 * implements.
 */
package io.zalsarix.feature.banner.impl.domain

internal interface BannerRepository {}

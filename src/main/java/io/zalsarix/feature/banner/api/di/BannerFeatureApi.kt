/*
 * Interface type for the banner feature's API; it declares no members.
 */
package io.zalsarix.feature.banner.api.di

interface BannerFeatureApi

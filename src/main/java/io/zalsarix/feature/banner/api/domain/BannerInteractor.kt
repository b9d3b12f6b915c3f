/*
 * Interface type for banner interaction; it declares no members.
 */
package io.zalsarix.feature.banner.api.domain

interface BannerInteractor

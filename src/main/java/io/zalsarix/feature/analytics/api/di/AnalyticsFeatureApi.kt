/*
 * Dependency contract of the analytics feature, through which other modules obtain its providers,
 * its gateway, its interactor and its tutorial plugin. Each getter returns one of the analytics
 * API interfaces, so callers never depend on the implementation classes.
 */
package io.zalsarix.feature.analytics.api.di

import io.zalsarix.feature.analytics.api.data.AppsFlyerUIDProvider
import io.zalsarix.feature.analytics.api.data.GoogleAdvertisementIdProvider
import io.zalsarix.feature.analytics.api.domain.AnalyticsInteractor
import io.zalsarix.feature.analytics.api.domain.ElteNixTutorialInnerPlugin
import io.zalsarix.feature.analytics.api.gateway.AnalyticsGateway

interface AnalyticsFeatureApi {
    fun getGoogleAdvertisementIdProvider(): GoogleAdvertisementIdProvider
    fun getAnalyticsGateway(): AnalyticsGateway
    fun getAnalyticsInteractor(): AnalyticsInteractor
    fun getAppsFlyerUIDProvider(): AppsFlyerUIDProvider
    fun getElteNixTutorialInnerPlugin(): ElteNixTutorialInnerPlugin

}

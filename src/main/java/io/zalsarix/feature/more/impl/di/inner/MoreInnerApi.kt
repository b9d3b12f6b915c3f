/*
 * Extends the feature's public API with getters for objects used only inside this module. Its
 * screens and workers get them from the same component that serves the public API.
 */
package io.zalsarix.feature.more.impl.di.inner

import io.zalsarix.feature.more.api.di.MoreFeatureApi
import io.zalsarix.feature.more.impl.analytics.MoreAnalyticsPlugin
import io.zalsarix.feature.more.impl.data.change.password.delegate.ChangePasswordWorkerDelegate
import io.zalsarix.feature.more.impl.domain.AffiliateInteractorImpl
import io.zalsarix.feature.more.impl.domain.change.password.ChangePasswordRepository
import io.zalsarix.feature.more.impl.domain.main.MoreInteractor
import io.zalsarix.feature.more.impl.domain.time.CountDownTimerProducer

interface MoreInnerApi : MoreFeatureApi {
    fun getCountDownTimerProducer(): CountDownTimerProducer
    fun getMoreAnalyticsPlugin(): MoreAnalyticsPlugin
    fun getChangePasswordWorkerDelegate(): ChangePasswordWorkerDelegate
    fun getMoreInteractor(): MoreInteractor
    /**
     * Hands out the concrete class, not the AffiliateInteractor interface it implements.
     */
    fun getAffiliateInteractor(): AffiliateInteractorImpl
    fun getChangePasswordRepository(): ChangePasswordRepository
}

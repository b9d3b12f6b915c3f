/*
 * Resolves the services that the system message view models take by their class, and fetches each
 * one from the application's feature container on every request. The adapter extension needs the
 * Application in the CreationExtras and throws if it is absent.
 */
package io.zalsarix.feature.system.message.impl.presentation.item

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.feature.remote.service.api.domain.NoticeRepository
import io.zalsarix.feature.system.message.api.di.SystemMessageFeatureApi
import io.zalsarix.feature.system.message.impl.analytics.SystemMessageAnalyticsPlugin
import io.zalsarix.feature.system.message.impl.di.inner.SystemMessageInnerApi
import io.zalsarix.lib.android.FeatureUtils

/**
 * Hands the view model factories of this feature the services they take, looked up by type in the
 * application's feature container.
 */
internal val CreationExtras.adapter: ServiceAdapter
    get() = ServiceAdapter(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!)

internal class ServiceAdapter(@PublishedApi internal val context: Context) {

    // T is inferred from the expected type. For example, a NoticeRepository parameter picks the
    // first branch below.
    inline fun <reified T> getService(): T = getService(T::class.java) as T

    // Matches the exact class only: a subtype, or a type not listed here, ends in an
    // IllegalStateException that names the type.
    fun getService(type: Class<*>): Any = when (type) {
        NoticeRepository::class.java -> FeatureUtils.getFeature(context, RemoteServiceFeatureApi::class.java).noticeRepository
        RxSchedulersProvider::class.java -> FeatureUtils.getFeature(context, ReactiveApi::class.java).rxSchedulersProvider
        // The analytics plugin comes from this feature's inner API, so the registered
        // SystemMessageFeatureApi is looked up as SystemMessageInnerApi.
        SystemMessageAnalyticsPlugin::class.java ->
            FeatureUtils.getFeatureChecked(context, SystemMessageFeatureApi::class.java, SystemMessageInnerApi::class.java).analyticsPlugin()
        else -> error("No service $type")
    }
}

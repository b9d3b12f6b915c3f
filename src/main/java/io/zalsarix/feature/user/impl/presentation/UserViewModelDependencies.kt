/*
 * Each extension here fetches one view model dependency from the application's feature container
 * at the moment it is called. Nothing is cached, so every call repeats the lookup. All of them
 * need the Application in the CreationExtras and throw if it is missing.
 */
package io.zalsarix.feature.user.impl.presentation

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import io.zalsarix.feature.analytics.api.di.AnalyticsFeatureApi
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi
import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.feature.session.api.di.SessionFeatureApi
import io.zalsarix.feature.support.api.di.SupportFeatureApi
import io.zalsarix.feature.token.api.di.TokenApi
import io.zalsarix.feature.user.api.di.UserFeatureApi
import io.zalsarix.feature.user.impl.di.inner.UserInnerApi
import io.zalsarix.lib.android.FeatureUtils

/**
 * Lookups the user view model factories make from their initializer: each one asks the
 * application's feature container for the API that holds the dependency.
 */
private val CreationExtras.app get() = this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!

/**
 * The user feature's registered API is taken as UserInnerApi, which carries the four dependencies
 * that the public API, holding only the launcher, lacks.
 */
private val CreationExtras.inner: UserInnerApi
    get() = FeatureUtils.getFeatureChecked(app, UserFeatureApi::class.java, UserInnerApi::class.java)

/**
 * The getters from here down to getDispatchersProvider reach other features' public APIs; the user
 * feature's own getters come last.
 */
internal fun CreationExtras.getPreferencesContainer() = FeatureUtils.getFeature(app, PreferencesApi::class.java).getPreferencesContainer()
internal fun CreationExtras.getRxSchedulersProvider() = FeatureUtils.getFeature(app, ReactiveApi::class.java).rxSchedulersProvider
internal fun CreationExtras.getSessionInteractor() = FeatureUtils.getFeature(app, SessionFeatureApi::class.java).getSessionInteractor()
internal fun CreationExtras.getSupportInteractor() = FeatureUtils.getFeature(app, SupportFeatureApi::class.java).supportInteractor
internal fun CreationExtras.getBrokerRepository() = FeatureUtils.getFeature(app, RemoteServiceFeatureApi::class.java).brokerRepository
internal fun CreationExtras.getTokenStorage() = FeatureUtils.getFeature(app, TokenApi::class.java).getTokenStorage()
internal fun CreationExtras.getAppsFlyerUidProvider() = FeatureUtils.getFeature(app, AnalyticsFeatureApi::class.java).getAppsFlyerUIDProvider()
internal fun CreationExtras.getDispatchersProvider() = FeatureUtils.getFeature(app, CoroutinesApi::class.java).dispatchersProvider
/**
 * These four go through inner, so each call looks up the user feature again.
 */
internal fun CreationExtras.getUserInteractor() = inner.userInteractor
internal fun CreationExtras.getWelcomeInteractor() = inner.welcomeInteractor
internal fun CreationExtras.getAuthenticationInteractor() = inner.authenticationInteractor
internal fun CreationExtras.getUserAnalyticsPlugin() = inner.userAnalyticsPlugin

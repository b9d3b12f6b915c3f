/*
 * Each extension resolves its API again through FeatureUtils on every call; nothing is cached
 * here. The dispatchers provider comes from CoroutinesApi, so its sharing depends on the component
 * that the coroutines feature holds.
 */
package io.zalsarix.feature.dashboard.impl.presentation

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import io.zalsarix.feature.coin.color.api.di.CoinColorFeatureApi
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi
import io.zalsarix.feature.currency.api.di.CurrencyFeatureApi
import io.zalsarix.feature.dashboard.api.di.DashboardFeatureApi
import io.zalsarix.feature.dashboard.impl.di.inner.DashboardInnerApi
import io.zalsarix.feature.kyc.api.di.KycFeatureApi
import io.zalsarix.feature.network.socket.api.di.NetworkSocketFeatureApi
import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.lib.android.FeatureUtils

/**
 * Lookups the dashboard view model factory makes from its initializer: each one asks the
 * application's feature container for the API that holds the dependency.
 */
private val CreationExtras.app get() = this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!

/**
 * Like every lookup here, this throws if the extras carry no application, because app uses the
 * not-null assertion.
 */
internal fun CreationExtras.brokerRepository() = FeatureUtils.getFeature(app, RemoteServiceFeatureApi::class.java).brokerRepository
/**
 * Same API as the broker repository; both lookups go to the remote service feature separately.
 */
internal fun CreationExtras.marketRepository() = FeatureUtils.getFeature(app, RemoteServiceFeatureApi::class.java).marketRepository
internal fun CreationExtras.coinColorInteractor() = FeatureUtils.getFeature(app, CoinColorFeatureApi::class.java).getCoinColorInteractor()
internal fun CreationExtras.currencyInteractor() = FeatureUtils.getFeature(app, CurrencyFeatureApi::class.java).interactor
internal fun CreationExtras.kycInteractor() = FeatureUtils.getFeature(app, KycFeatureApi::class.java).getKycInteractor()
internal fun CreationExtras.preferenceContainer() = FeatureUtils.getFeature(app, PreferencesApi::class.java).getPreferencesContainer()
internal fun CreationExtras.schedulersProvider() = FeatureUtils.getFeature(app, ReactiveApi::class.java).rxSchedulersProvider
/**
 * Served by the coroutines feature, whose component returns one memoized provider per component.
 */
internal fun CreationExtras.dispatchersProvider() = FeatureUtils.getFeature(app, CoroutinesApi::class.java).dispatchersProvider
internal fun CreationExtras.socketDataSource() = FeatureUtils.getFeature(app, NetworkSocketFeatureApi::class.java).socketDataSource
/**
 * The dashboard's own interactor is looked up with getFeatureChecked, given both the public and
 * the inner API class, unlike the single-class lookups above.
 */
internal fun CreationExtras.twoFaProposalInteractor() =
    FeatureUtils.getFeatureChecked(app, DashboardFeatureApi::class.java, DashboardInnerApi::class.java).twoFaProposalInteractor

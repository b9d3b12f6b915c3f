/*
 * Wires the coin feature's objects from six upstream feature APIs. CoinComponentImpl turns each
 * upstream getter into a provider that queries the API again on every call and null-checks the
 * result, then stacks factories on those providers. The launcher, the analytics plugin and the
 * asset, contacts and fiat interactors sit behind memoizing providers, so each exists once per
 * component. The transfer presenter and the outer transfer interactor are instead built directly
 * from the stored APIs on every call.
 */
package io.zalsarix.feature.coin.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalsarix.feature.analytics.api.di.AnalyticsFeatureApi;
import io.zalsarix.feature.analytics.api.gateway.AnalyticsGateway;
import io.zalsarix.feature.coin.api.launcher.AssetFeatureLauncher;
import io.zalsarix.feature.coin.impl.analytics.CoinAnalyticsPlugin;
import io.zalsarix.feature.coin.impl.di.inner.CoinInnerModule_ProvideAssetInteractorFactory;
import io.zalsarix.feature.coin.impl.di.inner.CoinInnerModule_ProvideCoinAnalyticsPluginFactory;
import io.zalsarix.feature.coin.impl.di.inner.CoinInnerModule_ProvideContactsInteractorFactory;
import io.zalsarix.feature.coin.impl.di.inner.CoinInnerModule_ProvideFiatInteractorFactory;
import io.zalsarix.feature.coin.impl.domain.asset.AssetInteractor;
import io.zalsarix.feature.coin.impl.domain.contacts.ContactsInteractor;
import io.zalsarix.feature.coin.impl.domain.fiat.FiatInteractor;
import io.zalsarix.feature.coin.impl.domain.send.inner.InnerTransferInteractorImpl;
import io.zalsarix.feature.coin.impl.domain.send.outer.OuterTransferInteractorImpl;
import io.zalsarix.feature.coin.impl.presentation.send.inner.presenter.InnerTransferPresenter;
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi;
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider;
import io.zalsarix.feature.currency.api.di.CurrencyFeatureApi;
import io.zalsarix.feature.currency.api.domain.CurrencyInteractor;
import io.zalsarix.feature.kyc.api.di.KycFeatureApi;
import io.zalsarix.feature.kyc.api.domain.KycInteractor;
import io.zalsarix.feature.reactive.api.di.ReactiveApi;
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;
import io.zalsarix.feature.remote.service.api.domain.MarketRepository;

/**
 * Holds only nested types: an empty factory and the component implementation.
 */
@DaggerGenerated
public final class DaggerCoinComponent {
    public static final class Factory implements CoinComponent.Factory {
    }

    /**
     * Holds the wiring for one feature instance; all six APIs must be non-null, because the
     * getters call methods on them without checking.
     */
    public static final class CoinComponentImpl implements CoinComponent {
        /**
         * Turns the analytics API into a provider; it is not memoized, so each get asks the API
         * again.
         */
        public static final class GetAnalyticsGatewayProvider implements Provider {
            public final AnalyticsFeatureApi analyticsFeatureApi;

            public GetAnalyticsGatewayProvider(AnalyticsFeatureApi analyticsFeatureApi) {
                this.analyticsFeatureApi = analyticsFeatureApi;
            }

            @Override
            public final Object get() {
                AnalyticsGateway gateway = this.analyticsFeatureApi.getAnalyticsGateway();
                // Rejects a null gateway with a NullPointerException instead of letting it reach
                // the plugin.
                Preconditions.checkNotNullFromComponent(gateway);
                return gateway;
            }
        }

        /**
         * Same pattern for the KYC interactor; only the contacts interactor's factory uses it.
         */
        public static final class GetKycInteractorProvider implements Provider {
            public final KycFeatureApi kycFeatureApi;

            public GetKycInteractorProvider(KycFeatureApi kycFeatureApi) {
                this.kycFeatureApi = kycFeatureApi;
            }

            @Override
            public final Object get() {
                KycInteractor interactor = this.kycFeatureApi.getKycInteractor();
                Preconditions.checkNotNullFromComponent(interactor);
                return interactor;
            }
        }

        /**
         * Reads the scheduler provider again on each get; the asset interactor factory is its only
         * consumer here.
         */
        public static final class GetRxSchedulersProviderProvider implements Provider {
            public final ReactiveApi reactiveApi;

            public GetRxSchedulersProviderProvider(ReactiveApi reactiveApi) {
                this.reactiveApi = reactiveApi;
            }

            @Override
            public final Object get() {
                RxSchedulersProvider provider = this.reactiveApi.getRxSchedulersProvider();
                Preconditions.checkNotNullFromComponent(provider);
                return provider;
            }
        }

        /**
         * Broker repository provider, shared by the asset, contacts and fiat interactor factories.
         */
        public static final class GetBrokerRepositoryProvider implements Provider {
            public final RemoteServiceFeatureApi remoteServiceFeatureApi;

            public GetBrokerRepositoryProvider(RemoteServiceFeatureApi remoteServiceFeatureApi) {
                this.remoteServiceFeatureApi = remoteServiceFeatureApi;
            }

            @Override
            public final Object get() {
                BrokerRepository repository = remoteServiceFeatureApi.getBrokerRepository();
                Preconditions.checkNotNullFromComponent(repository);
                return repository;
            }
        }

        /**
         * Reads a second repository from the same remote-service API; only the asset interactor
         * factory consumes it.
         */
        public static final class GetMarketRepositoryProvider implements Provider {
            public final RemoteServiceFeatureApi remoteServiceFeatureApi;

            public GetMarketRepositoryProvider(RemoteServiceFeatureApi remoteServiceFeatureApi) {
                this.remoteServiceFeatureApi = remoteServiceFeatureApi;
            }

            @Override
            public final Object get() {
                MarketRepository repository = remoteServiceFeatureApi.getMarketRepository();
                Preconditions.checkNotNullFromComponent(repository);
                return repository;
            }
        }

        /**
         * Dispatcher provider feeding the asset and fiat interactor factories.
         */
        public static final class GetDispatchersProviderProvider implements Provider {
            public final CoroutinesApi coroutinesApi;

            public GetDispatchersProviderProvider(CoroutinesApi coroutinesApi) {
                this.coroutinesApi = coroutinesApi;
            }

            @Override
            public final Object get() {
                DispatchersProvider provider = coroutinesApi.getDispatchersProvider();
                Preconditions.checkNotNullFromComponent(provider);
                return provider;
            }
        }

        /**
         * Memoized: the launcher is created on the first getAssetFeatureLauncher call and reused
         * afterwards.
         */
        public final Provider<AssetFeatureLauncher> assetFeatureLauncherProvider;

        /**
         * Plain provider, not memoized; its only role is feeding the analytics plugin factory.
         */
        public final Provider<AnalyticsGateway> analyticsGatewayProvider;

        public final Provider<CoinAnalyticsPlugin> provideCoinAnalyticsPluginProvider;

        /**
         * The adapter-backed fields stay unmemoized; only fields filled through DoubleCheck cache
         * their value.
         */
        public final Provider<RxSchedulersProvider> getRxSchedulersProviderProvider;

        public final Provider<BrokerRepository> getBrokerRepositoryProvider;

        public final Provider<MarketRepository> getMarketRepositoryProvider;

        public final Provider<DispatchersProvider> getDispatchersProvider;

        /**
         * Kept for getTransferPresenter, which reads the KYC interactor directly instead of going
         * through kycInteractorProvider.
         */
        public final KycFeatureApi kycFeatureApi;

        public final Provider<AssetInteractor> provideAssetInteractorProvider;

        public final Provider<KycInteractor> kycInteractorProvider;

        public final Provider<ContactsInteractor> provideContactsInteractorProvider;

        public final Provider<FiatInteractor> provideFiatInteractorProvider;

        /**
         * These three stored APIs serve the transfer getters, which build their objects without
         * providers.
         */
        public final ReactiveApi reactivePackageApi;

        public final RemoteServiceFeatureApi remoteServiceFeatureApi;

        public final CurrencyFeatureApi currencyFeatureApi;


        /**
         * Stores the APIs the transfer getters need, then builds the provider graph; no upstream
         * getter runs until a component method is called.
         */
        public CoinComponentImpl(
                AnalyticsFeatureApi analyticsFeatureApi,
                CurrencyFeatureApi currencyFeatureApi,
                KycFeatureApi kycFeatureApi,
                ReactiveApi reactivePackageApi,
                RemoteServiceFeatureApi remoteServiceFeatureApi,
                CoroutinesApi coroutinesApi

        ) {
            this.reactivePackageApi = reactivePackageApi;
            this.remoteServiceFeatureApi = remoteServiceFeatureApi;
            this.currencyFeatureApi = currencyFeatureApi;

            this.kycFeatureApi = kycFeatureApi;

            // DoubleCheck wraps the shared stateless factory, so the cached launcher belongs to
            // this component even though the factory instance is global.
            this.assetFeatureLauncherProvider = DoubleCheck.provider(
                    CoinModule_ProvideAssetFeatureLauncherFactory.InstanceHolder.INSTANCE
            );

            // Assigned before the plugin factory below, which captures it; the same order holds
            // for every provider that a later factory receives.
            this.analyticsGatewayProvider =
                    new DaggerCoinComponent.CoinComponentImpl.GetAnalyticsGatewayProvider(analyticsFeatureApi);

            this.provideCoinAnalyticsPluginProvider =
                    DoubleCheck.provider(new CoinInnerModule_ProvideCoinAnalyticsPluginFactory(analyticsGatewayProvider));

            this.getRxSchedulersProviderProvider = new GetRxSchedulersProviderProvider(reactivePackageApi);

            this.getBrokerRepositoryProvider = new GetBrokerRepositoryProvider(remoteServiceFeatureApi);

            this.getMarketRepositoryProvider = new GetMarketRepositoryProvider(remoteServiceFeatureApi);

            this.getDispatchersProvider = new GetDispatchersProviderProvider(coroutinesApi);

            // Each dependency is resolved once, on the first getAssetInteractor call; later calls
            // return the same interactor without consulting the upstream APIs again.
            this.provideAssetInteractorProvider =
                    DoubleCheck.provider(new CoinInnerModule_ProvideAssetInteractorFactory(
                            getRxSchedulersProviderProvider,
                            getBrokerRepositoryProvider,
                            getMarketRepositoryProvider,
                            getDispatchersProvider
                    ));

            this.kycInteractorProvider =
                    new GetKycInteractorProvider(kycFeatureApi);

            // Combines the broker repository with the KYC interactor; both are fetched only when
            // the contacts interactor is first requested.
            this.provideContactsInteractorProvider =
                    DoubleCheck.provider(new CoinInnerModule_ProvideContactsInteractorFactory(
                            getBrokerRepositoryProvider,
                            kycInteractorProvider
                    ));

            // Reuses the broker and dispatcher providers also given to the asset interactor, but
            // each factory calls get itself, so each one reads the API separately.
            this.provideFiatInteractorProvider =
                    DoubleCheck.provider(new CoinInnerModule_ProvideFiatInteractorFactory(
                            getBrokerRepositoryProvider,
                            getDispatchersProvider
                    ));
        }


        /**
         * Returns the same plugin on every call for this component instance.
         */
        @Override
        public final CoinAnalyticsPlugin getAnalyticsPlugin() {
            return provideCoinAnalyticsPluginProvider.get();
        }

        @Override
        public final AssetFeatureLauncher getAssetFeatureLauncher() {
            return assetFeatureLauncherProvider.get();
        }

        /**
         * Not cached: every call builds a new presenter and a new InnerTransferInteractorImpl,
         * queries the upstream APIs afresh and null-checks each result.
         */
        @Override
        public final InnerTransferPresenter getTransferPresenter() {
            RxSchedulersProvider rxSchedulersProvider = reactivePackageApi.getRxSchedulersProvider();
            Preconditions.checkNotNullFromComponent(rxSchedulersProvider);
            BrokerRepository brokerRepository = remoteServiceFeatureApi.getBrokerRepository();
            Preconditions.checkNotNullFromComponent(brokerRepository);
            CurrencyInteractor currencyInteractor = currencyFeatureApi.getInteractor();
            Preconditions.checkNotNullFromComponent(currencyInteractor);
            MarketRepository marketRepository = remoteServiceFeatureApi.getMarketRepository();
            Preconditions.checkNotNullFromComponent(marketRepository);
            KycInteractor kycInteractor = kycFeatureApi.getKycInteractor();
            Preconditions.checkNotNullFromComponent(kycInteractor);
            // The scheduler provider fetched above goes to both the interactor and the presenter,
            // so within one call they share it.
            return new InnerTransferPresenter(
                    new InnerTransferInteractorImpl(
                            rxSchedulersProvider,
                            currencyInteractor,
                            marketRepository,
                            brokerRepository
                    ),
                    rxSchedulersProvider,
                    kycInteractor
            );
        }

        /**
         * Also rebuilt on every call, from the broker and market repositories plus schedulers,
         * with the same null checks as the presenter path.
         */
        @Override
        public final OuterTransferInteractorImpl getOuterTransferInteractor() {
            RxSchedulersProvider rxSchedulersProvider = reactivePackageApi.getRxSchedulersProvider();
            Preconditions.checkNotNullFromComponent(rxSchedulersProvider);
            BrokerRepository brokerRepository = remoteServiceFeatureApi.getBrokerRepository();
            Preconditions.checkNotNullFromComponent(brokerRepository);
            MarketRepository marketRepository = remoteServiceFeatureApi.getMarketRepository();
            Preconditions.checkNotNullFromComponent(marketRepository);
            return new OuterTransferInteractorImpl(
                    brokerRepository,
                    marketRepository,
                    rxSchedulersProvider
            );

        }

        /**
         * Cached per component, as are the fiat and contacts interactors returned below.
         */
        @Override
        public final AssetInteractor getAssetInteractor() {
            return provideAssetInteractorProvider.get();
        }

        @Override
        public final FiatInteractor getFiatInteractor() {
            return provideFiatInteractorProvider.get();
        }

        @Override
        public final ContactsInteractor getContactsInteractor() {
            return provideContactsInteractorProvider.get();
        }


    }

}

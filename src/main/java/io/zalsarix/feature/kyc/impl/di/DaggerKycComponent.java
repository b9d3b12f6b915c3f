/*
 * Holds the KYC component as a set of public provider fields, plus small adapter providers that
 * each pull one external dependency from a feature API object. The fields start as null and are
 * filled in from outside. getLauncher and getKycInteractor only read these fields, so calling
 * either before wiring throws a NullPointerException. Each adapter keeps its API object and calls
 * the matching getter on every get, so the adapters cache nothing themselves. In KycFeatureHolder,
 * caching of the KYC objects built from these adapters is done by DoubleCheck wrappers.
 */
package io.zalsarix.feature.kyc.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalsarix.feature.analytics.api.di.AnalyticsFeatureApi;
import io.zalsarix.feature.analytics.api.gateway.AnalyticsGateway;
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi;
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider;
import io.zalsarix.feature.kyc.api.domain.KycInteractor;
import io.zalsarix.feature.kyc.api.presentation.KycFeatureLauncher;
import io.zalsarix.feature.kyc.impl.analytics.KycAnalyticsPlugin;
import io.zalsarix.feature.kyc.impl.data.remote.KycSumSubRemoteApi;
import io.zalsarix.feature.kyc.impl.domain.KycSumSubRepository;
import io.zalsarix.feature.network.api.data.api.creator.RemoteApiCreator;
import io.zalsarix.feature.network.api.di.NetworkApi;
import io.zalsarix.feature.network.api.url.producer.UrlProducer;
import io.zalsarix.feature.reactive.api.di.ReactiveApi;
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;

import okhttp3.OkHttpClient;

/**
 * The adapters implement raw Provider and are assigned to typed Provider fields, which is why
 * unchecked and rawtypes warnings are suppressed.
 */
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerKycComponent {

    // Declares no members here; KycFeatureHolder creates an instance of it but builds
    // KycComponentImpl directly.
    public static final class Factory implements KycComponent.Factory {
    }

    // Providers are wired up by KycFeatureHolder
    public static final class KycComponentImpl implements KycComponent {

        /**
         * getLauncher reads this field; KycFeatureHolder sets it to a DoubleCheck provider, so
         * every call returns the same launcher.
         */
        public Provider<KycFeatureLauncher> kycFeatureLauncherProvider;

        /**
         * getKycInteractor reads this field; it is memoised the same way, giving one interactor
         * per component.
         */
        public Provider<KycInteractor> kycInteractorProvider;

        /**
         * Adapter over NetworkApi; it is passed to the SumSub API factory as its OkHttpClient.
         */
        public Provider<OkHttpClient> userHttpClientProvider;

        public Provider<RemoteApiCreator> remoteApiCreatorProvider;

        public Provider<UrlProducer> urlProducerProvider;

        /**
         * Memoised, so the remote API is created once and the repository provider reuses that one
         * instance.
         */
        public Provider<KycSumSubRemoteApi> kycSumSubApiProvider;

        public Provider<AnalyticsGateway> analyticsGatewayProvider;

        /**
         * Built once from analyticsGatewayProvider and passed to the launcher factory.
         */
        public Provider<KycAnalyticsPlugin> kycAnalyticsPluginProvider;

        /**
         * Built once from the SumSub API and the Rx schedulers, and consumed only by the launcher
         * factory.
         */
        public Provider<KycSumSubRepository> kycSumSubRepositoryProvider;

        public Provider<RxSchedulersProvider> rxSchedulersProviderProvider;

        public Provider<DispatchersProvider> dispatchersProvider;

        /**
         * Adapter over RemoteServiceFeatureApi; together with dispatchersProvider it feeds the
         * interactor factory.
         */
        public Provider<BrokerRepository> brokerRepositoryProvider;

        @Override
        public final KycFeatureLauncher getLauncher() {
            // Delegates on every call; if the component was never wired, the null field throws a
            // NullPointerException here.
            return kycFeatureLauncherProvider.get();
        }

        @Override
        public final KycInteractor getKycInteractor() {
            return kycInteractorProvider.get();
        }

        /**
         * Adapter that returns AnalyticsFeatureApi.getAnalyticsGateway; the raw Object result is
         * cast back through the typed field.
         */
        public static final class GetAnalyticsGatewayProvider implements Provider {

            public final AnalyticsFeatureApi analyticsFeatureApi;

            public GetAnalyticsGatewayProvider(AnalyticsFeatureApi analyticsFeatureApi) {
                this.analyticsFeatureApi = analyticsFeatureApi;
            }

            @Override
            public final Object get() {
                // Fetched anew on each get; whether the same gateway comes back depends on the
                // feature API.
                AnalyticsGateway p = analyticsFeatureApi.getAnalyticsGateway();
                // Throws if the feature API returns null, so null never reaches the KYC graph.
                Preconditions.checkNotNullFromComponent(p);
                return p;
            }
        }

        public static final class GetBrokerRepositoryProvider implements Provider {

            public final RemoteServiceFeatureApi remoteServiceApi;

            public GetBrokerRepositoryProvider(RemoteServiceFeatureApi remoteServiceApi) {
                this.remoteServiceApi = remoteServiceApi;
            }

            @Override
            public final Object get() {
                // Same call-through-and-check pattern as the analytics adapter, here reading the
                // broker repository.
                BrokerRepository p = remoteServiceApi.getBrokerRepository();
                Preconditions.checkNotNullFromComponent(p);
                return p;
            }
        }

        public static final class GetDispatchersProviderProvider implements Provider {

            public final CoroutinesApi coroutinesApi;

            public GetDispatchersProviderProvider(CoroutinesApi coroutinesApi) {
                this.coroutinesApi = coroutinesApi;
            }

            @Override
            public final Object get() {
                // Read on every get; a null result fails in the check below.
                DispatchersProvider p = coroutinesApi.getDispatchersProvider();
                Preconditions.checkNotNullFromComponent(p);
                return p;
            }
        }

        public static final class GetRemoteApiCreatorProvider implements Provider {

            public final NetworkApi networkApi;

            public GetRemoteApiCreatorProvider(NetworkApi networkApi) {
                this.networkApi = networkApi;
            }

            @Override
            public final Object get() {
                // Same NetworkApi object as the URL and HTTP client adapters, but each adapter
                // holds its own reference.
                RemoteApiCreator p = networkApi.getRemoteApiCreator();
                Preconditions.checkNotNullFromComponent(p);
                return p;
            }
        }

        public static final class GetRxSchedulersProviderProvider implements Provider {

            public final ReactiveApi reactiveApi;

            public GetRxSchedulersProviderProvider(ReactiveApi reactiveApi) {
                this.reactiveApi = reactiveApi;
            }

            @Override
            public final Object get() {
                // Rx schedulers are consumed only by the SumSub repository factory.
                RxSchedulersProvider p = reactiveApi.getRxSchedulersProvider();
                Preconditions.checkNotNullFromComponent(p);
                return p;
            }
        }

        public static final class GetUrlProducerProvider implements Provider {

            public final NetworkApi networkApi;

            public GetUrlProducerProvider(NetworkApi networkApi) {
                this.networkApi = networkApi;
            }

            @Override
            public final Object get() {
                // Supplies the object whose getKycBaseUrl becomes the base URL of the SumSub API.
                UrlProducer p = networkApi.getUrlProducer();
                Preconditions.checkNotNullFromComponent(p);
                return p;
            }
        }

        public static final class GetUserHttpClientProvider implements Provider {

            public final NetworkApi networkApi;

            public GetUserHttpClientProvider(NetworkApi networkApi) {
                this.networkApi = networkApi;
            }

            @Override
            public final Object get() {
                // The user HTTP client is the one passed into the SumSub API configuration.
                OkHttpClient p = networkApi.getUserHttpClient();
                Preconditions.checkNotNullFromComponent(p);
                return p;
            }
        }
    }
}

/*
 * Builds the KYC dependency graph each time create is called. It reads five feature APIs from the
 * inherited container and rejects any that are null. It then fills every provider field of a fresh
 * KycComponentImpl in dependency order: external APIs are wrapped in adapters that call through on
 * each get, and the KYC objects built from them are wrapped in DoubleCheck, so each is made once
 * per component. Nothing is constructed until the first get on a memoised provider.
 */
package io.zalsarix.feature.kyc.impl.di;

import java.util.Objects;

import dagger.internal.DoubleCheck;

import io.zalsarix.feature.analytics.api.di.AnalyticsFeatureApi;
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi;
import io.zalsarix.feature.kyc.impl.di.inner.KycInnerModule_ProvideKycAnalyticsPluginFactory;
import io.zalsarix.feature.kyc.impl.di.inner.KycInnerModule_ProvideKycSumSubApiFactory;
import io.zalsarix.feature.kyc.impl.di.inner.KycInnerModule_ProvideKycSumSubRepositoryFactory;
import io.zalsarix.feature.network.api.di.NetworkApi;
import io.zalsarix.feature.reactive.api.di.ReactiveApi;
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi;
import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.core.di.ReleasableFeatureHolder;

public class KycFeatureHolder extends ReleasableFeatureHolder {
    public KycFeatureHolder(FeatureContainer featureContainer) {
        super(featureContainer);
    }

    @Override
    public final Object create() {
        new DaggerKycComponent.Factory();
        // The container field is inherited from ReleasableFeatureHolder and set by the
        // constructor.
        FeatureContainer container = this.container;
        AnalyticsFeatureApi analyticsApi = container.getFeature(AnalyticsFeatureApi.class);
        NetworkApi networkApi = container.getFeature(NetworkApi.class);
        ReactiveApi reactiveApi = container.getFeature(ReactiveApi.class);
        RemoteServiceFeatureApi remoteServiceApi = container.getFeature(RemoteServiceFeatureApi.class);
        CoroutinesApi coroutinesApi = container.getFeature(CoroutinesApi.class);
        // Checked before any wiring, so a missing feature fails here rather than later at the
        // first get.
        Objects.requireNonNull(analyticsApi);
        Objects.requireNonNull(networkApi);
        Objects.requireNonNull(reactiveApi);
        Objects.requireNonNull(remoteServiceApi);
        Objects.requireNonNull(coroutinesApi);

        DaggerKycComponent.KycComponentImpl component = new DaggerKycComponent.KycComponentImpl();
        // Every field must be assigned before it is passed to a factory, because the factory keeps
        // the reference it is given; moving this below the interactor would give that factory
        // null.
        component.brokerRepositoryProvider =
                new DaggerKycComponent.KycComponentImpl.GetBrokerRepositoryProvider(remoteServiceApi);
        component.dispatchersProvider =
                new DaggerKycComponent.KycComponentImpl.GetDispatchersProviderProvider(coroutinesApi);
        // DoubleCheck makes the interactor lazily, on the first get, and then returns that same
        // instance.
        component.kycInteractorProvider = DoubleCheck
                .provider(new KycModule_ProvideKycInteractorFactory(component.brokerRepositoryProvider, component.dispatchersProvider));
        component.analyticsGatewayProvider =
                new DaggerKycComponent.KycComponentImpl.GetAnalyticsGatewayProvider(analyticsApi);
        component.kycAnalyticsPluginProvider = DoubleCheck
                .provider(new KycInnerModule_ProvideKycAnalyticsPluginFactory(component.analyticsGatewayProvider));
        component.userHttpClientProvider =
                new DaggerKycComponent.KycComponentImpl.GetUserHttpClientProvider(networkApi);
        component.remoteApiCreatorProvider =
                new DaggerKycComponent.KycComponentImpl.GetRemoteApiCreatorProvider(networkApi);
        component.urlProducerProvider =
                new DaggerKycComponent.KycComponentImpl.GetUrlProducerProvider(networkApi);
        // Needs all three network adapters assigned above; the API is built once, on first use.
        component.kycSumSubApiProvider = DoubleCheck
                .provider(new KycInnerModule_ProvideKycSumSubApiFactory(component.userHttpClientProvider,
                        component.remoteApiCreatorProvider, component.urlProducerProvider));
        component.rxSchedulersProviderProvider =
                new DaggerKycComponent.KycComponentImpl.GetRxSchedulersProviderProvider(reactiveApi);
        // Takes the memoised API provider, so the repository and any later user share a single
        // remote API.
        component.kycSumSubRepositoryProvider = DoubleCheck
                .provider(new KycInnerModule_ProvideKycSumSubRepositoryFactory(component.kycSumSubApiProvider,
                        component.rxSchedulersProviderProvider));
        // Assigned last because it depends on both the analytics plugin and the repository
        // providers.
        component.kycFeatureLauncherProvider = DoubleCheck
                .provider(new KycModule_ProvideKycFeatureLauncherFactory(component.kycAnalyticsPluginProvider,
                        component.kycSumSubRepositoryProvider));
        // Returned as Object; the component's getters work only because every field read by them
        // is now set.
        return component;
    }
}

/*
 * Assembles the banner feature's dependency graph from three other feature APIs taken from the
 * shared container. Adapter providers forward network, language and analytics lookups, and two
 * DoubleCheck-wrapped factories build the banner interactor and analytics plugin from them. The
 * order matters: each adapter is assigned before the factory that captures it. Building is lazy,
 * so upstream APIs are queried only when a banner dependency is first requested.
 */
package io.zalsarix.feature.banner.impl.di;

import dagger.internal.DoubleCheck;

import io.zalsarix.feature.analytics.api.di.AnalyticsFeatureApi;
import io.zalsarix.feature.language.api.di.LanguageFeatureApi;
import io.zalsarix.feature.network.api.di.NetworkApi;
import io.zalsarix.lib.core.di.BaseFeatureHolder;
import io.zalsarix.lib.core.di.FeatureContainer;

import java.util.Objects;

public class BannerFeatureHolder extends BaseFeatureHolder {

    public BannerFeatureHolder(FeatureContainer container) {
        super(container);
    }

    @Override
    public final Object create() {
        new DaggerBannerComponent.Factory();
        FeatureContainer container = this.container;
        // All three features are looked up before any null check, so a missing analytics feature
        // is reported only after the language and network lookups have already run.
        AnalyticsFeatureApi analyticsFeatureApi = container.getFeature(AnalyticsFeatureApi.class);
        LanguageFeatureApi languageFeatureApi = container.getFeature(LanguageFeatureApi.class);
        NetworkApi networkApi = container.getFeature(NetworkApi.class);
        // Each check fails with NullPointerException if the container returned no implementation
        // for that API.
        Objects.requireNonNull(analyticsFeatureApi);
        Objects.requireNonNull(languageFeatureApi);
        Objects.requireNonNull(networkApi);
        DaggerBannerComponent.BannerComponentImpl impl = new DaggerBannerComponent.BannerComponentImpl();
        // These adapters call the network API on every get(); they add no caching of their own.
        impl.getUrlProducerProvider = new DaggerBannerComponent.BannerComponentImpl.GetUrlProducerProvider(networkApi);
        impl.getHttpClientProducerProvider = new DaggerBannerComponent.BannerComponentImpl.GetHttpClientProducerProvider(networkApi);
        impl.getRequestRepeaterProvider = new DaggerBannerComponent.BannerComponentImpl.GetRequestRepeaterProvider(networkApi);
        impl.getRemoteApiCreatorProvider = new DaggerBannerComponent.BannerComponentImpl.GetRemoteApiCreatorProvider(networkApi);
        impl.getLanguageInteractorProvider = new DaggerBannerComponent.BannerComponentImpl.GetLanguageInteractorProvider(languageFeatureApi);
        // The interactor factory captures the five adapter providers assigned above; passing a
        // still-unassigned field would give it null. DoubleCheck builds the interactor once, on
        // its first request.
        impl.provideBannerInteractorProvider = DoubleCheck.provider(new BannerModule_ProvideBannerInteractorFactory(
                impl.getUrlProducerProvider,
                impl.getHttpClientProducerProvider,
                impl.getRequestRepeaterProvider,
                impl.getRemoteApiCreatorProvider,
                impl.getLanguageInteractorProvider
        ));
        // The analytics gateway adapter is needed only by the plugin, so it is assigned right
        // before the plugin factory that uses it.
        impl.getAnalyticsGatewayProvider = new DaggerBannerComponent.BannerComponentImpl.GetAnalyticsGatewayProvider(analyticsFeatureApi);
        impl.provideBannerAnalyticsPluginProvider = DoubleCheck.provider(
                new BannerModule_ProvideBannerAnalyticsPluginFactory(impl.getAnalyticsGatewayProvider));
        return impl;
    }

}

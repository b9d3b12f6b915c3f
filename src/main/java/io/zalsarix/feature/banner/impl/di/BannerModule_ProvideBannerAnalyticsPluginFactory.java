/*
 * Creates a BannerAnalyticsPluginImpl on each get() around the gateway its provider supplies. In
 * the banner holder that provider forwards to the analytics feature API, and the whole factory is
 * wrapped in DoubleCheck.
 */
package io.zalsarix.feature.banner.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.analytics.api.gateway.AnalyticsGateway;
import io.zalsarix.feature.banner.impl.analytics.BannerAnalyticsPluginImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BannerModule_ProvideBannerAnalyticsPluginFactory implements Factory {
  public final Provider<AnalyticsGateway> gatewayProvider;

  public BannerModule_ProvideBannerAnalyticsPluginFactory(Provider<AnalyticsGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public final Object get() {
    // The gateway is fetched at call time, so the analytics feature is queried only when the
    // plugin is first requested.
    return new BannerAnalyticsPluginImpl(gatewayProvider.get());
  }
}

/*
 * Creates a CoinAnalyticsPluginImpl around the analytics gateway read from the injected provider,
 * producing a new plugin on each get.
 */
package io.zalsarix.feature.coin.impl.di.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.analytics.api.gateway.AnalyticsGateway;
import io.zalsarix.feature.coin.impl.analytics.CoinAnalyticsPluginImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoinInnerModule_ProvideCoinAnalyticsPluginFactory implements Factory {
  public final Provider<AnalyticsGateway> analyticsGatewayProvider;

  public CoinInnerModule_ProvideCoinAnalyticsPluginFactory(
      Provider<AnalyticsGateway> analyticsGatewayProvider) {
    this.analyticsGatewayProvider = analyticsGatewayProvider;
  }

  @Override
  public final Object get() {
    // The gateway is read at creation time, so each plugin holds whatever the provider returned
    // for that call.
    return new CoinAnalyticsPluginImpl(analyticsGatewayProvider.get());
  }
}

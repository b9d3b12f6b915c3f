/*
 * Dagger factory that builds a SplashAnalyticsPluginImpl around an AnalyticsGateway. The gateway
 * is fetched from its provider on every get() call, so whether plugins share one gateway depends
 * on how that provider was bound.
 */
package io.zalsarix.feature.splash.impl.di.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.analytics.api.gateway.AnalyticsGateway;
import io.zalsarix.feature.splash.impl.analytics.SplashAnalyticsPluginImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashInnerModule_ProvideSplashAnalyticsPluginFactory implements Factory {
  public final Provider<AnalyticsGateway> analyticsGatewayProvider;

  public SplashInnerModule_ProvideSplashAnalyticsPluginFactory(
      Provider<AnalyticsGateway> analyticsGatewayProvider) {
    this.analyticsGatewayProvider = analyticsGatewayProvider;
  }

  @Override
  public final Object get() {
    // Nothing is cached here: each call returns a new plugin instance.
    return new SplashAnalyticsPluginImpl(analyticsGatewayProvider.get());
  }
}

package io.zalsarix.feature.user.impl.di.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.analytics.api.gateway.AnalyticsGateway;
import io.zalsarix.feature.user.impl.analytics.UserAnalyticsPluginImpl;

/**
 * Dagger factory for the user analytics plugin: each get() wraps the gateway the provider returns
 * in a new UserAnalyticsPluginImpl.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserInnerModule_ProvideUserAnalyticsPluginFactory implements Factory {
  public final Provider<AnalyticsGateway> analyticsGatewayProvider;

  public UserInnerModule_ProvideUserAnalyticsPluginFactory(
      Provider<AnalyticsGateway> analyticsGatewayProvider) {
    this.analyticsGatewayProvider = analyticsGatewayProvider;
  }

  @Override
  public final Object get() {
    return new UserAnalyticsPluginImpl(analyticsGatewayProvider.get());
  }
}

/*
 * Turns an AnalyticsGateway provider into a MoreAnalyticsPluginImpl, fetching the gateway on each
 * get() and wrapping it in a new plugin. Inside the component this factory sits behind
 * DoubleCheck, so the gateway is requested once per component.
 */
package io.zalsarix.feature.more.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.analytics.api.gateway.AnalyticsGateway;
import io.zalsarix.feature.more.impl.analytics.MoreAnalyticsPluginImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MoreModule_ProvideMoreAnalyticsPluginFactory implements Factory {
  public final Provider<AnalyticsGateway> gatewayProvider;

  public MoreModule_ProvideMoreAnalyticsPluginFactory(Provider<AnalyticsGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public final Object get() {
    AnalyticsGateway gateway = gatewayProvider.get();
    return new MoreAnalyticsPluginImpl(gateway);
  }
}

/*
 * Factory for the currency analytics plugin. Each get() takes a gateway from its provider and
 * wraps it in a new CurrencyAnalyticsPluginImpl, with no caching in this class.
 */
package io.zalsarix.feature.currency.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.analytics.api.gateway.AnalyticsGateway;
import io.zalsarix.feature.currency.impl.analytics.CurrencyAnalyticsPluginImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CurrencyModule_ProvideCurrencyAnalyticsPluginFactory implements Factory {
  // In CurrencyFeatureHolder this is the adapter that calls the analytics API's getter. That
  // holder wraps the whole factory in DoubleCheck, so the plugin, and the gateway lookup it
  // triggers, happen once per component.
  public final Provider<AnalyticsGateway> gatewayProvider;

  public CurrencyModule_ProvideCurrencyAnalyticsPluginFactory(
      Provider<AnalyticsGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public Object get() {
    AnalyticsGateway gateway = gatewayProvider.get();
    return new CurrencyAnalyticsPluginImpl(gateway);
  }
}

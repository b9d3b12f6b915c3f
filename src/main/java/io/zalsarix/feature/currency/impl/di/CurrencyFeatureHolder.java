/*
 * Builds the currency component. create() fetches the analytics and preferences feature APIs from
 * the container, rejects either one if it is null, and then wires each provider field of a fresh
 * component by hand. The launcher, interactor and analytics plugin are each wrapped in
 * DoubleCheck, so each is created once per component on first use. The preferences container and
 * analytics gateway are fetched from their APIs through adapters when those objects are built.
 */
package io.zalsarix.feature.currency.impl.di;

import java.util.Objects;

import dagger.internal.DoubleCheck;

import io.zalsarix.feature.analytics.api.di.AnalyticsFeatureApi;
import io.zalsarix.feature.preferences.api.di.PreferencesApi;
import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.core.di.ReleasableFeatureHolder;

public class CurrencyFeatureHolder extends ReleasableFeatureHolder {

  public CurrencyFeatureHolder(FeatureContainer container) {
    super(container);
  }

  @Override
  public final Object create() {
    new DaggerCurrencyComponent.Factory();
    FeatureContainer container = this.container;
    AnalyticsFeatureApi analyticsFeatureApi = container.getFeature(AnalyticsFeatureApi.class);
    PreferencesApi preferencesApi = container.getFeature(PreferencesApi.class);
    Objects.requireNonNull(analyticsFeatureApi);
    Objects.requireNonNull(preferencesApi);
    // Fields are assigned in dependency order. The interactor provider needs the preferences
    // adapter and the plugin provider needs the gateway adapter, so each adapter is created before
    // the DoubleCheck that wraps its consumer.
    DaggerCurrencyComponent.CurrencyComponentImpl component = new DaggerCurrencyComponent.CurrencyComponentImpl();
    component.provideCurrencyFeatureLauncherProvider = DoubleCheck.provider(CurrencyModule_ProvideCurrencyFeatureLauncherFactory.InstanceHolder.INSTANCE);
    DaggerCurrencyComponent.CurrencyComponentImpl.GetPreferencesContainerProvider preferencesContainerProvider = new DaggerCurrencyComponent.CurrencyComponentImpl.GetPreferencesContainerProvider(preferencesApi);
    component.getPreferencesContainerProvider = preferencesContainerProvider;
    component.provideCurrencyInteractorProvider = DoubleCheck.provider(new CurrencyModule_ProvideCurrencyInteractorFactory(preferencesContainerProvider));
    DaggerCurrencyComponent.CurrencyComponentImpl.GetAnalyticsGatewayProvider analyticsGatewayProvider = new DaggerCurrencyComponent.CurrencyComponentImpl.GetAnalyticsGatewayProvider(analyticsFeatureApi);
    component.getAnalyticsGatewayProvider = analyticsGatewayProvider;
    component.provideCurrencyAnalyticsPluginProvider = DoubleCheck.provider(new CurrencyModule_ProvideCurrencyAnalyticsPluginFactory(analyticsGatewayProvider));
    // All five provider fields are set by this point. A getter on a component that skipped one of
    // them would throw NullPointerException.
    return component;
  }

}

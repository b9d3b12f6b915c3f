/*
 * Implements the currency component as a holder of five mutable provider fields, which
 * CurrencyFeatureHolder fills before returning it. The three getters delegate to the launcher,
 * interactor and analytics plugin providers. Two nested adapters turn the preferences and
 * analytics feature APIs into providers; each fetches a fresh value from its API on every get()
 * and throws if that value is null.
 */
package io.zalsarix.feature.currency.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalsarix.feature.analytics.api.di.AnalyticsFeatureApi;
import io.zalsarix.feature.analytics.api.gateway.AnalyticsGateway;
import io.zalsarix.feature.currency.api.domain.CurrencyInteractor;
import io.zalsarix.feature.currency.api.launcher.CurrencyFeatureLauncher;
import io.zalsarix.feature.currency.impl.analytics.CurrencyAnalyticsPlugin;
import io.zalsarix.feature.preferences.api.data.PreferencesContainer;
import io.zalsarix.feature.preferences.api.di.PreferencesApi;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerCurrencyComponent {

  // Empty factory type; CurrencyFeatureHolder constructs CurrencyComponentImpl directly.
  public static final class Factory implements CurrencyComponent.Factory {
  }

  // Has no constructor arguments, so a new instance starts with null providers. Each getter throws
  // NullPointerException until the holder assigns them.
  public static final class CurrencyComponentImpl implements CurrencyComponent {
    public Provider<CurrencyFeatureLauncher> provideCurrencyFeatureLauncherProvider;

    /**
     * Stored on the component, but the interactor factory reads it through the reference captured
     * when the holder builds that factory.
     */
    public Provider<PreferencesContainer> getPreferencesContainerProvider;

    public Provider<CurrencyInteractor> provideCurrencyInteractorProvider;

    public Provider<AnalyticsGateway> getAnalyticsGatewayProvider;

    public Provider<CurrencyAnalyticsPlugin> provideCurrencyAnalyticsPluginProvider;

    @Override
    public CurrencyFeatureLauncher getLauncher() {
      // The holder wraps this provider in DoubleCheck, so every call returns the same launcher.
      return provideCurrencyFeatureLauncherProvider.get();
    }

    @Override
    public CurrencyInteractor getInteractor() {
      return provideCurrencyInteractorProvider.get();
    }

    @Override
    public CurrencyAnalyticsPlugin getAnalyticsPlugin() {
      return provideCurrencyAnalyticsPluginProvider.get();
    }

    public static final class GetPreferencesContainerProvider implements Provider<PreferencesContainer> {
      public final PreferencesApi preferencesApi;

      public GetPreferencesContainerProvider(PreferencesApi preferencesApi) {
        this.preferencesApi = preferencesApi;
      }

      @Override
      public PreferencesContainer get() {
        // The API is asked again on every get(). checkNotNullFromComponent throws rather than let
        // a null container reach the interactor.
        PreferencesContainer preferencesContainer = preferencesApi.getPreferencesContainer();
        Preconditions.checkNotNullFromComponent(preferencesContainer);
        return preferencesContainer;
      }
    }

    public static final class GetAnalyticsGatewayProvider implements Provider<AnalyticsGateway> {
      public final AnalyticsFeatureApi analyticsFeatureApi;

      public GetAnalyticsGatewayProvider(AnalyticsFeatureApi analyticsFeatureApi) {
        this.analyticsFeatureApi = analyticsFeatureApi;
      }

      @Override
      public AnalyticsGateway get() {
        // The gateway is fetched again on each get(), and a null result throws instead of being
        // handed to the analytics plugin.
        AnalyticsGateway gateway = analyticsFeatureApi.getAnalyticsGateway();
        Preconditions.checkNotNullFromComponent(gateway);
        return gateway;
      }
    }
  }
}

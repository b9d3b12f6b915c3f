/*
 * Holds the analytics component type whose providers are filled in externally by
 * AnalyticsFeatureHolder.create(). Each getter delegates to a provider field, so the objects it
 * returns and their reuse depend on how the holder wrapped them.
 */
package io.zalsarix.feature.analytics.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import io.zalsarix.feature.analytics.api.data.AppsFlyerUIDProvider;
import io.zalsarix.feature.analytics.api.data.GoogleAdvertisementIdProvider;
import io.zalsarix.feature.analytics.api.domain.AnalyticsInteractor;
import io.zalsarix.feature.analytics.api.domain.ElteNixTutorialInnerPlugin;
import io.zalsarix.feature.analytics.api.gateway.AnalyticsGateway;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAnalyticsComponent {
  public static final class Factory implements AnalyticsComponent.Factory {
  }

  // Every field starts null and is set only by the holder; calling a getter before create()
  // finishes throws NullPointerException.
  public static final class AnalyticsComponentImpl implements AnalyticsComponent {
    /**
     * The context is kept as a raw InstanceFactory because the holder builds it that way and
     * passes it directly to the gateway factory.
     */
    public InstanceFactory contextProvider;

    /**
     * Each of these provider fields is DoubleCheck-wrapped by the holder, so repeated reads return
     * one shared instance.
     */
    public Provider<AnalyticsGateway> provideAnalyticsGatewayProvider;

    public Provider<AppsFlyerUIDProvider> provideAppsFlyerUIDProvider;

    public Provider<AnalyticsInteractor> provideAnalyticsInteractorProvider;

    public Provider<ElteNixTutorialInnerPlugin> provideElteNixTutorialInnerPluginProvider;

    public Provider<GoogleAdvertisementIdProvider> provideGoogleAdvertisementIdProvider;

    /**
     * Each getter calls get() on its provider, so the first call may construct the object and its
     * dependencies, for example the interactor together with the UID provider.
     */
    @Override
    public final GoogleAdvertisementIdProvider getGoogleAdvertisementIdProvider() {
      return provideGoogleAdvertisementIdProvider.get();
    }

    @Override
    public final AnalyticsGateway getAnalyticsGateway() {
      return provideAnalyticsGatewayProvider.get();
    }

    @Override
    public final AnalyticsInteractor getAnalyticsInteractor() {
      return provideAnalyticsInteractorProvider.get();
    }

    @Override
    public final AppsFlyerUIDProvider getAppsFlyerUIDProvider() {
      return provideAppsFlyerUIDProvider.get();
    }

    @Override
    public final ElteNixTutorialInnerPlugin getElteNixTutorialInnerPlugin() {
      return provideElteNixTutorialInnerPluginProvider.get();
    }
  }
}

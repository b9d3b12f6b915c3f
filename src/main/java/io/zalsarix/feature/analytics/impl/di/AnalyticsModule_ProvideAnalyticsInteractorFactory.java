/*
 * Creates an AnalyticsInteractorImpl on each get() from whatever the UID provider currently
 * yields. In the analytics holder that provider is memoized, so every interactor receives the same
 * UID provider instance.
 */
package io.zalsarix.feature.analytics.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.analytics.api.data.AppsFlyerUIDProvider;
import io.zalsarix.feature.analytics.impl.domain.AnalyticsInteractorImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsModule_ProvideAnalyticsInteractorFactory implements Factory {
  public final Provider<AppsFlyerUIDProvider> appsFlyerUIDProvider;

  public AnalyticsModule_ProvideAnalyticsInteractorFactory(
      Provider<AppsFlyerUIDProvider> appsFlyerUIDProvider) {
    this.appsFlyerUIDProvider = appsFlyerUIDProvider;
  }

  @Override
  public final Object get() {
    // The UID provider is resolved at call time, not when the factory is constructed, so an unset
    // or failing provider surfaces only on the first get().
    return new AnalyticsInteractorImpl(appsFlyerUIDProvider.get());
  }
}

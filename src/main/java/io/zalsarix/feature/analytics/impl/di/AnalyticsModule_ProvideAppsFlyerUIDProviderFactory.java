/*
 * Creates an AppsFlyerUIDProviderImpl from the context on each get() call. Caching to one instance
 * per component comes from the DoubleCheck wrapper the analytics holder adds around it.
 */
package io.zalsarix.feature.analytics.impl.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.analytics.impl.data.AppsFlyerUIDProviderImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsModule_ProvideAppsFlyerUIDProviderFactory implements Factory {
  public final Provider<Context> contextProvider;

  public AnalyticsModule_ProvideAppsFlyerUIDProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // The context is fetched on every call; with the InstanceFactory used by the holder, it is
    // always the same object.
    return new AppsFlyerUIDProviderImpl(contextProvider.get());
  }
}

/*
 * Creates a GoogleAdvertisementIdProviderImpl from the context on each get() call. The analytics
 * holder wraps this factory in DoubleCheck, so the component exposes one instance.
 */
package io.zalsarix.feature.analytics.impl.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.analytics.impl.data.GoogleAdvertisementIdProviderImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsModule_ProvideGoogleAdvertisementIdProviderFactory implements Factory {
  public final Provider<Context> contextProvider;

  public AnalyticsModule_ProvideGoogleAdvertisementIdProviderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // The context provider is read at call time, so this fails here rather than at construction if
    // that provider cannot supply a context.
    return new GoogleAdvertisementIdProviderImpl(contextProvider.get());
  }
}

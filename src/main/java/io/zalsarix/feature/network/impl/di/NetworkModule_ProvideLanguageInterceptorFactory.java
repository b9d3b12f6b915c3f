/*
 * Creates a LanguageInterceptor around the PreferencesContainer resolved on each get() call. The
 * interceptor holds the container itself and not a value read from it, so any language it applies
 * depends on what the container returns when a request runs.
 */
package io.zalsarix.feature.network.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.network.impl.interceptors.LanguageInterceptor;
import io.zalsarix.feature.preferences.api.data.PreferencesContainer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideLanguageInterceptorFactory implements Factory<LanguageInterceptor> {
  public final Provider<PreferencesContainer> preferencesContainerProvider;

  public NetworkModule_ProvideLanguageInterceptorFactory(
      Provider<PreferencesContainer> preferencesContainerProvider) {
    this.preferencesContainerProvider = preferencesContainerProvider;
  }

  @Override
  public LanguageInterceptor get() {
    PreferencesContainer preferencesContainer = preferencesContainerProvider.get();
    return new LanguageInterceptor(preferencesContainer);
  }
}

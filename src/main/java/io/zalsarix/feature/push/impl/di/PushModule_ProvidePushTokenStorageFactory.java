/*
 * Builds a PushTokenStorage from four injected dependencies and resolves each of them again on
 * every call to get. The four providers are stored at construction and only read in get, so one
 * factory can serve repeated requests. Nothing is cached here; whether instances are shared
 * depends on what the component wraps around this factory.
 */
package io.zalsarix.feature.push.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider;
import io.zalsarix.feature.preferences.api.data.PreferencesContainer;
import io.zalsarix.feature.push.impl.PushTokenStorage;
import io.zalsarix.feature.push.impl.domain.PushRepository;
import io.zalsarix.feature.token.api.data.TokenStorage;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushModule_ProvidePushTokenStorageFactory implements Factory {
  public final Provider<PreferencesContainer> preferencesContainerProvider;

  public final Provider<PushRepository> pushRepositoryProvider;

  public final Provider<TokenStorage> tokenStorageProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public PushModule_ProvidePushTokenStorageFactory(
      Provider<PreferencesContainer> preferencesContainerProvider,
      Provider<PushRepository> pushRepositoryProvider, Provider<TokenStorage> tokenStorageProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.preferencesContainerProvider = preferencesContainerProvider;
    this.pushRepositoryProvider = pushRepositoryProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public final Object get() {
    // Each provider is queried in field order. The results then go to the constructor with the
    // dispatchers first, which differs from the order in which they were fetched and declared.
    PreferencesContainer preferencesContainer = preferencesContainerProvider.get();
    PushRepository pushRepository = pushRepositoryProvider.get();
    TokenStorage tokenStorage = tokenStorageProvider.get();
    DispatchersProvider dispatchers = dispatchersProvider.get();
    // Every call returns a distinct PushTokenStorage instance.
    return new PushTokenStorage(dispatchers, preferencesContainer, pushRepository, tokenStorage);
  }
}

/*
 * Builds the language interactor from six dependencies and picks one of two implementations by
 * Android version. The holder passes in DaggerLanguageComponent's adapter providers and an
 * InstanceFactory for the context. get() resolves all six, then constructs either the Tiramisu or
 * the pre-33 implementation, passing the same arguments in the same order.
 */
package io.zalsarix.feature.language.impl.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider;
import io.zalsarix.feature.language.impl.domain.Pre33LanguageInteractorImpl;
import io.zalsarix.feature.language.impl.domain.TiramisuLanguageInteractorImpl;
import io.zalsarix.feature.network.api.domain.SessionTokenInteractor;
import io.zalsarix.feature.preferences.api.data.PreferencesContainer;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;
import io.zalsarix.feature.token.api.data.TokenStorage;
import io.zalsarix.lib.android.VersionUtils;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LanguageModule_ProvideLanguageInteractorFactory implements Factory {
  public final Provider<SessionTokenInteractor> sessionTokenInteractorProvider;

  public final InstanceFactory contextProvider;

  public final Provider<PreferencesContainer> preferencesContainerProvider;

  public final Provider<BrokerRepository> brokerRepositoryProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public final Provider<TokenStorage> tokenStorageProvider;

  /**
   * The parameters are raw Provider types, but get() casts four of them to the exact adapter
   * classes of LanguageComponentImpl. Passing any other Provider implementation therefore compiles
   * but throws ClassCastException on the first get().
   */
  public LanguageModule_ProvideLanguageInteractorFactory(
      Provider sessionTokenInteractorProvider,
      InstanceFactory contextProvider,
      Provider preferencesContainerProvider,
      Provider brokerRepositoryProvider,
      Provider dispatchersProvider,
      Provider tokenStorageProvider) {
    this.sessionTokenInteractorProvider = sessionTokenInteractorProvider;
    this.contextProvider = contextProvider;
    this.preferencesContainerProvider = preferencesContainerProvider;
    this.brokerRepositoryProvider = brokerRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  @Override
  public final Object get() {
    // All dependencies are resolved before the version check. Both branches see identical inputs,
    // and any null-check failure in an adapter surfaces here whatever the device version.
    SessionTokenInteractor sessionTokenInteractor = this.sessionTokenInteractorProvider.get();
    Context context = (Context) contextProvider.get();
    PreferencesContainer preferencesContainer = (PreferencesContainer) ((DaggerLanguageComponent.LanguageComponentImpl.GetPreferencesContainerProvider) preferencesContainerProvider)
        .get();
    BrokerRepository brokerRepository = (BrokerRepository) ((DaggerLanguageComponent.LanguageComponentImpl.GetBrokerRepositoryProvider) brokerRepositoryProvider)
        .get();
    DispatchersProvider dispatchers = (DispatchersProvider) ((DaggerLanguageComponent.LanguageComponentImpl.GetDispatchersProviderProvider) dispatchersProvider)
        .get();
    TokenStorage tokenStorage = (TokenStorage) ((DaggerLanguageComponent.LanguageComponentImpl.GetTokenStorageProvider) tokenStorageProvider)
        .get();
    // Tiramisu (API 33) and newer use their own implementation.
    if (VersionUtils.isAndroid13OrLater()) {
      return new TiramisuLanguageInteractorImpl(context, dispatchers, sessionTokenInteractor, preferencesContainer, brokerRepository, tokenStorage);
    }
    // This is the fallback for every version below that threshold. For example, on an API 31
    // device the check returns false and this branch runs.
    return new Pre33LanguageInteractorImpl(context, dispatchers, sessionTokenInteractor, preferencesContainer, brokerRepository, tokenStorage);
  }
}

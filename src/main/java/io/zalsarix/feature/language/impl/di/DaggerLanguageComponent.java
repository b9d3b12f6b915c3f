/*
 * Holds the language feature's object graph. LanguageComponentImpl exposes public provider fields
 * that are filled from outside, and small adapter providers pull each dependency from another
 * feature's API. LanguageFeatureHolder.create() builds LanguageComponentImpl and wraps each
 * upstream API in one of the Get*Provider adapters. It assigns these to the fields before
 * returning the component. The two getters only delegate to the interactor and launcher providers,
 * so they must not be called on an instance whose fields were never assigned.
 */
package io.zalsarix.feature.language.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalsarix.feature.coroutines.api.di.CoroutinesApi;
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider;
import io.zalsarix.feature.language.api.domain.LanguageInteractor;
import io.zalsarix.feature.language.api.launcher.LanguageLauncher;
import io.zalsarix.feature.network.api.di.NetworkApi;
import io.zalsarix.feature.network.api.domain.SessionTokenInteractor;
import io.zalsarix.feature.preferences.api.data.PreferencesContainer;
import io.zalsarix.feature.preferences.api.di.PreferencesApi;
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;
import io.zalsarix.feature.token.api.data.TokenStorage;
import io.zalsarix.feature.token.api.di.TokenApi;

@DaggerGenerated
public final class DaggerLanguageComponent {
  public static final class Factory implements LanguageComponent.Factory {
  }

  public static final class LanguageComponentImpl implements LanguageComponent {
    /**
     * The fields are public and non-final so the holder can assign them after construction. Until
     * then each one holds Java's default null.
     */
    public Provider<SessionTokenInteractor> sessionTokenInteractorProvider;

    public Provider<PreferencesContainer> preferencesContainerProvider;

    public Provider<BrokerRepository> brokerRepositoryProvider;

    public Provider<DispatchersProvider> dispatchersProviderProvider;

    public Provider<TokenStorage> tokenStorageProvider;

    /**
     * The holder assigns a DoubleCheck wrapper here, so every getLanguageInteractor call on one
     * component returns the same interactor.
     */
    public Provider<LanguageInteractor> languageInteractorProvider;

    public Provider<LanguageLauncher> languageLauncherProvider;

    @Override
    public final LanguageLauncher getLanguageLauncher() {
      return languageLauncherProvider.get();
    }

    @Override
    public final LanguageInteractor getLanguageInteractor() {
      return languageInteractorProvider.get();
    }

    /**
     * This adapter reads the interactor from NetworkApi on every get() and keeps no cache of its
     * own, so each call asks the network API again.
     */
    public static final class GetSessionTokenInteractorProvider implements Provider {
      public final NetworkApi networkApi;

      public GetSessionTokenInteractorProvider(NetworkApi networkApi) {
        this.networkApi = networkApi;
      }

      @Override
      public final Object get() {
        SessionTokenInteractor sessionTokenInteractor = networkApi.getSessionTokenInteractor();
        // A null from the API fails here with a NullPointerException instead of reaching the
        // interactor constructor.
        Preconditions.checkNotNullFromComponent(sessionTokenInteractor);
        return sessionTokenInteractor;
      }
    }

    /**
     * Same pattern, reading from PreferencesApi. LanguageModule_ProvideLanguageInteractorFactory
     * casts its preferences argument to exactly this class, so it cannot be swapped for another
     * Provider.
     */
    public static final class GetPreferencesContainerProvider implements Provider {
      public final PreferencesApi preferencesApi;

      public GetPreferencesContainerProvider(PreferencesApi preferencesApi) {
        this.preferencesApi = preferencesApi;
      }

      @Override
      public final Object get() {
        PreferencesContainer preferencesContainer = preferencesApi.getPreferencesContainer();
        Preconditions.checkNotNullFromComponent(preferencesContainer);
        return preferencesContainer;
      }
    }

    /**
     * Same pattern, reading from RemoteServiceFeatureApi. The interactor factory casts to this
     * exact class.
     */
    public static final class GetBrokerRepositoryProvider implements Provider {
      public final RemoteServiceFeatureApi remoteServiceFeatureApi;

      public GetBrokerRepositoryProvider(RemoteServiceFeatureApi remoteServiceFeatureApi) {
        this.remoteServiceFeatureApi = remoteServiceFeatureApi;
      }

      @Override
      public final Object get() {
        BrokerRepository brokerRepository = remoteServiceFeatureApi.getBrokerRepository();
        Preconditions.checkNotNullFromComponent(brokerRepository);
        return brokerRepository;
      }
    }

    /**
     * Same pattern, reading from CoroutinesApi. The interactor factory casts to this exact class.
     */
    public static final class GetDispatchersProviderProvider implements Provider {
      public final CoroutinesApi coroutinesApi;

      public GetDispatchersProviderProvider(CoroutinesApi coroutinesApi) {
        this.coroutinesApi = coroutinesApi;
      }

      @Override
      public final Object get() {
        DispatchersProvider dispatchersProvider = coroutinesApi.getDispatchersProvider();
        Preconditions.checkNotNullFromComponent(dispatchersProvider);
        return dispatchersProvider;
      }
    }

    /**
     * Same pattern, reading from TokenApi. The interactor factory casts to this exact class.
     */
    public static final class GetTokenStorageProvider implements Provider {
      public final TokenApi tokenApi;

      public GetTokenStorageProvider(TokenApi tokenApi) {
        this.tokenApi = tokenApi;
      }

      @Override
      public final Object get() {
        TokenStorage tokenStorage = tokenApi.getTokenStorage();
        Preconditions.checkNotNullFromComponent(tokenStorage);
        return tokenStorage;
      }
    }
  }
}

/*
 * Dagger factory that builds a WelcomeInteractorImpl from five providers: preferences, the user
 * analytics plugin, a UID provider, token storage and the broker repository. Construction only
 * stores the providers, and get resolves all five and constructs a new interactor on each call.
 * AuthenticationResponseHandler later reads this interactor's tokenStorage field, so the
 * TokenStorage passed here is the one that receives saved sessions.
 */
package io.zalsarix.feature.user.impl.di.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.analytics.api.data.AppsFlyerUIDProvider;
import io.zalsarix.feature.preferences.api.data.PreferencesContainer;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;
import io.zalsarix.feature.token.api.data.TokenStorage;
import io.zalsarix.feature.user.impl.analytics.UserAnalyticsPlugin;
import io.zalsarix.feature.user.impl.domain.WelcomeInteractorImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserInnerModule_ProvideWelcomeInteractorFactory implements Factory {
  public final Provider<PreferencesContainer> preferencesContainerProvider;

  public final Provider<UserAnalyticsPlugin> userAnalyticsPluginProvider;

  public final Provider<AppsFlyerUIDProvider> appsFlyerUIDProviderProvider;

  public final Provider<TokenStorage> tokenStorageProvider;

  public final Provider<BrokerRepository> brokerRepositoryProvider;

  public UserInnerModule_ProvideWelcomeInteractorFactory(
      Provider<PreferencesContainer> preferencesContainerProvider,
      Provider<UserAnalyticsPlugin> userAnalyticsPluginProvider,
      Provider<AppsFlyerUIDProvider> appsFlyerUIDProviderProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<BrokerRepository> brokerRepositoryProvider) {
    this.preferencesContainerProvider = preferencesContainerProvider;
    this.userAnalyticsPluginProvider = userAnalyticsPluginProvider;
    this.appsFlyerUIDProviderProvider = appsFlyerUIDProviderProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.brokerRepositoryProvider = brokerRepositoryProvider;
  }

  @Override
  public final Object get() {
    // All five values are fetched before construction; if any provider throws, no interactor is
    // created.
    PreferencesContainer preferencesContainer = preferencesContainerProvider.get();
    UserAnalyticsPlugin userAnalyticsPlugin = userAnalyticsPluginProvider.get();
    AppsFlyerUIDProvider appsFlyerUIDProvider = appsFlyerUIDProviderProvider.get();
    TokenStorage tokenStorage = tokenStorageProvider.get();
    BrokerRepository brokerRepository = brokerRepositoryProvider.get();
    // The constructor order differs from the fetch order, with the UID provider first and the
    // analytics plugin last; it is this positional order that must match WelcomeInteractorImpl.
    return new WelcomeInteractorImpl(appsFlyerUIDProvider, brokerRepository, preferencesContainer, tokenStorage,
        userAnalyticsPlugin);
  }
}

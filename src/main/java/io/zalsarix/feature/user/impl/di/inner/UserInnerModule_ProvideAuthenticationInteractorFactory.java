/*
 * Dagger factory that builds an AuthenticationInteractorImpl from eight dependency providers. The
 * providers are handed in once through the constructor and kept in final fields. Each call to get
 * asks every provider for its current value and passes all eight into a newly constructed
 * interactor. The class keeps no interactor of its own between calls, so whether callers share one
 * instance depends on how this factory is used.
 */
package io.zalsarix.feature.user.impl.di.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.analytics.api.data.AppsFlyerUIDProvider;
import io.zalsarix.feature.language.api.domain.LanguageInteractor;
import io.zalsarix.feature.preferences.api.data.PreferencesContainer;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;
import io.zalsarix.feature.session.api.domain.SessionInteractor;
import io.zalsarix.feature.support.api.domain.SupportInteractor;
import io.zalsarix.feature.token.api.data.TokenStorage;
import io.zalsarix.feature.user.impl.analytics.UserAnalyticsPlugin;
import io.zalsarix.feature.user.impl.domain.AuthenticationInteractorImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserInnerModule_ProvideAuthenticationInteractorFactory implements Factory {
  public final Provider<BrokerRepository> brokerRepositoryProvider;

  public final Provider<LanguageInteractor> languageInteractorProvider;

  public final Provider<SessionInteractor> sessionInteractorProvider;

  public final Provider<SupportInteractor> supportInteractorProvider;

  public final Provider<PreferencesContainer> preferencesContainerProvider;

  public final Provider<UserAnalyticsPlugin> userAnalyticsPluginProvider;

  public final Provider<AppsFlyerUIDProvider> appsFlyerUIDProviderProvider;

  public final Provider<TokenStorage> tokenStorageProvider;

  /**
   * Stores each provider without calling it, so no dependency is created until get runs; callers
   * must pass the providers in this parameter order.
   */
  public UserInnerModule_ProvideAuthenticationInteractorFactory(
      Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<LanguageInteractor> languageInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<SupportInteractor> supportInteractorProvider,
      Provider<PreferencesContainer> preferencesContainerProvider,
      Provider<UserAnalyticsPlugin> userAnalyticsPluginProvider,
      Provider<AppsFlyerUIDProvider> appsFlyerUIDProviderProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    this.brokerRepositoryProvider = brokerRepositoryProvider;
    this.languageInteractorProvider = languageInteractorProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.supportInteractorProvider = supportInteractorProvider;
    this.preferencesContainerProvider = preferencesContainerProvider;
    this.userAnalyticsPluginProvider = userAnalyticsPluginProvider;
    this.appsFlyerUIDProviderProvider = appsFlyerUIDProviderProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  @Override
  public final Object get() {
    // Every dependency is fetched, in field order, before construction; a provider that throws
    // ends get before any interactor exists.
    BrokerRepository brokerRepository = brokerRepositoryProvider.get();
    LanguageInteractor languageInteractor = languageInteractorProvider.get();
    SessionInteractor sessionInteractor = sessionInteractorProvider.get();
    SupportInteractor supportInteractor = supportInteractorProvider.get();
    PreferencesContainer preferencesContainer = preferencesContainerProvider.get();
    UserAnalyticsPlugin userAnalyticsPlugin = userAnalyticsPluginProvider.get();
    AppsFlyerUIDProvider appsFlyerUIDProvider = appsFlyerUIDProviderProvider.get();
    TokenStorage tokenStorage = tokenStorageProvider.get();
    // The arguments go in a different order from the fetches above, with the UID provider first;
    // it is this positional order, not the field order, that must line up with
    // AuthenticationInteractorImpl's constructor. Each get returns a new object.
    return new AuthenticationInteractorImpl(appsFlyerUIDProvider, brokerRepository, languageInteractor,
        preferencesContainer, sessionInteractor, supportInteractor, tokenStorage, userAnalyticsPlugin);
  }
}

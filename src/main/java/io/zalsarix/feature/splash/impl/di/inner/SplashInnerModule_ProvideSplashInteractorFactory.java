/*
 * Dagger factory that assembles a SplashInteractorImpl from thirteen dependencies, each reached
 * through its own Provider. The constructor only stores the providers, and nothing is resolved
 * until get(). That method asks every provider once, in field order, and passes the results on.
 * Each get() call returns a new interactor, while the providers that were handed in decide whether
 * the dependencies themselves are shared. The SplashInteractorImpl argument order follows the type
 * names alphabetically rather than the field order, so the two orders have to be matched by hand
 * when either changes.
 */
package io.zalsarix.feature.splash.impl.di.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.analytics.api.data.AppsFlyerUIDProvider;
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider;
import io.zalsarix.feature.deeplink.api.DeeplinkCenter;
import io.zalsarix.feature.language.api.domain.LanguageInteractor;
import io.zalsarix.feature.lokalise.api.LokaliseCallback;
import io.zalsarix.feature.preferences.api.data.PreferencesContainer;
import io.zalsarix.feature.push.api.PushTokenInteractor;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;
import io.zalsarix.feature.session.api.domain.SessionInteractor;
import io.zalsarix.feature.splash.impl.analytics.SplashAnalyticsPlugin;
import io.zalsarix.feature.splash.impl.data.PreloginNotificationDelegate;
import io.zalsarix.feature.splash.impl.domain.SplashInteractorImpl;
import io.zalsarix.feature.support.api.domain.SupportInteractor;
import io.zalsarix.feature.token.api.data.TokenStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashInnerModule_ProvideSplashInteractorFactory implements Factory {
  public final Provider<AppsFlyerUIDProvider> appsFlyerUIDProvider;

  public final Provider<BrokerRepository> brokerRepositoryProvider;

  /**
   * This is the third field but it supplies the fifth argument to SplashInteractorImpl.
   */
  public final Provider<LanguageInteractor> languageInteractorProvider;

  /**
   * This is the fourth field but it supplies the seventh argument.
   */
  public final Provider<PreferencesContainer> preferencesContainerProvider;

  /**
   * This is the fifth field but it supplies the ninth argument.
   */
  public final Provider<PushTokenInteractor> pushTokenInteractorProvider;

  /**
   * This is the sixth field and also the sixth argument. Besides this one, only the first two
   * fields and the last argument, tokenStorage, keep the same position in both orders.
   */
  public final Provider<LokaliseCallback> lokaliseCallbackProvider;

  /**
   * This is the seventh field but it supplies the tenth argument.
   */
  public final Provider<SessionInteractor> sessionInteractorProvider;

  /**
   * This is the eighth field but it supplies the eleventh argument.
   */
  public final Provider<SplashAnalyticsPlugin> splashAnalyticsPluginProvider;

  public final Provider<SupportInteractor> supportInteractorProvider;

  public final Provider<TokenStorage> tokenStorageProvider;

  /**
   * This is declared eleventh but supplies the third argument, ahead of most other dependencies.
   */
  public final Provider<DeeplinkCenter> deeplinkCenterProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * This is the last field, and its delegate goes in eighth, between the preferences container and
   * the push token interactor.
   */
  public final Provider<PreloginNotificationDelegate> preloginNotificationDelegateProvider;

  /**
   * The providers are stored without checks, so a null provider fails only later, with
   * NullPointerException, when get() calls it.
   */
  public SplashInnerModule_ProvideSplashInteractorFactory(Provider<AppsFlyerUIDProvider> appsFlyerUIDProvider,
      Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<LanguageInteractor> languageInteractorProvider,
      Provider<PreferencesContainer> preferencesContainerProvider,
      Provider<PushTokenInteractor> pushTokenInteractorProvider,
      Provider<LokaliseCallback> lokaliseCallbackProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<SplashAnalyticsPlugin> splashAnalyticsPluginProvider,
      Provider<SupportInteractor> supportInteractorProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<DeeplinkCenter> deeplinkCenterProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<PreloginNotificationDelegate> preloginNotificationDelegateProvider) {
    this.appsFlyerUIDProvider = appsFlyerUIDProvider;
    this.brokerRepositoryProvider = brokerRepositoryProvider;
    this.languageInteractorProvider = languageInteractorProvider;
    this.preferencesContainerProvider = preferencesContainerProvider;
    this.pushTokenInteractorProvider = pushTokenInteractorProvider;
    this.lokaliseCallbackProvider = lokaliseCallbackProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.splashAnalyticsPluginProvider = splashAnalyticsPluginProvider;
    this.supportInteractorProvider = supportInteractorProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.deeplinkCenterProvider = deeplinkCenterProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.preloginNotificationDelegateProvider = preloginNotificationDelegateProvider;
  }

  @Override
  public final Object get() {
    // Each provider is asked exactly once per call, in field order, so any side effects of
    // resolving the dependencies happen in that order.
    AppsFlyerUIDProvider appsFlyerUID = appsFlyerUIDProvider.get();
    BrokerRepository brokerRepository = brokerRepositoryProvider.get();
    LanguageInteractor languageInteractor = languageInteractorProvider.get();
    PreferencesContainer preferencesContainer = preferencesContainerProvider.get();
    PushTokenInteractor pushTokenInteractor = pushTokenInteractorProvider.get();
    LokaliseCallback lokaliseCallback = lokaliseCallbackProvider.get();
    SessionInteractor sessionInteractor = sessionInteractorProvider.get();
    SplashAnalyticsPlugin splashAnalyticsPlugin = splashAnalyticsPluginProvider.get();
    SupportInteractor supportInteractor = supportInteractorProvider.get();
    TokenStorage tokenStorage = tokenStorageProvider.get();
    DeeplinkCenter deeplinkCenter = deeplinkCenterProvider.get();
    DispatchersProvider dispatchers = dispatchersProvider.get();
    PreloginNotificationDelegate preloginNotificationDelegate = preloginNotificationDelegateProvider.get();
    // The arguments are reordered here to match the SplashInteractorImpl constructor. For example,
    // deeplinkCenter is fetched eleventh but passed third, and dispatchers is fetched twelfth but
    // passed fourth.
    return new SplashInteractorImpl(appsFlyerUID, brokerRepository, deeplinkCenter, dispatchers, languageInteractor, lokaliseCallback, preferencesContainer, preloginNotificationDelegate, pushTokenInteractor, sessionInteractor, splashAnalyticsPlugin, supportInteractor, tokenStorage);
  }
}

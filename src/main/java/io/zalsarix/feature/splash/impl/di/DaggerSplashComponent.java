/*
 * Declares the splash component implementation and a set of adapters that turn single getters on
 * other features' API objects into providers. SplashComponentImpl is a bag of public provider
 * fields with no wiring logic of its own. SplashFeatureHolder.create assigns all sixteen fields,
 * and getLauncher and getInteractor only read them, so calling either before that wiring is done
 * throws NullPointerException. Each nested adapter keeps one feature API and, on every get(), asks
 * it for one object and rejects null through Preconditions.
 */
package io.zalsarix.feature.splash.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalsarix.feature.analytics.api.data.AppsFlyerUIDProvider;
import io.zalsarix.feature.analytics.api.di.AnalyticsFeatureApi;
import io.zalsarix.feature.analytics.api.gateway.AnalyticsGateway;
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi;
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider;
import io.zalsarix.feature.deeplink.api.DeeplinkCenter;
import io.zalsarix.feature.deeplink.api.di.DeeplinkApi;
import io.zalsarix.feature.language.api.di.LanguageFeatureApi;
import io.zalsarix.feature.language.api.domain.LanguageInteractor;
import io.zalsarix.feature.lokalise.api.LokaliseCallback;
import io.zalsarix.feature.lokalise.api.di.LokaliseFeatureApi;
import io.zalsarix.feature.preferences.api.data.PreferencesContainer;
import io.zalsarix.feature.preferences.api.di.PreferencesApi;
import io.zalsarix.feature.push.api.PushTokenInteractor;
import io.zalsarix.feature.push.api.di.PushFeatureApi;
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;
import io.zalsarix.feature.session.api.di.SessionFeatureApi;
import io.zalsarix.feature.session.api.domain.SessionInteractor;
import io.zalsarix.feature.splash.api.launcher.SplashFeatureLauncher;
import io.zalsarix.feature.splash.impl.analytics.SplashAnalyticsPlugin;
import io.zalsarix.feature.splash.impl.data.PreloginNotificationDelegate;
import io.zalsarix.feature.splash.impl.domain.SplashInteractor;
import io.zalsarix.feature.support.api.di.SupportFeatureApi;
import io.zalsarix.feature.support.api.domain.SupportInteractor;
import io.zalsarix.feature.token.api.data.TokenStorage;
import io.zalsarix.feature.token.api.di.TokenApi;

@DaggerGenerated
public final class DaggerSplashComponent {
  /**
   * The component is built by assigning the fields of SplashComponentImpl directly in
   * SplashFeatureHolder.create, not through a method on this type.
   */
  public static final class Factory implements SplashComponent.Factory {
  }

  /**
   * Fields are public and non-final so the holder can fill them one at a time after construction.
   * A factory captures whatever provider object it is handed, so a field must be set before any
   * factory that takes it is built.
   */
  public static final class SplashComponentImpl implements SplashComponent {
    /**
     * Wrapped in DoubleCheck by the holder, so every getLauncher call on one component returns the
     * same SplashFeatureLauncher.
     */
    public Provider<SplashFeatureLauncher> splashFeatureLauncherImplProvider;

    /**
     * Used only as the input to the splash analytics plugin factory.
     */
    public Provider<AnalyticsGateway> getAnalyticsGatewayProvider;

    /**
     * Cached per component, and also passed into the splash interactor factory.
     */
    public Provider<SplashAnalyticsPlugin> provideSplashAnalyticsPluginProvider;

    public Provider<AppsFlyerUIDProvider> getAppsFlyerUIDProvider;

    public Provider<BrokerRepository> getBrokerRepositoryProvider;

    public Provider<LanguageInteractor> getLanguageInteractorProvider;

    public Provider<PreferencesContainer> getPreferencesContainerProvider;

    /**
     * Filled with a GetPushTokenInteractorProvider, which calls
     * pushFeatureApi.getTokenInteractor().
     */
    public Provider<PushTokenInteractor> getTokenInteractorProvider;

    public Provider<LokaliseCallback> getLokaliseCallbackProvider;

    public Provider<SessionInteractor> getSessionInteractorProvider;

    public Provider<SupportInteractor> getSupportInteractorProvider;

    public Provider<TokenStorage> getTokenStorageProvider;

    public Provider<DeeplinkCenter> getDeeplinkCenterProvider;

    public Provider<DispatchersProvider> getDispatchersProvider;

    /**
     * Cached per component; its factory receives the WorkManagerProvider instance supplied to the
     * holder.
     */
    public Provider<PreloginNotificationDelegate> providePreloginNotificationDelegateProvider;

    /**
     * Wired last because its factory takes thirteen of the fields above, all except the launcher
     * and analytics gateway providers.
     */
    public Provider<SplashInteractor> provideSplashInteractorProvider;

    /**
     * The first call on a component builds a SplashFeatureLauncherImpl, and later calls return
     * that same object.
     */
    @Override
    public final SplashFeatureLauncher getLauncher() {
      return splashFeatureLauncherImplProvider.get();
    }

    /**
     * DoubleCheck makes the first call build the interactor and every later call on the same
     * component return the cached instance.
     */
    @Override
    public final SplashInteractor getInteractor() {
      return provideSplashInteractorProvider.get();
    }

    /**
     * Unscoped: each get() asks analyticsFeatureApi again, so results are shared only if that API
     * itself returns a shared object.
     */
    public static final class GetAnalyticsGatewayProvider implements Provider<AnalyticsGateway> {
      public final AnalyticsFeatureApi analyticsFeatureApi;

      public GetAnalyticsGatewayProvider(AnalyticsFeatureApi analyticsFeatureApi) {
        this.analyticsFeatureApi = analyticsFeatureApi;
      }

      @Override
      public AnalyticsGateway get() {
        AnalyticsGateway gateway = analyticsFeatureApi.getAnalyticsGateway();
        // Throws NullPointerException if the analytics feature returns null, so a missing gateway
        // fails at this call rather than later inside the plugin.
        Preconditions.checkNotNullFromComponent(gateway);
        return gateway;
      }
    }

    /**
     * The holder passes the same AnalyticsFeatureApi object to this adapter and to the gateway
     * adapter.
     */
    public static final class GetAppsFlyerUIDProviderProvider implements Provider<AppsFlyerUIDProvider> {
      public final AnalyticsFeatureApi analyticsFeatureApi;

      public GetAppsFlyerUIDProviderProvider(AnalyticsFeatureApi analyticsFeatureApi) {
        this.analyticsFeatureApi = analyticsFeatureApi;
      }

      @Override
      public AppsFlyerUIDProvider get() {
        AppsFlyerUIDProvider provider = analyticsFeatureApi.getAppsFlyerUIDProvider();
        Preconditions.checkNotNullFromComponent(provider);
        return provider;
      }
    }

    /**
     * Within this component it is read only by the splash interactor factory.
     */
    public static final class GetBrokerRepositoryProvider implements Provider<BrokerRepository> {
      public final RemoteServiceFeatureApi remoteServiceFeatureApi;

      public GetBrokerRepositoryProvider(RemoteServiceFeatureApi remoteServiceFeatureApi) {
        this.remoteServiceFeatureApi = remoteServiceFeatureApi;
      }

      @Override
      public BrokerRepository get() {
        BrokerRepository repository = remoteServiceFeatureApi.getBrokerRepository();
        Preconditions.checkNotNullFromComponent(repository);
        return repository;
      }
    }

    /**
     * Reads the language interactor from its feature API on each request; the object is not
     * constructed here.
     */
    public static final class GetLanguageInteractorProvider implements Provider<LanguageInteractor> {
      public final LanguageFeatureApi languageFeatureApi;

      public GetLanguageInteractorProvider(LanguageFeatureApi languageFeatureApi) {
        this.languageFeatureApi = languageFeatureApi;
      }

      @Override
      public LanguageInteractor get() {
        LanguageInteractor interactor = languageFeatureApi.getLanguageInteractor();
        Preconditions.checkNotNullFromComponent(interactor);
        return interactor;
      }
    }

    /**
     * A null container from preferencesApi is rejected here with NullPointerException.
     */
    public static final class GetPreferencesContainerProvider implements Provider<PreferencesContainer> {
      public final PreferencesApi preferencesApi;

      public GetPreferencesContainerProvider(PreferencesApi preferencesApi) {
        this.preferencesApi = preferencesApi;
      }

      @Override
      public PreferencesContainer get() {
        PreferencesContainer container = preferencesApi.getPreferencesContainer();
        Preconditions.checkNotNullFromComponent(container);
        return container;
      }
    }

    /**
     * Its class name refers to push tokens while the API getter is getTokenInteractor; it fills
     * the getTokenInteractorProvider field.
     */
    public static final class GetPushTokenInteractorProvider implements Provider<PushTokenInteractor> {
      public final PushFeatureApi pushFeatureApi;

      public GetPushTokenInteractorProvider(PushFeatureApi pushFeatureApi) {
        this.pushFeatureApi = pushFeatureApi;
      }

      @Override
      public PushTokenInteractor get() {
        PushTokenInteractor interactor = pushFeatureApi.getTokenInteractor();
        Preconditions.checkNotNullFromComponent(interactor);
        return interactor;
      }
    }

    /**
     * The lokalise callback passes through unchanged once the null check succeeds.
     */
    public static final class GetLokaliseCallbackProvider implements Provider<LokaliseCallback> {
      public final LokaliseFeatureApi lokaliseFeatureApi;

      public GetLokaliseCallbackProvider(LokaliseFeatureApi lokaliseFeatureApi) {
        this.lokaliseFeatureApi = lokaliseFeatureApi;
      }

      @Override
      public LokaliseCallback get() {
        LokaliseCallback callback = lokaliseFeatureApi.getLokaliseCallback();
        Preconditions.checkNotNullFromComponent(callback);
        return callback;
      }
    }

    /**
     * The session interactor is fetched from the session feature's public API object, not built by
     * this component.
     */
    public static final class GetSessionInteractorProvider implements Provider<SessionInteractor> {
      public final SessionFeatureApi sessionFeatureApi;

      public GetSessionInteractorProvider(SessionFeatureApi sessionFeatureApi) {
        this.sessionFeatureApi = sessionFeatureApi;
      }

      @Override
      public SessionInteractor get() {
        SessionInteractor interactor = sessionFeatureApi.getSessionInteractor();
        Preconditions.checkNotNullFromComponent(interactor);
        return interactor;
      }
    }

    /**
     * Supplies the support interactor to the splash interactor factory on demand.
     */
    public static final class GetSupportInteractorProvider implements Provider<SupportInteractor> {
      public final SupportFeatureApi supportFeatureApi;

      public GetSupportInteractorProvider(SupportFeatureApi supportFeatureApi) {
        this.supportFeatureApi = supportFeatureApi;
      }

      @Override
      public SupportInteractor get() {
        SupportInteractor interactor = supportFeatureApi.getSupportInteractor();
        Preconditions.checkNotNullFromComponent(interactor);
        return interactor;
      }
    }

    /**
     * Token storage comes from TokenApi; this adapter adds only the null check.
     */
    public static final class GetTokenStorageProvider implements Provider<TokenStorage> {
      public final TokenApi tokenApi;

      public GetTokenStorageProvider(TokenApi tokenApi) {
        this.tokenApi = tokenApi;
      }

      @Override
      public TokenStorage get() {
        TokenStorage storage = tokenApi.getTokenStorage();
        Preconditions.checkNotNullFromComponent(storage);
        return storage;
      }
    }

    /**
     * A new call to deeplinkApi is made on every get(), with no caching at this level.
     */
    public static final class GetDeeplinkCenterProvider implements Provider<DeeplinkCenter> {
      public final DeeplinkApi deeplinkApi;

      public GetDeeplinkCenterProvider(DeeplinkApi deeplinkApi) {
        this.deeplinkApi = deeplinkApi;
      }

      @Override
      public DeeplinkCenter get() {
        DeeplinkCenter center = deeplinkApi.getDeeplinkCenter();
        Preconditions.checkNotNullFromComponent(center);
        return center;
      }
    }

    /**
     * Its provider is the twelfth of the thirteen arguments to the splash interactor factory.
     */
    public static final class GetDispatchersProviderProvider implements Provider<DispatchersProvider> {
      public final CoroutinesApi coroutinesApi;

      public GetDispatchersProviderProvider(CoroutinesApi coroutinesApi) {
        this.coroutinesApi = coroutinesApi;
      }

      @Override
      public DispatchersProvider get() {
        DispatchersProvider provider = coroutinesApi.getDispatchersProvider();
        Preconditions.checkNotNullFromComponent(provider);
        return provider;
      }
    }
  }
}

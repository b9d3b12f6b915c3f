/*
 * Holds the push component implementation and six adapter providers, each pulling one dependency
 * out of another feature's API. PushFeatureHolder creates the component and assigns all thirteen
 * public provider fields. Each getter only calls get() on one of them, so the component works only
 * after that wiring. Several fields exist only so the exposed objects can be built from shared
 * providers, giving them common repository and token storage instances.
 */
package io.zalsarix.feature.push.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalsarix.feature.coroutines.api.di.CoroutinesApi;
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider;
import io.zalsarix.feature.deeplink.api.DeeplinkCenter;
import io.zalsarix.feature.deeplink.api.di.DeeplinkApi;
import io.zalsarix.feature.network.api.data.api.creator.RemoteApiCreator;
import io.zalsarix.feature.network.api.di.NetworkApi;
import io.zalsarix.feature.preferences.api.data.PreferencesContainer;
import io.zalsarix.feature.preferences.api.di.PreferencesApi;
import io.zalsarix.feature.push.api.PushServiceDelegate;
import io.zalsarix.feature.push.api.PushTokenInteractor;
import io.zalsarix.feature.push.api.domain.PushInteractor;
import io.zalsarix.feature.push.api.launcher.PushFeatureLauncher;
import io.zalsarix.feature.push.impl.PushTokenStorage;
import io.zalsarix.feature.push.impl.domain.NotificationDeeplinkLauncher;
import io.zalsarix.feature.push.impl.domain.PushRepository;
import io.zalsarix.feature.reactive.api.di.ReactiveApi;
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;
import io.zalsarix.feature.token.api.data.TokenStorage;
import io.zalsarix.feature.token.api.di.TokenApi;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerPushComponent {

  public static final class Factory implements PushComponent.Factory {
  }

  public static final class PushComponentImpl implements PushComponent {
    /**
     * Assigned by the holder; the DoubleCheck wrapper there makes one launcher per component.
     */
    public Provider<PushFeatureLauncher> pushFeatureLauncherProvider;

    public Provider<RemoteApiCreator> remoteApiCreatorProvider;

    /**
     * Shared by the interactor and push token storage factories, so once wrapped in DoubleCheck
     * both get the same repository instance.
     */
    public Provider<PushRepository> pushRepositoryProvider;

    /**
     * Adapter-backed and not wrapped, so each get() asks the preferences feature again.
     */
    public Provider<PreferencesContainer> preferencesContainerProvider;

    public Provider<RxSchedulersProvider> rxSchedulersProviderProvider;

    public Provider<TokenStorage> tokenStorageProvider;

    public Provider<PushInteractor> pushInteractorProvider;

    public Provider<DispatchersProvider> dispatchersProviderProvider;

    /**
     * Feeds both the service delegate and the token interactor, so both get one token storage
     * instance.
     */
    public Provider<PushTokenStorage> pushTokenStorageProvider;

    public Provider<PushServiceDelegate> pushServiceDelegateProvider;

    public Provider<PushTokenInteractor> pushTokenInteractorProvider;

    public Provider<DeeplinkCenter> deeplinkCenterProvider;

    public Provider<NotificationDeeplinkLauncher> notificationDeeplinkLauncherProvider;

    @Override
    public PushTokenInteractor getTokenInteractor() {
      // Like the other getters, returns whatever its DoubleCheck provider cached, so repeated
      // calls give the same object.
      return pushTokenInteractorProvider.get();
    }

    @Override
    public PushRepository getPushRepository() {
      return pushRepositoryProvider.get();
    }

    @Override
    public PushInteractor getPushInteractor() {
      return pushInteractorProvider.get();
    }

    @Override
    public PushServiceDelegate getPushServiceDelegate() {
      return pushServiceDelegateProvider.get();
    }

    @Override
    public NotificationDeeplinkLauncher getDeeplinkLauncher() {
      // Backed by the deeplink center adapter, so the launcher is built on first call from the
      // deeplink feature.
      return notificationDeeplinkLauncherProvider.get();
    }

    @Override
    public PushFeatureLauncher getFeatureLauncher() {
      return pushFeatureLauncherProvider.get();
    }

    /**
     * Adapter that reads the remote API creator from the network feature on every get(), without
     * caching.
     */
    public static final class GetRemoteApiCreatorProvider implements Provider<RemoteApiCreator> {
      public final NetworkApi networkApi;

      public GetRemoteApiCreatorProvider(NetworkApi networkApi) {
        this.networkApi = networkApi;
      }

      @Override
      public RemoteApiCreator get() {
        RemoteApiCreator remoteApiCreator = networkApi.getRemoteApiCreator();
        // Throws NullPointerException if the network feature returns null, surfacing the gap at
        // lookup and not inside the repository factory.
        Preconditions.checkNotNullFromComponent(remoteApiCreator);
        return remoteApiCreator;
      }
    }

    /**
     * Adapter over the preferences feature; used by both the interactor and push token storage
     * factories.
     */
    public static final class GetPreferencesContainerProvider implements Provider<PreferencesContainer> {
      public final PreferencesApi preferencesApi;

      public GetPreferencesContainerProvider(PreferencesApi preferencesApi) {
        this.preferencesApi = preferencesApi;
      }

      @Override
      public PreferencesContainer get() {
        PreferencesContainer preferencesContainer = preferencesApi.getPreferencesContainer();
        // A null container stops here with NullPointerException, before reaching a payload handler
        // or the token storage.
        Preconditions.checkNotNullFromComponent(preferencesContainer);
        return preferencesContainer;
      }
    }

    /**
     * Adapter for the reactive feature's schedulers, read fresh on each call.
     */
    public static final class GetRxSchedulersProviderProvider implements Provider<RxSchedulersProvider> {
      public final ReactiveApi reactiveApi;

      public GetRxSchedulersProviderProvider(ReactiveApi reactiveApi) {
        this.reactiveApi = reactiveApi;
      }

      @Override
      public RxSchedulersProvider get() {
        RxSchedulersProvider rxSchedulersProvider = reactiveApi.getRxSchedulersProvider();
        // Rejects a null scheduler provider at lookup time.
        Preconditions.checkNotNullFromComponent(rxSchedulersProvider);
        return rxSchedulersProvider;
      }
    }

    /**
     * Adapter for the token feature's storage, passed to the campaign handler and push token
     * storage.
     */
    public static final class GetTokenStorageProvider implements Provider<TokenStorage> {
      public final TokenApi tokenApi;

      public GetTokenStorageProvider(TokenApi tokenApi) {
        this.tokenApi = tokenApi;
      }

      @Override
      public TokenStorage get() {
        TokenStorage tokenStorage = tokenApi.getTokenStorage();
        // Rejects a null token storage with NullPointerException.
        Preconditions.checkNotNullFromComponent(tokenStorage);
        return tokenStorage;
      }
    }

    /**
     * Adapter for the coroutines feature's dispatchers, used only by the push token storage
     * factory.
     */
    public static final class GetDispatchersProviderProvider implements Provider<DispatchersProvider> {
      public final CoroutinesApi coroutinesApi;

      public GetDispatchersProviderProvider(CoroutinesApi coroutinesApi) {
        this.coroutinesApi = coroutinesApi;
      }

      @Override
      public DispatchersProvider get() {
        DispatchersProvider dispatchersProvider = coroutinesApi.getDispatchersProvider();
        // Rejects a null dispatcher provider at lookup time.
        Preconditions.checkNotNullFromComponent(dispatchersProvider);
        return dispatchersProvider;
      }
    }

    /**
     * Adapter for the deeplink feature's center, used only by the notification deeplink launcher
     * factory.
     */
    public static final class GetDeeplinkCenterProvider implements Provider<DeeplinkCenter> {
      public final DeeplinkApi deeplinkApi;

      public GetDeeplinkCenterProvider(DeeplinkApi deeplinkApi) {
        this.deeplinkApi = deeplinkApi;
      }

      @Override
      public DeeplinkCenter get() {
        DeeplinkCenter deeplinkCenter = deeplinkApi.getDeeplinkCenter();
        // Rejects a null deeplink center before the launcher is built.
        Preconditions.checkNotNullFromComponent(deeplinkCenter);
        return deeplinkCenter;
      }
    }
  }
}

/*
 * Holds the session component's wiring. SessionComponentImpl has one provider field per dependency
 * of the session interactor, and most of them are thin adapters that ask another feature's API for
 * its object on every get and reject null. The fields start unset and are filled in from outside
 * by SessionFeatureHolder.create, which then builds the interactor provider from them, so
 * getSessionInteractor works only after that assembly. Only the interactor and analytics plugin
 * providers cache their result; the adapters keep nothing they return.
 */
package io.zalsarix.feature.session.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalsarix.feature.analytics.api.data.AppsFlyerUIDProvider;
import io.zalsarix.feature.analytics.api.data.GoogleAdvertisementIdProvider;
import io.zalsarix.feature.analytics.api.di.AnalyticsFeatureApi;
import io.zalsarix.feature.analytics.api.domain.AnalyticsInteractor;
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi;
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider;
import io.zalsarix.feature.preferences.api.data.PreferencesContainer;
import io.zalsarix.feature.preferences.api.di.PreferencesApi;
import io.zalsarix.feature.reactive.api.di.ReactiveApi;
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;
import io.zalsarix.feature.remote.config.api.di.RemoteConfigFeatureApi;
import io.zalsarix.feature.remote.config.api.domain.RemoteConfigInteractor;
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;
import io.zalsarix.feature.session.api.domain.SessionInteractor;
import io.zalsarix.feature.session.impl.analytics.SessionAnalyticsPlugin;
import io.zalsarix.feature.support.api.di.SupportFeatureApi;
import io.zalsarix.feature.support.api.domain.SupportInteractor;
import io.zalsarix.feature.token.api.data.TokenStorage;
import io.zalsarix.feature.token.api.di.TokenApi;

@DaggerGenerated
public final class DaggerSessionComponent {
  public static final class Factory implements SessionComponent.Factory {
  }

  /**
   * Component implementation whose public fields stay null until SessionFeatureHolder assigns
   * them; a field left unassigned fails only when something reads it.
   */
  public static final class SessionComponentImpl implements SessionComponent {
    /**
     * Each adapter-backed field calls its upstream API again on every get instead of keeping the
     * first result.
     */
    public Provider<AnalyticsInteractor> analyticsInteractorProvider;

    public Provider<AppsFlyerUIDProvider> appsFlyerUIDProviderProvider;

    public Provider<BrokerRepository> brokerRepositoryProvider;

    public Provider<GoogleAdvertisementIdProvider> googleAdvertisementIdProviderProvider;

    public Provider<RemoteConfigInteractor> remoteConfigInteractorProvider;

    public Provider<RxSchedulersProvider> rxSchedulersProviderProvider;

    public Provider<PreferencesContainer> preferencesContainerProvider;

    public Provider<TokenStorage> tokenStorageProvider;

    /**
     * The holder assigns a DoubleCheck-wrapped provider here, so each component keeps one plugin.
     */
    public Provider<SessionAnalyticsPlugin> sessionAnalyticsPluginProvider;

    public Provider<SupportInteractor> supportInteractorProvider;

    /**
     * Raw InstanceFactory around the NotificationManager given to the holder; every get returns
     * that same object.
     */
    public InstanceFactory notificationManagerProvider;

    public Provider<DispatchersProvider> dispatchersProviderProvider;

    /**
     * The holder wraps this provider in DoubleCheck, so the interactor is built on the first get
     * and reused for the rest of this component's life.
     */
    public Provider<SessionInteractor> sessionInteractorProvider;

    @Override
    public final SessionInteractor getSessionInteractor() {
      return sessionInteractorProvider.get();
    }

    /**
     * Template for all ten Get*Provider classes below: each keeps the upstream API, calls its
     * getter on every get, and passes the result through checkNotNullFromComponent before
     * returning it.
     */
    public static final class GetAnalyticsInteractorProvider implements Provider<AnalyticsInteractor> {
      public final AnalyticsFeatureApi analyticsFeatureApi;

      public GetAnalyticsInteractorProvider(AnalyticsFeatureApi analyticsFeatureApi) {
        this.analyticsFeatureApi = analyticsFeatureApi;
      }

      @Override
      public final AnalyticsInteractor get() {
        AnalyticsInteractor interactor = analyticsFeatureApi.getAnalyticsInteractor();
        // Dagger throws NullPointerException here when the upstream component returns null, so a
        // missing object surfaces at lookup time instead of deep inside the interactor.
        Preconditions.checkNotNullFromComponent(interactor);
        return interactor;
      }
    }

    /**
     * The holder passes the same AnalyticsFeatureApi instance to this adapter, the analytics
     * interactor adapter and the advertising ID adapter.
     */
    public static final class GetAppsFlyerUIDProviderProvider implements Provider<AppsFlyerUIDProvider> {
      public final AnalyticsFeatureApi analyticsFeatureApi;

      public GetAppsFlyerUIDProviderProvider(AnalyticsFeatureApi analyticsFeatureApi) {
        this.analyticsFeatureApi = analyticsFeatureApi;
      }

      @Override
      public final AppsFlyerUIDProvider get() {
        AppsFlyerUIDProvider provider = analyticsFeatureApi.getAppsFlyerUIDProvider();
        Preconditions.checkNotNullFromComponent(provider);
        return provider;
      }
    }

    /**
     * This is the only adapter that draws on the remote service API.
     */
    public static final class GetBrokerRepositoryProvider implements Provider<BrokerRepository> {
      public final RemoteServiceFeatureApi remoteServiceFeatureApi;

      public GetBrokerRepositoryProvider(RemoteServiceFeatureApi remoteServiceFeatureApi) {
        this.remoteServiceFeatureApi = remoteServiceFeatureApi;
      }

      @Override
      public final BrokerRepository get() {
        BrokerRepository repository = remoteServiceFeatureApi.getBrokerRepository();
        Preconditions.checkNotNullFromComponent(repository);
        return repository;
      }
    }

    /**
     * Third adapter over the shared AnalyticsFeatureApi; like the others, it looks the object up
     * again on each get.
     */
    public static final class GetGoogleAdvertisementIdProviderProvider implements Provider<GoogleAdvertisementIdProvider> {
      public final AnalyticsFeatureApi analyticsFeatureApi;

      public GetGoogleAdvertisementIdProviderProvider(AnalyticsFeatureApi analyticsFeatureApi) {
        this.analyticsFeatureApi = analyticsFeatureApi;
      }

      @Override
      public final GoogleAdvertisementIdProvider get() {
        GoogleAdvertisementIdProvider provider = analyticsFeatureApi.getGoogleAdvertisementIdProvider();
        Preconditions.checkNotNullFromComponent(provider);
        return provider;
      }
    }

    public static final class GetRemoteConfigInteractorProvider implements Provider<RemoteConfigInteractor> {
      public final RemoteConfigFeatureApi remoteConfigFeatureApi;

      public GetRemoteConfigInteractorProvider(RemoteConfigFeatureApi remoteConfigFeatureApi) {
        this.remoteConfigFeatureApi = remoteConfigFeatureApi;
      }

      @Override
      public final RemoteConfigInteractor get() {
        RemoteConfigInteractor interactor = remoteConfigFeatureApi.getRemoteConfigInteractor();
        Preconditions.checkNotNullFromComponent(interactor);
        return interactor;
      }
    }

    /**
     * Supplies the Rx schedulers; the interactor factory receives this together with the coroutine
     * dispatchers adapter, so it gets both scheduler kinds.
     */
    public static final class GetRxSchedulersProviderProvider implements Provider<RxSchedulersProvider> {
      public final ReactiveApi reactiveApi;

      public GetRxSchedulersProviderProvider(ReactiveApi reactiveApi) {
        this.reactiveApi = reactiveApi;
      }

      @Override
      public final RxSchedulersProvider get() {
        RxSchedulersProvider provider = reactiveApi.getRxSchedulersProvider();
        Preconditions.checkNotNullFromComponent(provider);
        return provider;
      }
    }

    public static final class GetPreferencesContainerProvider implements Provider<PreferencesContainer> {
      public final PreferencesApi preferencesApi;

      public GetPreferencesContainerProvider(PreferencesApi preferencesApi) {
        this.preferencesApi = preferencesApi;
      }

      @Override
      public final PreferencesContainer get() {
        PreferencesContainer container = preferencesApi.getPreferencesContainer();
        Preconditions.checkNotNullFromComponent(container);
        return container;
      }
    }

    /**
     * Token storage is read from TokenApi on each get, so the interactor sees whatever object that
     * API returns at the time of lookup.
     */
    public static final class GetTokenStorageProvider implements Provider<TokenStorage> {
      public final TokenApi tokenApi;

      public GetTokenStorageProvider(TokenApi tokenApi) {
        this.tokenApi = tokenApi;
      }

      @Override
      public final TokenStorage get() {
        TokenStorage storage = tokenApi.getTokenStorage();
        Preconditions.checkNotNullFromComponent(storage);
        return storage;
      }
    }

    public static final class GetSupportInteractorProvider implements Provider<SupportInteractor> {
      public final SupportFeatureApi supportFeatureApi;

      public GetSupportInteractorProvider(SupportFeatureApi supportFeatureApi) {
        this.supportFeatureApi = supportFeatureApi;
      }

      @Override
      public final SupportInteractor get() {
        SupportInteractor interactor = supportFeatureApi.getSupportInteractor();
        Preconditions.checkNotNullFromComponent(interactor);
        return interactor;
      }
    }

    /**
     * Last adapter; its CoroutinesApi comes from the same container lookup as the other feature
     * APIs in the holder.
     */
    public static final class GetDispatchersProviderProvider implements Provider<DispatchersProvider> {
      public final CoroutinesApi coroutinesApi;

      public GetDispatchersProviderProvider(CoroutinesApi coroutinesApi) {
        this.coroutinesApi = coroutinesApi;
      }

      @Override
      public final DispatchersProvider get() {
        DispatchersProvider provider = coroutinesApi.getDispatchersProvider();
        Preconditions.checkNotNullFromComponent(provider);
        return provider;
      }
    }
  }
}

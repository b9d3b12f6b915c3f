/*
 * Builds a SessionInteractorImpl from thirteen injected dependencies: twelve Provider fields and
 * one InstanceFactory. The constructor only stores these references. Nothing is resolved until
 * get() runs, which pulls one value from each source in turn and hands them all to the
 * SessionInteractorImpl constructor. Each get() call makes a new interactor and asks every
 * provider again, so any reuse of instances has to come from how the providers themselves are
 * built.
 */
package io.zalsarix.feature.session.impl.di;

import android.app.NotificationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.analytics.api.data.AppsFlyerUIDProvider;
import io.zalsarix.feature.analytics.api.data.GoogleAdvertisementIdProvider;
import io.zalsarix.feature.analytics.api.domain.AnalyticsInteractor;
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider;
import io.zalsarix.feature.preferences.api.data.PreferencesContainer;
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;
import io.zalsarix.feature.remote.config.api.domain.RemoteConfigInteractor;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;
import io.zalsarix.feature.session.impl.analytics.SessionAnalyticsPlugin;
import io.zalsarix.feature.session.impl.domain.SessionInteractorImpl;
import io.zalsarix.feature.support.api.domain.SupportInteractor;
import io.zalsarix.feature.token.api.data.TokenStorage;
import io.zalsarix.lib.android.WorkManagerProvider;

/**
 * Implements the raw Factory type, so get() is declared to return Object and callers receive the
 * interactor without a static type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionModule_ProvideSessionInteractorFactory implements Factory {
  /**
   * All fields are final and set once in the constructor; each is read exactly once per get()
   * call.
   */
  public final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  public final Provider<AppsFlyerUIDProvider> appsFlyerUIDProvider;

  public final Provider<BrokerRepository> brokerRepositoryProvider;

  public final Provider<GoogleAdvertisementIdProvider> googleAdvertisementIdProvider;

  public final Provider<RemoteConfigInteractor> remoteConfigInteractorProvider;

  public final Provider<RxSchedulersProvider> rxSchedulersProvider;

  public final Provider<PreferencesContainer> preferencesContainerProvider;

  public final Provider<TokenStorage> tokenStorageProvider;

  public final Provider<SessionAnalyticsPlugin> sessionAnalyticsPluginProvider;

  public final Provider<SupportInteractor> supportInteractorProvider;

  public final Provider<NotificationManager> notificationManagerProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * Unlike the other fields this is an InstanceFactory, whose get() returns the same wrapped
   * object on every call rather than building one.
   */
  public final InstanceFactory workManagerFactory;

  /**
   * Only stores references; no provider is called here, so a dependency that cannot be built shows
   * up only on the first get().
   */
  public SessionModule_ProvideSessionInteractorFactory(
      Provider<AnalyticsInteractor> analyticsInteractorProvider,
      Provider<AppsFlyerUIDProvider> appsFlyerUIDProvider,
      Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<GoogleAdvertisementIdProvider> googleAdvertisementIdProvider,
      Provider<RemoteConfigInteractor> remoteConfigInteractorProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider,
      Provider<PreferencesContainer> preferencesContainerProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<SessionAnalyticsPlugin> sessionAnalyticsPluginProvider,
      Provider<SupportInteractor> supportInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      InstanceFactory workManagerFactory) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.appsFlyerUIDProvider = appsFlyerUIDProvider;
    this.brokerRepositoryProvider = brokerRepositoryProvider;
    this.googleAdvertisementIdProvider = googleAdvertisementIdProvider;
    this.remoteConfigInteractorProvider = remoteConfigInteractorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.preferencesContainerProvider = preferencesContainerProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.sessionAnalyticsPluginProvider = sessionAnalyticsPluginProvider;
    this.supportInteractorProvider = supportInteractorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.workManagerFactory = workManagerFactory;
  }

  @Override
  public final Object get() {
    // Dependencies are resolved in field order; if any provider throws, the later ones are never
    // called and no interactor is produced.
    AnalyticsInteractor analyticsInteractor = this.analyticsInteractorProvider.get();
    AppsFlyerUIDProvider appsFlyerUIDProvider = this.appsFlyerUIDProvider.get();
    BrokerRepository brokerRepository = this.brokerRepositoryProvider.get();
    GoogleAdvertisementIdProvider googleAdvertisementIdProvider = this.googleAdvertisementIdProvider.get();
    RemoteConfigInteractor remoteConfigInteractor = this.remoteConfigInteractorProvider.get();
    RxSchedulersProvider rxSchedulersProvider = this.rxSchedulersProvider.get();
    PreferencesContainer preferencesContainer = this.preferencesContainerProvider.get();
    TokenStorage tokenStorage = this.tokenStorageProvider.get();
    SessionAnalyticsPlugin sessionAnalyticsPlugin = this.sessionAnalyticsPluginProvider.get();
    SupportInteractor supportInteractor = this.supportInteractorProvider.get();
    NotificationManager notificationManager = this.notificationManagerProvider.get();
    DispatchersProvider dispatchersProvider = this.dispatchersProvider.get();
    // The raw InstanceFactory yields Object, so the cast is what types it; wrapping anything other
    // than a WorkManagerProvider would fail here with ClassCastException.
    WorkManagerProvider workManagerProvider = (WorkManagerProvider) this.workManagerFactory.get();
    // Arguments follow the constructor, which takes them in alphabetical order of type name rather
    // than field order: DispatchersProvider comes fourth, right after BrokerRepository, and
    // WorkManagerProvider comes last.
    return new SessionInteractorImpl(analyticsInteractor, appsFlyerUIDProvider, brokerRepository, dispatchersProvider,
        googleAdvertisementIdProvider, notificationManager, preferencesContainer, remoteConfigInteractor,
        rxSchedulersProvider, sessionAnalyticsPlugin, supportInteractor, tokenStorage, workManagerProvider);
  }
}

/*
 * Assembles the session component by hand. create fetches eight feature APIs from the shared
 * container and checks them and the two injected Android helpers for null. It then wires one
 * provider per dependency into a new SessionComponentImpl and finally builds the cached session
 * interactor provider from those fields. The order matters because the field values are passed
 * into the interactor factory, so each field must be assigned before that call. Unlike the root
 * and scanner holders, this one extends BaseFeatureHolder and takes its extra dependencies by
 * constructor injection.
 */
package io.zalsarix.feature.session.impl.di;

import android.app.NotificationManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import io.zalsarix.feature.analytics.api.di.AnalyticsFeatureApi;
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi;
import io.zalsarix.feature.preferences.api.di.PreferencesApi;
import io.zalsarix.feature.reactive.api.di.ReactiveApi;
import io.zalsarix.feature.remote.config.api.di.RemoteConfigFeatureApi;
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi;
import io.zalsarix.feature.support.api.di.SupportFeatureApi;
import io.zalsarix.feature.token.api.di.TokenApi;
import io.zalsarix.lib.android.WorkManagerProvider;
import io.zalsarix.lib.core.di.BaseFeatureHolder;
import io.zalsarix.lib.core.di.FeatureContainer;

import java.util.Objects;

import javax.inject.Inject;

public class SessionFeatureHolder extends BaseFeatureHolder {

    /**
     * Injected once and reused by every create call; it is wrapped in an InstanceFactory so the
     * interactor receives this exact object.
     */
    public final NotificationManager notificationManager;

    /**
     * Injected once as well; create passes it to the interactor factory through a local
     * InstanceFactory rather than a component field.
     */
    public final WorkManagerProvider workManagerProvider;


    /**
     * The constructor stores its arguments without checking them; SessionFeatureHolder_Factory
     * supplies all three.
     */
    @Inject
    public SessionFeatureHolder(FeatureContainer container,
                                NotificationManager notificationManager,
                                WorkManagerProvider workManagerProvider) {
        super(container);
        this.notificationManager = notificationManager;
        this.workManagerProvider = workManagerProvider;
    }

    @Override
    public final Object create() {
        // экземпляр фабрики не используется, компонент собирается вручную
        new DaggerSessionComponent.Factory();

        // Each lookup is by API class. The container decides what getFeature returns for an API
        // that is not registered, and the checks below turn a null result into an immediate
        // NullPointerException.
        AnalyticsFeatureApi analyticsFeatureApi = container.getFeature(AnalyticsFeatureApi.class);
        CoroutinesApi coroutinesApi = container.getFeature(CoroutinesApi.class);
        PreferencesApi preferencesApi = container.getFeature(PreferencesApi.class);
        ReactiveApi reactiveApi = container.getFeature(ReactiveApi.class);
        RemoteConfigFeatureApi remoteConfigFeatureApi = container.getFeature(RemoteConfigFeatureApi.class);
        RemoteServiceFeatureApi remoteServiceFeatureApi = container.getFeature(RemoteServiceFeatureApi.class);
        SupportFeatureApi supportFeatureApi = container.getFeature(SupportFeatureApi.class);
        TokenApi tokenApi = container.getFeature(TokenApi.class);

        // зависимости компонента не могут быть null
        Objects.requireNonNull(analyticsFeatureApi);
        Objects.requireNonNull(coroutinesApi);
        // The two injected fields are checked here too, so a holder built with null arguments
        // fails at create rather than at construction.
        Objects.requireNonNull(notificationManager);
        Objects.requireNonNull(preferencesApi);
        Objects.requireNonNull(reactiveApi);
        Objects.requireNonNull(remoteConfigFeatureApi);
        Objects.requireNonNull(remoteServiceFeatureApi);
        Objects.requireNonNull(supportFeatureApi);
        Objects.requireNonNull(tokenApi);
        Objects.requireNonNull(workManagerProvider);

        // All fields of the new component start null; every step from here up to the interactor
        // provider only fills them in.
        DaggerSessionComponent.SessionComponentImpl component = new DaggerSessionComponent.SessionComponentImpl();
        // analyticsFeatureApi backs three adapters: the analytics interactor, the AppsFlyer UID
        // and the advertising ID.
        component.analyticsInteractorProvider =
                new DaggerSessionComponent.SessionComponentImpl.GetAnalyticsInteractorProvider(analyticsFeatureApi);
        component.appsFlyerUIDProviderProvider =
                new DaggerSessionComponent.SessionComponentImpl.GetAppsFlyerUIDProviderProvider(analyticsFeatureApi);
        component.brokerRepositoryProvider =
                new DaggerSessionComponent.SessionComponentImpl.GetBrokerRepositoryProvider(remoteServiceFeatureApi);
        component.googleAdvertisementIdProviderProvider =
                new DaggerSessionComponent.SessionComponentImpl.GetGoogleAdvertisementIdProviderProvider(analyticsFeatureApi);
        component.remoteConfigInteractorProvider =
                new DaggerSessionComponent.SessionComponentImpl.GetRemoteConfigInteractorProvider(remoteConfigFeatureApi);
        component.rxSchedulersProviderProvider =
                new DaggerSessionComponent.SessionComponentImpl.GetRxSchedulersProviderProvider(reactiveApi);
        component.preferencesContainerProvider =
                new DaggerSessionComponent.SessionComponentImpl.GetPreferencesContainerProvider(preferencesApi);
        component.tokenStorageProvider =
                new DaggerSessionComponent.SessionComponentImpl.GetTokenStorageProvider(tokenApi);
        // DoubleCheck over the shared stateless factory gives this component one plugin, created
        // on first use.
        component.sessionAnalyticsPluginProvider =
                DoubleCheck.provider(SessionModule_ProvideSessionAnalyticsPluginFactory.InstanceHolder.INSTANCE);
        component.supportInteractorProvider =
                new DaggerSessionComponent.SessionComponentImpl.GetSupportInteractorProvider(supportFeatureApi);
        // The cast drops the generic type, so the field holds a raw InstanceFactory that always
        // returns this notificationManager.
        component.notificationManagerProvider = (InstanceFactory) InstanceFactory.create(notificationManager);
        component.dispatchersProviderProvider =
                new DaggerSessionComponent.SessionComponentImpl.GetDispatchersProviderProvider(coroutinesApi);
        // Kept only as a local: the work manager provider goes straight into the interactor
        // factory and has no component field.
        InstanceFactory workManagerProviderFactory = (InstanceFactory) InstanceFactory.create(workManagerProvider);
        // Built last because the factory receives the current field values. Thirteen providers are
        // passed positionally, in the order the factory's constructor takes them. DoubleCheck
        // makes the interactor a single instance per component, created on the first
        // getSessionInteractor call.
        component.sessionInteractorProvider = DoubleCheck.provider(new SessionModule_ProvideSessionInteractorFactory(
                component.analyticsInteractorProvider,
                component.appsFlyerUIDProviderProvider,
                component.brokerRepositoryProvider,
                component.googleAdvertisementIdProviderProvider,
                component.remoteConfigInteractorProvider,
                component.rxSchedulersProviderProvider,
                component.preferencesContainerProvider,
                component.tokenStorageProvider,
                component.sessionAnalyticsPluginProvider,
                component.supportInteractorProvider,
                component.notificationManagerProvider,
                component.dispatchersProviderProvider,
                workManagerProviderFactory
        ));
        // Each create call returns a new component with its own interactor and plugin caches.
        return component;
    }

}

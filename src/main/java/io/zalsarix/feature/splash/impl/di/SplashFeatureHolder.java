/*
 * Creates the splash component on demand. create() looks up eleven feature APIs in the shared
 * FeatureContainer, requires each of them and the injected WorkManagerProvider to be non-null,
 * then builds a SplashComponentImpl and assigns its providers one by one. Plain adapters over the
 * APIs come first, then the cached factories that consume them, ending with the interactor factory
 * that depends on nearly all the rest. create() keeps no reference to the component it returns.
 */
package io.zalsarix.feature.splash.impl.di;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import io.zalsarix.feature.analytics.api.di.AnalyticsFeatureApi;
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi;
import io.zalsarix.feature.deeplink.api.di.DeeplinkApi;
import io.zalsarix.feature.language.api.di.LanguageFeatureApi;
import io.zalsarix.feature.lokalise.api.di.LokaliseFeatureApi;
import io.zalsarix.feature.preferences.api.di.PreferencesApi;
import io.zalsarix.feature.push.api.di.PushFeatureApi;
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi;
import io.zalsarix.feature.session.api.di.SessionFeatureApi;
import io.zalsarix.feature.splash.impl.di.inner.SplashInnerModule_ProvidePreloginNotificationDelegateFactory;
import io.zalsarix.feature.splash.impl.di.inner.SplashInnerModule_ProvideSplashAnalyticsPluginFactory;
import io.zalsarix.feature.splash.impl.di.inner.SplashInnerModule_ProvideSplashInteractorFactory;
import io.zalsarix.feature.support.api.di.SupportFeatureApi;
import io.zalsarix.feature.token.api.di.TokenApi;
import io.zalsarix.lib.android.WorkManagerProvider;
import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.core.di.ReleasableFeatureHolder;

import java.util.Objects;

import javax.inject.Inject;

/**
 * A feature holder for the splash feature.
 *
 * Manage the lifecycle of the Dagger component
 */
public class SplashFeatureHolder
    extends ReleasableFeatureHolder {

    /**
     * Injected once, then passed into the prelogin notification delegate factory on every create()
     * call.
     */
    public final WorkManagerProvider workManagerProvider;

    /**
     * The container goes to the superclass; create() reads it back through the inherited container
     * field.
     */
    @Inject
    public SplashFeatureHolder(FeatureContainer featureContainer, WorkManagerProvider workManagerProvider) {
        super(featureContainer);
        this.workManagerProvider = workManagerProvider;
    }

    /**
     * Each call returns a new component with its own DoubleCheck caches, so the launcher and
     * interactor are shared within one component but not across calls.
     */
    @Override
    public final Object create() {
        new DaggerSplashComponent.Factory();
        FeatureContainer featureContainer = this.container;
        // All eleven lookups run before any null check, so every getFeature call happens even if
        // the first one returns null.
        AnalyticsFeatureApi analyticsFeatureApi = featureContainer.getFeature(AnalyticsFeatureApi.class);
        CoroutinesApi coroutinesApi = featureContainer.getFeature(CoroutinesApi.class);
        DeeplinkApi deeplinkApi = featureContainer.getFeature(DeeplinkApi.class);
        LanguageFeatureApi languageFeatureApi = featureContainer.getFeature(LanguageFeatureApi.class);
        LokaliseFeatureApi lokaliseFeatureApi = featureContainer.getFeature(LokaliseFeatureApi.class);
        PreferencesApi preferencesApi = featureContainer.getFeature(PreferencesApi.class);
        PushFeatureApi pushFeatureApi = featureContainer.getFeature(PushFeatureApi.class);
        RemoteServiceFeatureApi remoteServiceFeatureApi = featureContainer.getFeature(RemoteServiceFeatureApi.class);
        SessionFeatureApi sessionFeatureApi = featureContainer.getFeature(SessionFeatureApi.class);
        SupportFeatureApi supportFeatureApi = featureContainer.getFeature(SupportFeatureApi.class);
        TokenApi tokenApi = featureContainer.getFeature(TokenApi.class);
        // The first absent API in this list stops creation with NullPointerException before any
        // provider is wired.
        Objects.requireNonNull(analyticsFeatureApi);
        Objects.requireNonNull(coroutinesApi);
        Objects.requireNonNull(deeplinkApi);
        Objects.requireNonNull(languageFeatureApi);
        Objects.requireNonNull(lokaliseFeatureApi);
        Objects.requireNonNull(preferencesApi);
        Objects.requireNonNull(pushFeatureApi);
        Objects.requireNonNull(remoteServiceFeatureApi);
        Objects.requireNonNull(sessionFeatureApi);
        Objects.requireNonNull(supportFeatureApi);
        Objects.requireNonNull(tokenApi);
        WorkManagerProvider workManagerProvider = this.workManagerProvider;
        // Checked alongside the feature APIs so that a missing work manager provider also fails
        // before the component is assembled.
        Objects.requireNonNull(workManagerProvider);

        // Assignment order follows dependencies: each factory below takes field values that must
        // already be set, or it would capture null.
        DaggerSplashComponent.SplashComponentImpl component = new DaggerSplashComponent.SplashComponentImpl();
        // The launcher factory has no inputs, so one shared factory instance serves every
        // component and only the DoubleCheck wrapper is per component.
        component.splashFeatureLauncherImplProvider =
                DoubleCheck.provider(SplashModule_ProvideSplashFeatureLauncherFactory.InstanceHolder.INSTANCE);
        component.getAnalyticsGatewayProvider =
                new DaggerSplashComponent.SplashComponentImpl.GetAnalyticsGatewayProvider(analyticsFeatureApi);
        // Must come after the gateway assignment above; reading that field any earlier would pass
        // null into the plugin factory.
        component.provideSplashAnalyticsPluginProvider =
                DoubleCheck.provider(new SplashInnerModule_ProvideSplashAnalyticsPluginFactory(component.getAnalyticsGatewayProvider));
        component.getAppsFlyerUIDProvider =
                new DaggerSplashComponent.SplashComponentImpl.GetAppsFlyerUIDProviderProvider(analyticsFeatureApi);
        component.getBrokerRepositoryProvider =
                new DaggerSplashComponent.SplashComponentImpl.GetBrokerRepositoryProvider(remoteServiceFeatureApi);
        component.getLanguageInteractorProvider =
                new DaggerSplashComponent.SplashComponentImpl.GetLanguageInteractorProvider(languageFeatureApi);
        component.getPreferencesContainerProvider =
                new DaggerSplashComponent.SplashComponentImpl.GetPreferencesContainerProvider(preferencesApi);
        component.getTokenInteractorProvider =
                new DaggerSplashComponent.SplashComponentImpl.GetPushTokenInteractorProvider(pushFeatureApi);
        component.getLokaliseCallbackProvider =
                new DaggerSplashComponent.SplashComponentImpl.GetLokaliseCallbackProvider(lokaliseFeatureApi);
        component.getSessionInteractorProvider =
                new DaggerSplashComponent.SplashComponentImpl.GetSessionInteractorProvider(sessionFeatureApi);
        component.getSupportInteractorProvider =
                new DaggerSplashComponent.SplashComponentImpl.GetSupportInteractorProvider(supportFeatureApi);
        component.getTokenStorageProvider =
                new DaggerSplashComponent.SplashComponentImpl.GetTokenStorageProvider(tokenApi);
        component.getDeeplinkCenterProvider =
                new DaggerSplashComponent.SplashComponentImpl.GetDeeplinkCenterProvider(deeplinkApi);
        component.getDispatchersProvider =
                new DaggerSplashComponent.SplashComponentImpl.GetDispatchersProviderProvider(coroutinesApi);
        // InstanceFactory.create wraps the WorkManagerProvider that already exists, and the cast
        // gives the raw InstanceFactory type that the delegate factory constructor takes.
        component.providePreloginNotificationDelegateProvider =
                DoubleCheck.provider(new SplashInnerModule_ProvidePreloginNotificationDelegateFactory((InstanceFactory) InstanceFactory.create(workManagerProvider)));
        // Assigned last because it reads thirteen fields set above. The argument order follows the
        // factory constructor; for example, the analytics plugin sits eighth, between the session
        // and support providers.
        component.provideSplashInteractorProvider =
                DoubleCheck.provider(new SplashInnerModule_ProvideSplashInteractorFactory(
                        component.getAppsFlyerUIDProvider,
                        component.getBrokerRepositoryProvider,
                        component.getLanguageInteractorProvider,
                        component.getPreferencesContainerProvider,
                        component.getTokenInteractorProvider,
                        component.getLokaliseCallbackProvider,
                        component.getSessionInteractorProvider,
                        component.provideSplashAnalyticsPluginProvider,
                        component.getSupportInteractorProvider,
                        component.getTokenStorageProvider,
                        component.getDeeplinkCenterProvider,
                        component.getDispatchersProvider,
                        component.providePreloginNotificationDelegateProvider));
        // The declared return type is Object, so a caller must cast to reach getLauncher and
        // getInteractor.
        return component;
    }

}

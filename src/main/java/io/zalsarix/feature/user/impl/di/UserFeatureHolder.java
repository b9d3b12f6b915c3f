/*
 * Builds the user feature's component graph from the feature container. create() looks up eight
 * dependency feature APIs, rejects any that are null, then fills a new UserComponentImpl field by
 * field: pass-through adapters for each dependency, and DoubleCheck-wrapped factories for the
 * launcher, analytics plugin and the authentication, welcome and user interactors. Assignment
 * order matters because each interactor factory reads the component's provider fields at the
 * moment it is constructed, so those fields must already hold their providers. The finished
 * component is returned as a plain Object.
 */
package io.zalsarix.feature.user.impl.di;

import java.util.Objects;

import dagger.internal.DoubleCheck;

import io.zalsarix.feature.analytics.api.di.AnalyticsFeatureApi;
import io.zalsarix.feature.language.api.di.LanguageFeatureApi;
import io.zalsarix.feature.preferences.api.di.PreferencesApi;
import io.zalsarix.feature.reactive.api.di.ReactiveApi;
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi;
import io.zalsarix.feature.session.api.di.SessionFeatureApi;
import io.zalsarix.feature.support.api.di.SupportFeatureApi;
import io.zalsarix.feature.token.api.di.TokenApi;
import io.zalsarix.feature.user.impl.di.DaggerUserComponent.UserComponentImpl;
import io.zalsarix.feature.user.impl.di.inner.UserInnerModule_ProvideAuthenticationInteractorFactory;
import io.zalsarix.feature.user.impl.di.inner.UserInnerModule_ProvideUserAnalyticsPluginFactory;
import io.zalsarix.feature.user.impl.di.inner.UserInnerModule_ProvideUserInteractorFactory;
import io.zalsarix.feature.user.impl.di.inner.UserInnerModule_ProvideWelcomeInteractorFactory;
import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.core.di.ReleasableFeatureHolder;

/**
 * Supplies create() to its ReleasableFeatureHolder base and uses the inherited container field for
 * dependency lookup.
 */
public class UserFeatureHolder extends ReleasableFeatureHolder {

    @Override
    public final Object create() {
        new DaggerUserComponent.Factory();
        // Read into a local once so every lookup below uses the same container reference.
        final FeatureContainer container = this.container;
        // One lookup per dependency; the analytics API later feeds both the gateway adapter and
        // the AppsFlyer UID adapter.
        final AnalyticsFeatureApi analyticsApi = container.getFeature(AnalyticsFeatureApi.class);
        final LanguageFeatureApi languageApi = container.getFeature(LanguageFeatureApi.class);
        final PreferencesApi preferencesApi = container.getFeature(PreferencesApi.class);
        final ReactiveApi reactiveApi = container.getFeature(ReactiveApi.class);
        final RemoteServiceFeatureApi remoteServiceFeatureApi = container.getFeature(RemoteServiceFeatureApi.class);
        final SessionFeatureApi sessionFeatureApi = container.getFeature(SessionFeatureApi.class);
        final SupportFeatureApi supportFeatureApi = container.getFeature(SupportFeatureApi.class);
        final TokenApi tokenApi = container.getFeature(TokenApi.class);

        // Every dependency API is required
        Objects.requireNonNull(analyticsApi);
        Objects.requireNonNull(languageApi);
        Objects.requireNonNull(preferencesApi);
        Objects.requireNonNull(reactiveApi);
        Objects.requireNonNull(remoteServiceFeatureApi);
        Objects.requireNonNull(sessionFeatureApi);
        Objects.requireNonNull(supportFeatureApi);
        Objects.requireNonNull(tokenApi);

        // New component per call; its provider fields stay null until the assignments below.
        final UserComponentImpl component = new UserComponentImpl();
        // The factory is a shared singleton that returns a new UserFeatureLauncherImpl on each
        // get(), and the DoubleCheck wrapper turns that into one launcher per component.
        component.launcherProvider = DoubleCheck.provider(UserModule_ProvideUserFeatureLauncherFactory.InstanceHolder.INSTANCE);
        // Kept in a local as well as the field so the plugin factory on the next statement
        // receives this adapter directly.
        final UserComponentImpl.GetAnalyticsGatewayProvider analyticsGatewayProvider =
                new UserComponentImpl.GetAnalyticsGatewayProvider(analyticsApi);
        component.analyticsGatewayProvider = analyticsGatewayProvider;
        // Must be assigned before the authentication and welcome factories, which read this field;
        // if it were still null they would be given null.
        component.userAnalyticsPluginProvider =
                DoubleCheck.provider(new UserInnerModule_ProvideUserAnalyticsPluginFactory(analyticsGatewayProvider));
        component.brokerRepositoryProvider = new UserComponentImpl.GetBrokerRepositoryProvider(remoteServiceFeatureApi);
        component.languageInteractorProvider = new UserComponentImpl.GetLanguageInteractorProvider(languageApi);
        component.sessionInteractorProvider = new UserComponentImpl.GetSessionInteractorProvider(sessionFeatureApi);
        component.supportInteractorProvider = new UserComponentImpl.GetSupportInteractorProvider(supportFeatureApi);
        component.preferencesContainerProvider = new UserComponentImpl.GetPreferencesContainerProvider(preferencesApi);
        component.appsFlyerUIDProviderProvider = new UserComponentImpl.GetAppsFlyerUIDProviderProvider(analyticsApi);
        component.tokenStorageProvider = new UserComponentImpl.GetTokenStorageProvider(tokenApi);
        // Reads eight fields that are all assigned above; moving this statement earlier would pass
        // null providers into the factory.
        component.authenticationInteractorProvider = DoubleCheck.provider(new UserInnerModule_ProvideAuthenticationInteractorFactory(
                component.brokerRepositoryProvider,
                component.languageInteractorProvider,
                component.sessionInteractorProvider,
                component.supportInteractorProvider,
                component.preferencesContainerProvider,
                component.userAnalyticsPluginProvider,
                component.appsFlyerUIDProviderProvider,
                component.tokenStorageProvider));
        // Shares five of the same providers as the authentication factory, including the one
        // cached analytics plugin provider.
        component.welcomeInteractorProvider = DoubleCheck.provider(new UserInnerModule_ProvideWelcomeInteractorFactory(
                component.preferencesContainerProvider,
                component.userAnalyticsPluginProvider,
                component.appsFlyerUIDProviderProvider,
                component.tokenStorageProvider,
                component.brokerRepositoryProvider));
        // Assigned here, just before its single consumer, the user interactor factory.
        component.rxSchedulersProviderProvider = new UserComponentImpl.GetRxSchedulersProviderProvider(reactiveApi);
        component.userInteractorProvider = DoubleCheck.provider(new UserInnerModule_ProvideUserInteractorFactory(
                component.brokerRepositoryProvider,
                component.preferencesContainerProvider,
                component.rxSchedulersProviderProvider));
        // A second call to create() builds a separate graph, so cached instances belong to each
        // returned component, not to the holder.
        return component;
    }

    /**
     * Keeps no state of its own; the container goes straight to the base class.
     */
    public UserFeatureHolder(FeatureContainer container) {
        super(container);
    }
}

/*
 * Builds the language feature's component on demand from features already registered in the shared
 * container. create() looks up six feature APIs, checks each against null, wraps them in
 * DaggerLanguageComponent's adapter providers and assigns those to the component's public fields.
 * The interactor and launcher are wrapped in DoubleCheck, so each one is built at most once per
 * component, on first request rather than inside create().
 */
package io.zalsarix.feature.language.impl.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import io.zalsarix.feature.coroutines.api.di.CoroutinesApi;
import io.zalsarix.feature.network.api.di.NetworkApi;
import io.zalsarix.feature.network.api.domain.SessionTokenInteractor;
import io.zalsarix.feature.preferences.api.di.PreferencesApi;
import io.zalsarix.feature.reactive.api.di.ReactiveApi;
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi;
import io.zalsarix.feature.token.api.di.TokenApi;
import io.zalsarix.lib.core.di.BaseFeatureHolder;
import io.zalsarix.lib.core.di.FeatureContainer;

import java.util.Objects;

import javax.inject.Inject;

public class LanguageFeatureHolder extends BaseFeatureHolder {

    /**
     * The application context is passed to the interactor through an InstanceFactory and is held
     * for the holder's whole lifetime.
     */
    public final Context context;
    @Inject
    public LanguageFeatureHolder(FeatureContainer featureContainer, Context context) {
        super(featureContainer);
        this.context = context;
    }

    @Override
    public final Object create()  {
        new DaggerLanguageComponent.Factory();
        // container is inherited from BaseFeatureHolder and set by the super constructor.
        FeatureContainer container = this.container;
        CoroutinesApi coroutinesApi = container.getFeature(CoroutinesApi.class);
        NetworkApi networkApi = container.getFeature(NetworkApi.class);
        PreferencesApi preferencesApi = container.getFeature(PreferencesApi.class);
        ReactiveApi reactiveApi = container.getFeature(ReactiveApi.class);
        RemoteServiceFeatureApi remoteServiceFeatureApi = container.getFeature(RemoteServiceFeatureApi.class);
        TokenApi tokenApi = container.getFeature(TokenApi.class);
        Context context = this.context;
        // These checks run before any wiring, so a missing dependency fails with a
        // NullPointerException here and no half-filled component is returned.
        Objects.requireNonNull(context);
        Objects.requireNonNull(coroutinesApi);
        Objects.requireNonNull(networkApi);
        Objects.requireNonNull(preferencesApi);
        Objects.requireNonNull(reactiveApi);
        Objects.requireNonNull(remoteServiceFeatureApi);
        Objects.requireNonNull(tokenApi);
        DaggerLanguageComponent.LanguageComponentImpl component = new DaggerLanguageComponent.LanguageComponentImpl();
        component.sessionTokenInteractorProvider =
                new DaggerLanguageComponent.LanguageComponentImpl.GetSessionTokenInteractorProvider(networkApi);
        // This InstanceFactory returns the same context object on every get(). The cast matches
        // the parameter type the interactor factory declares.
        InstanceFactory contextFactory = (InstanceFactory) InstanceFactory.create(context);
        DaggerLanguageComponent.LanguageComponentImpl.GetPreferencesContainerProvider preferencesContainerProvider =
                new DaggerLanguageComponent.LanguageComponentImpl.GetPreferencesContainerProvider(preferencesApi);
        component.preferencesContainerProvider = preferencesContainerProvider;
        DaggerLanguageComponent.LanguageComponentImpl.GetBrokerRepositoryProvider brokerRepositoryProvider =
                new DaggerLanguageComponent.LanguageComponentImpl.GetBrokerRepositoryProvider(remoteServiceFeatureApi);
        component.brokerRepositoryProvider = brokerRepositoryProvider;
        DaggerLanguageComponent.LanguageComponentImpl.GetDispatchersProviderProvider dispatchersProviderProvider =
                new DaggerLanguageComponent.LanguageComponentImpl.GetDispatchersProviderProvider(coroutinesApi);
        component.dispatchersProviderProvider = dispatchersProviderProvider;
        DaggerLanguageComponent.LanguageComponentImpl.GetTokenStorageProvider tokenStorageProvider =
                new DaggerLanguageComponent.LanguageComponentImpl.GetTokenStorageProvider(tokenApi);
        component.tokenStorageProvider = tokenStorageProvider;
        // The adapter is read back from the field so the interactor factory captures the one
        // already assigned. The factory stores provider references when it is constructed, so
        // every assignment above must come before it, or it would hold null and fail on its first
        // get().
        Provider<SessionTokenInteractor> sessionTokenInteractorProvider = component.sessionTokenInteractorProvider;
        // With DoubleCheck, the first getLanguageInteractor call builds the interactor and later
        // calls return that same instance.
        component.languageInteractorProvider = DoubleCheck.provider(new LanguageModule_ProvideLanguageInteractorFactory(
                sessionTokenInteractorProvider, contextFactory, preferencesContainerProvider, brokerRepositoryProvider,
                dispatchersProviderProvider, tokenStorageProvider));
        // The launcher factory takes no dependencies and is a shared static instance. DoubleCheck
        // still caches one launcher per component.
        component.languageLauncherProvider =
                DoubleCheck.provider(LanguageModule_ProvideLanguageLauncherFactory.InstanceHolder.INSTANCE);
        return component;
    }

}

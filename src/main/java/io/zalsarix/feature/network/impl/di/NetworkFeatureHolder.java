/*
 * Builds the network feature's component on request. It combines the injected Android context,
 * application details and Exterminatus with the parser, preferences and token APIs taken from the
 * shared FeatureContainer. create fills every field of a fresh NetworkComponentImpl: objects built
 * here are wrapped in DoubleCheck so each is made once per component, and other features' objects
 * go through pass-through providers. Each provider is assigned before it is handed to the
 * factories that depend on it, which fixes the order of the steps.
 */
package io.zalsarix.feature.network.impl.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import io.zalsarix.feature.network.impl.domain.Exterminatus;
import io.zalsarix.feature.parser.api.di.ParserApi;
import io.zalsarix.feature.preferences.api.di.PreferencesApi;
import io.zalsarix.feature.token.api.di.TokenApi;
import io.zalsarix.lib.core.di.BaseFeatureHolder;
import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.entity.models.ApplicationDetails;

import javax.inject.Inject;

/**
 * Keeps the three injected values for create, which builds a new component each time it is called.
 */
public class NetworkFeatureHolder extends BaseFeatureHolder {
    public final Context context;
    public final ApplicationDetails applicationDetails;
    public final Exterminatus exterminatus;

    @Inject
    public NetworkFeatureHolder(
            FeatureContainer container, Context context,
            ApplicationDetails applicationDetails, Exterminatus exterminatus) {
        super(container);
        this.context = context;
        this.applicationDetails = applicationDetails;
        this.exterminatus = exterminatus;
    }

    @Override
    public final Object create() {
        new DaggerNetworkComponent.Factory();

        FeatureContainer featureContainer = this.container;
        // Features are looked up at build time, so the parser, preferences and token features must
        // already be obtainable from the container when the network component is created.
        ParserApi api = featureContainer.getFeature(ParserApi.class);
        PreferencesApi api2 = featureContainer.getFeature(PreferencesApi.class);
        TokenApi api3 = featureContainer.getFeature(TokenApi.class);

        // These getClass calls act as null checks: a null input throws NullPointerException here,
        // before a partly wired component can be returned.
        context.getClass();
        applicationDetails.getClass();
        exterminatus.getClass();
        api.getClass();
        api2.getClass();
        api3.getClass();

        // Wire the component's providers in dependency order
        DaggerNetworkComponent.NetworkComponentImpl impl = new DaggerNetworkComponent.NetworkComponentImpl();
        impl.urlProducer = DoubleCheck.provider(NetworkModule_ProvideUrlProducerFactory.InstanceHolder.INSTANCE);
        impl.loggingInterceptor = DoubleCheck.provider(NetworkModule_ProvideHttpLoggingInterceptorFactory.InstanceHolder.INSTANCE);
        // Existing objects are wrapped in InstanceFactory so module factories can take them as
        // providers.
        InstanceFactory detailsFactory = (InstanceFactory) InstanceFactory.create(applicationDetails);
        impl.versionInterceptor = DoubleCheck.provider(new NetworkModule_ProvideVersionInterceptorFactory(detailsFactory));
        DaggerNetworkComponent.NetworkComponentImpl.GetPreferencesContainerProvider preferencesProvider =
                new DaggerNetworkComponent.NetworkComponentImpl.GetPreferencesContainerProvider(api2);
        impl.preferencesContainer = preferencesProvider;
        impl.languageInterceptor = DoubleCheck.provider(new NetworkModule_ProvideLanguageInterceptorFactory(preferencesProvider));
        InstanceFactory contextFactory = impl.contextFactory = (InstanceFactory) InstanceFactory.create(context);
        impl.trackingInterceptor = DoubleCheck.provider(new NetworkModule_ProvideTrackingInterceptorFactory(contextFactory));
        DaggerNetworkComponent.NetworkComponentImpl.GetGsonProvider gsonProvider =
                new DaggerNetworkComponent.NetworkComponentImpl.GetGsonProvider(api);
        impl.gson = gsonProvider;
        // errorMapper must be assigned here because the HTTP client producer and inner client
        // factories below read impl.errorMapper; moving this line after them would pass them null.
        Provider errorMapperProvider = impl.errorMapper = DoubleCheck.provider(new NetworkModule_ProvideErrorMapperFactory(gsonProvider));
        Provider exceptionInterceptorProvider = impl.exceptionInterceptor = DoubleCheck.provider(
                new NetworkModule_ProvideExceptionInterceptorFactory(impl.contextFactory, errorMapperProvider));
        impl.httpClientProducer = DoubleCheck.provider(new NetworkModule_ProvideHttpClientProducerFactory(
                impl.loggingInterceptor, impl.versionInterceptor, impl.languageInterceptor,
                impl.trackingInterceptor, exceptionInterceptorProvider, impl.errorMapper));
        impl.tokenStorage = new DaggerNetworkComponent.NetworkComponentImpl.GetTokenStorageProvider(api3);
        InstanceFactory exterminatusFactory = (InstanceFactory) InstanceFactory.create(exterminatus);
        // A chain starts here: the inner client feeds the token repository, which feeds the
        // session token interactor, which feeds the main interceptor; only after that come the
        // user and image clients that take the main interceptor.
        Provider innerClientProvider = impl.innerUserHttpClient = DoubleCheck.provider(new NetworkModule_ProvideInnerUserHttpClientFactory(
                impl.loggingInterceptor, impl.versionInterceptor, impl.languageInterceptor, impl.tokenStorage,
                impl.errorMapper, impl.exceptionInterceptor, exterminatusFactory));
        Provider tokenRepositoryProvider = impl.tokenRepository = DoubleCheck.provider(
                new NetworkModule_ProvideTokenRepositoryFactory(impl.gson, innerClientProvider, impl.urlProducer));
        Provider sessionTokenProvider = impl.sessionTokenInteractor = DoubleCheck.provider(
                new NetworkModule_ProvideSessionTokenInteractorFactory(impl.tokenStorage, tokenRepositoryProvider));
        Provider mainInterceptorProvider = impl.mainInterceptor = DoubleCheck.provider(
                new NetworkModule_ProvideMainInterceptorFactory(impl.tokenStorage, sessionTokenProvider, impl.errorMapper));
        impl.userHttpClient = DoubleCheck.provider(new NetworkModule_ProvideUserHttpClientFactory(
                impl.loggingInterceptor, impl.versionInterceptor, mainInterceptorProvider,
                impl.languageInterceptor, impl.trackingInterceptor, impl.exceptionInterceptor));
        // The image client takes only the main and exception interceptors, so it is built without
        // the logging, version, language or tracking interceptors.
        impl.imageHttpClient = DoubleCheck.provider(new NetworkModule_ProvideImageHttpClientFactory(impl.mainInterceptor, impl.exceptionInterceptor));
        DaggerNetworkComponent.NetworkComponentImpl.GetJsonProvider jsonProvider =
                new DaggerNetworkComponent.NetworkComponentImpl.GetJsonProvider(api);
        impl.json = jsonProvider;
        impl.remoteApiCreator = DoubleCheck.provider(new NetworkModule_ProvideRemoteApiCreatorFactory(
                impl.userHttpClient, impl.urlProducer, impl.gson, impl.httpClientProducer, jsonProvider));
        // The request repeater factory takes no inputs and uses its shared InstanceHolder
        // instance, like the URL producer and logging interceptor factories.
        impl.requestRepeater = DoubleCheck.provider(NetworkModule_ProvideRequestRepeaterFactory.InstanceHolder.INSTANCE);
        return impl;
    }
}

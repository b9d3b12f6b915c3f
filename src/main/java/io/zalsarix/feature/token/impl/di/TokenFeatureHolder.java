/*
 * Assembles the token component from the feature container and the injected Context. create()
 * first fetches the four feature APIs it depends on and rejects any null. It then wires adapter
 * providers into two memoized providers: first the secure credentials storage, then the token
 * storage that consumes it. The order matters because each factory constructor captures component
 * fields that must already be set.
 */
package io.zalsarix.feature.token.impl.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import io.zalsarix.feature.access.file.api.di.FileAccessApi;
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi;
import io.zalsarix.feature.parser.api.di.ParserApi;
import io.zalsarix.feature.preferences.api.di.PreferencesApi;
import io.zalsarix.lib.core.di.BaseFeatureHolder;
import io.zalsarix.lib.core.di.FeatureContainer;

import java.util.Objects;

import javax.inject.Inject;

public class TokenFeatureHolder extends BaseFeatureHolder {

    public final Context context;

    @Inject
    public TokenFeatureHolder(FeatureContainer container,
                              Context context) {

        super(container);
        this.context=context;
    }

    @Override
    public final Object create() {
        new DaggerTokenComponent.Factory();
        // Looks up each dependency through the container inherited from BaseFeatureHolder; all
        // four must be registered there.
        CoroutinesApi coroutinesApi = container.getFeature(CoroutinesApi.class);
        FileAccessApi fileAccessApi = container.getFeature(FileAccessApi.class);
        ParserApi parserApi = container.getFeature(ParserApi.class);
        PreferencesApi preferencesApi = container.getFeature(PreferencesApi.class);
        // These checks throw before any component field is set, so a missing feature never leaves
        // a half-wired component behind.
        Objects.requireNonNull(context);
        Objects.requireNonNull(coroutinesApi);
        Objects.requireNonNull(fileAccessApi);
        Objects.requireNonNull(parserApi);
        Objects.requireNonNull(preferencesApi);

        DaggerTokenComponent.TokenComponentImpl component = new DaggerTokenComponent.TokenComponentImpl();
        component.contextFactory = (InstanceFactory) InstanceFactory.create(context);
        component.preferencesContainerProvider = new DaggerTokenComponent.TokenComponentImpl.GetPreferencesContainerProvider(preferencesApi);
        component.dispatchersProviderProvider = new DaggerTokenComponent.TokenComponentImpl.GetDispatchersProviderProvider(coroutinesApi);
        component.secureFileAccessProvider = new DaggerTokenComponent.TokenComponentImpl.GetSecureFileAccessProvider(fileAccessApi);
        component.jsonProvider = new DaggerTokenComponent.TokenComponentImpl.GetJsonProvider(parserApi);
        // This must be assigned before tokenStorageProvider because the token storage factory
        // receives it; assigning it later would pass null.
        component.backendCredentialsSecureStorageProvider = DoubleCheck.provider(new TokenModule_ProvideBackendCredentialsSecureStorageFactory(
                component.dispatchersProviderProvider,
                component.secureFileAccessProvider,
                component.jsonProvider
        ));
        // Both providers are wrapped in DoubleCheck, so within one component the secure storage
        // and the token storage are each built once, on first request.
        component.tokenStorageProvider = DoubleCheck.provider(new TokenModule_ProvideTokenStorageFactory(
                component.contextFactory,
                component.preferencesContainerProvider,
                component.backendCredentialsSecureStorageProvider
        ));
        return component;
    }

}

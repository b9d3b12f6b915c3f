/*
 * Builds and wires a remote config component using the NetworkApi feature taken from the shared
 * container.
 */
package io.zalsarix.feature.remote.config.impl.di;

import dagger.internal.DoubleCheck;

import io.zalsarix.feature.network.api.di.NetworkApi;
import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.core.di.ReleasableFeatureHolder;

public class RemoteConfigFeatureHolder extends ReleasableFeatureHolder {

    public RemoteConfigFeatureHolder(FeatureContainer container) {

        super(container);

    }


    @Override
    public final Object create() {
        new DaggerRemoteConfigComponent.Factory();
        // NetworkApi must already be obtainable from the container, because the creator provider
        // wraps it for later lookups.
        NetworkApi networkApi = container.getFeature(NetworkApi.class);
        DaggerRemoteConfigComponent.RemoteConfigComponentImpl component = new DaggerRemoteConfigComponent.RemoteConfigComponentImpl();
        // The creator provider is assigned before the interactor factory is built because that
        // factory captures the provider reference at construction. Reversing the two steps would
        // hand the factory null.
        component.providePlatformInfoTokenStorageProvider = new DaggerRemoteConfigComponent.RemoteConfigComponentImpl.GetRemoteApiCreatorProvider(networkApi);
        component.provideRemoteConfigInteractorProvider = DoubleCheck.provider(new RemoteConfigModule_ProvideRemoteConfigInteractorFactory(component.providePlatformInfoTokenStorageProvider));
        component.provideFirebaseRemoteConfigInteractorProvider = DoubleCheck.provider(RemoteConfigModule_ProvideFirebaseRemoteConfigInteractorFactory.InstanceHolder.INSTANCE);
        return component;
    }
}

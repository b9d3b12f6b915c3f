package io.zalsarix.feature.remote.service.impl.di;

import dagger.Component;

import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi;

/**
 * Exposes the remote repositories; assembled by RemoteServiceFeatureHolder.create.
 */
@Component
public interface RemoteServiceComponent extends RemoteServiceFeatureApi {

    @Component.Factory
    interface Factory {
    }
}

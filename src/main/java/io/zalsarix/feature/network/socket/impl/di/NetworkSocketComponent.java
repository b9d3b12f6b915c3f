/*
 * Declares the singleton-scoped component type that extends NetworkSocketFeatureApi; its nested
 * factory declares no methods.
 */
package io.zalsarix.feature.network.socket.impl.di;

import dagger.Component;

import io.zalsarix.feature.network.socket.api.di.NetworkSocketFeatureApi;

import javax.inject.Singleton;

/**
 * Dagger component
 */

@Component(  )
@Singleton
public interface NetworkSocketComponent extends NetworkSocketFeatureApi {

    @Component.Factory
    interface Factory {
    }
}

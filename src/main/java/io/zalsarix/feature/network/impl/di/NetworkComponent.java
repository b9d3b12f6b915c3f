/*
 * Declares the network feature's singleton-scoped Dagger component, which exposes NetworkApi, with
 * an empty nested factory type.
 */
package io.zalsarix.feature.network.impl.di;

import dagger.Component;

import io.zalsarix.feature.network.api.di.NetworkApi;

import javax.inject.Singleton;

@Component
@Singleton
public interface NetworkComponent extends NetworkApi {

    @Component.Factory
    interface Factory {
    }


}

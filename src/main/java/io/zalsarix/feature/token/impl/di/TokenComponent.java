/*
 * Singleton-scoped token component that exposes TokenApi and has an empty factory interface.
 */
package io.zalsarix.feature.token.impl.di;

import dagger.Component;

import io.zalsarix.feature.token.api.di.TokenApi;

import javax.inject.Singleton;

@Singleton
@Component
public interface TokenComponent extends TokenApi{

     @Component.Factory
     interface Factory {
    }
}

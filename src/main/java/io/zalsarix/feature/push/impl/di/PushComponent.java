/*
 * Dagger component contract for push, singleton-scoped, exposing what PushInnerApi declares.
 */
package io.zalsarix.feature.push.impl.di;

import dagger.Component;

import io.zalsarix.feature.push.impl.di.inner.PushInnerApi;

import javax.inject.Singleton;

@Singleton
@Component
public interface PushComponent extends PushInnerApi {
    @Component.Factory
    interface Factory {
    }
}

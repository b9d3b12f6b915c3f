/*
 * Dagger component at PerFeature scope exposing the UserInnerApi getters; its Factory declares no
 * methods.
 */
package io.zalsarix.feature.user.impl.di;

import dagger.Component;

import io.zalsarix.feature.user.impl.di.inner.UserInnerApi;
import io.zalsarix.lib.core.di.scope.PerFeature;

@Component()
@PerFeature()
public interface UserComponent extends UserInnerApi {

    @Component.Factory
    interface Factory {
    }
}

/*
 * Per-feature Dagger component exposing BottomNavigationApi; its empty Factory interface is
 * implemented by DaggerBottomNavigationComponent.Factory.
 */
package io.zalsarix.lib.bottom.navigation.di;

import dagger.Component;

import io.zalsarix.lib.bottom.navigation.api.BottomNavigationApi;
import io.zalsarix.lib.core.di.scope.PerFeature;

@PerFeature
@Component
public interface BottomNavigationComponent extends BottomNavigationApi {

    @Component.Factory
    interface Factory {
    }
}

package io.zalsarix.feature.splash.impl.di;

import dagger.Component;

import io.zalsarix.feature.splash.impl.di.inner.SplashInnerApi;
import io.zalsarix.lib.core.di.scope.PerFeature;

/**
 * The SplashComponent is the component managing dependency injections in the
 * "splash" module
 */
@Component
@PerFeature
public interface SplashComponent extends SplashInnerApi {

    /**
     * No factory method is declared. SplashFeatureHolder assembles the component itself.
     */
    @Component.Factory
    interface Factory {
    }

}

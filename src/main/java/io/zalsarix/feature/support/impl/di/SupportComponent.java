package io.zalsarix.feature.support.impl.di;

import dagger.Component;

import io.zalsarix.feature.support.api.di.SupportFeatureApi;

import javax.inject.Singleton;

/**
 * The support component exposes exactly SupportFeatureApi; its factory takes no inputs.
 */
@Singleton
@Component
public interface SupportComponent extends SupportFeatureApi {

    @Component.Factory
    interface Factory {
    }
}

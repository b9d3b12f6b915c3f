package io.zalsarix.feature.analytics.impl.di;

import dagger.Component;

import io.zalsarix.feature.analytics.api.di.AnalyticsFeatureApi;

import javax.inject.Singleton;

/**
 * The analytics component exposes exactly AnalyticsFeatureApi; its factory takes no inputs.
 */
@Singleton
@Component
public interface AnalyticsComponent extends AnalyticsFeatureApi {

    @Component.Factory
    interface Factory {
    }
}

/*
 * A singleton-scoped component contract that exposes LokaliseFeatureApi and is built through an
 * empty factory.
 */
package io.zalsarix.feature.lokalise.impl.di;

import dagger.Component;

import io.zalsarix.feature.lokalise.api.di.LokaliseFeatureApi;

import javax.inject.Singleton;

@Singleton
@Component
public interface LokaliseComponent extends LokaliseFeatureApi {

    @Component.Factory
    interface Factory {
    }
}

package io.zalsarix.feature.deeplink.impl.di;

import dagger.Component;

import io.zalsarix.feature.deeplink.api.di.DeeplinkApi;

/**
 * Component for the deeplink feature API; DeeplinkFeatureHolder builds the implementation directly.
 */
@Component
public interface DeeplinkComponent extends DeeplinkApi {

    @Component.Factory
    interface Factory {
    }
}

package io.zalsarix.feature.deeplink.impl.di;

import dagger.Component;

import io.zalsarix.feature.deeplink.api.di.DeeplinkApi;
import io.zalsarix.lib.core.di.scope.PerFeature;

/**
 * Component for the deeplink feature API; DeeplinkFeatureHolder builds the implementation directly.
 */
@Component
@PerFeature
public interface DeeplinkComponent extends DeeplinkApi {

    @Component.Factory
    interface Factory {
    }
}

/*
 * Dagger component interface for the banner feature, scoped per feature and exposing what
 * BannerFeatureApi declares.
 */
package io.zalsarix.feature.banner.impl.di;

import dagger.Component;

import io.zalsarix.feature.banner.api.di.BannerFeatureApi;
import io.zalsarix.lib.core.di.scope.PerFeature;

@PerFeature
@Component
public interface BannerComponent extends BannerFeatureApi{

    @Component.Factory
    interface Factory {
    }

}

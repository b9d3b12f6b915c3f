/*
 * Declares the root feature's Dagger component with the per-feature scope; it exposes the
 * RootFeatureApi contract and an empty factory interface.
 */
package io.zalsarix.feature.root.impl.di;

import dagger.Component;

import io.zalsarix.feature.root.api.di.RootFeatureApi;
import io.zalsarix.lib.core.di.scope.PerFeature;

@PerFeature
@Component
public interface RootComponent extends RootFeatureApi {

    @Component.Factory
    interface Factory {
    }

}

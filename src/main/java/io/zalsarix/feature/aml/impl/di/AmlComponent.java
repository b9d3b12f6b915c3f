/*
 * Declares the feature's dependency graph with per-feature scope, exposing the accessors declared
 * in AmlInnerApi.
 */
package io.zalsarix.feature.aml.impl.di;

import dagger.Component;

import io.zalsarix.feature.aml.impl.di.inner.AmlInnerApi;
import io.zalsarix.lib.core.di.scope.PerFeature;

@Component()
@PerFeature
public interface AmlComponent extends AmlInnerApi {

    @Component.Factory
    interface Factory {

    }
}

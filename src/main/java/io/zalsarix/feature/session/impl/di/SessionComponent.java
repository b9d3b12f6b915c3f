/*
 * Declares the session feature's Dagger component with the per-feature scope; it exposes
 * SessionFeatureApi and an empty factory interface.
 */
package io.zalsarix.feature.session.impl.di;

import dagger.Component;

import io.zalsarix.feature.session.api.di.SessionFeatureApi;
import io.zalsarix.lib.core.di.scope.PerFeature;

@PerFeature
@Component
public interface SessionComponent extends SessionFeatureApi {

    @Component.Factory
    interface Factory {
    }

}

/*
 * Declares the feature-scoped component that exposes the inner two-factor API, with a factory
 * interface that declares no methods.
 */
package io.zalsarix.feature.twofa.impl.di;

import dagger.Component;

import io.zalsarix.feature.twofa.impl.di.inner.TwoFaInnerApi;
import io.zalsarix.lib.core.di.scope.PerFeature;

@Component
@PerFeature
public interface TwoFAComponent extends TwoFaInnerApi {

    @Component.Factory
    interface Factory {
    }
}

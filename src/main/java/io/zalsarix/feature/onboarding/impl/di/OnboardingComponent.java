/*
 * Declares the per-feature-scoped Dagger component that exposes the onboarding inner API; its
 * factory interface declares no methods.
 */
package io.zalsarix.feature.onboarding.impl.di;

import dagger.Component;

import io.zalsarix.feature.onboarding.impl.di.inner.OnboardingInnerApi;
import io.zalsarix.lib.core.di.scope.PerFeature;

/**
 * Component for Onboarding feature API
 */
@Component
@PerFeature
public interface OnboardingComponent extends OnboardingInnerApi {
    @Component.Factory
    interface Factory {
    }

}

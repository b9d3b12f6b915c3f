/*
 * Declares the onboarding Dagger module; it holds no provider methods.
 */
package io.zalsarix.feature.onboarding.impl.di;

import dagger.Module;

@Module
public class OnboardingModule {
}

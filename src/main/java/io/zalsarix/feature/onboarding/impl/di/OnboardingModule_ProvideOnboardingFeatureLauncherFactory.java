/*
 * Supplies OnboardingFeatureLauncherImpl to the component through a stateless factory with one
 * shared instance.
 */
package io.zalsarix.feature.onboarding.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.onboarding.impl.launcher.OnboardingFeatureLauncherImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingModule_ProvideOnboardingFeatureLauncherFactory implements Factory {
  @Override
  public final Object get() {
    // Builds a new launcher on every call; the single instance per component comes from the
    // DoubleCheck wrapper applied in OnboardingFeatureHolder.
    return new OnboardingFeatureLauncherImpl();
  }

  public static final class InstanceHolder {
    public static final OnboardingModule_ProvideOnboardingFeatureLauncherFactory INSTANCE = new OnboardingModule_ProvideOnboardingFeatureLauncherFactory();
  }
}

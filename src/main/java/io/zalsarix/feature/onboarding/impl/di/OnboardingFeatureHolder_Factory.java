/*
 * Creates OnboardingFeatureHolder instances for Dagger, reading the container from its provider at
 * each get.
 */
package io.zalsarix.feature.onboarding.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.lib.core.di.FeatureContainer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingFeatureHolder_Factory implements Factory {
  public final Provider<FeatureContainer> containerProvider;

  public OnboardingFeatureHolder_Factory(Provider<FeatureContainer> containerProvider) {
    this.containerProvider = containerProvider;
  }

  @Override
  public final Object get() {
    // Nothing is cached: each get returns a new holder, taking whatever container the provider
    // supplies at that moment.
    return new OnboardingFeatureHolder(containerProvider.get());
  }
}

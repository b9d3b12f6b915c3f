/*
 * Builds a new SplashFeatureHolder on every get() from a FeatureContainer and a
 * WorkManagerProvider taken from its two providers; nothing is cached here.
 */
package io.zalsarix.feature.splash.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.lib.android.WorkManagerProvider;
import io.zalsarix.lib.core.di.FeatureContainer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashFeatureHolder_Factory implements Factory<SplashFeatureHolder> {
  public final Provider<FeatureContainer> featureContainerProvider;

  public final Provider<WorkManagerProvider> workManagerProvider;

  public SplashFeatureHolder_Factory(Provider<FeatureContainer> featureContainerProvider,
      Provider<WorkManagerProvider> workManagerProvider) {
    this.featureContainerProvider = featureContainerProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public SplashFeatureHolder get() {
    // The container is read first, matching the holder constructor's parameter order.
    return new SplashFeatureHolder(featureContainerProvider.get(), workManagerProvider.get());
  }
}

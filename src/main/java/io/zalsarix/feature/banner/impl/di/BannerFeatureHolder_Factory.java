/*
 * Creates a new BannerFeatureHolder on each get() call, taking the container from its provider at
 * call time.
 */
package io.zalsarix.feature.banner.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.lib.core.di.FeatureContainer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BannerFeatureHolder_Factory implements Factory {
  public final Provider<FeatureContainer> containerProvider;

  public BannerFeatureHolder_Factory(Provider<FeatureContainer> containerProvider) {
    this.containerProvider = containerProvider;
  }

  @Override
  public final Object get() {
    // No caching happens here, so each call returns a separate holder.
    return new BannerFeatureHolder(containerProvider.get());
  }
}

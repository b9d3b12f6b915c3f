/*
 * Provides LokaliseFeatureHolder instances by reading the shared feature container from a
 * provider.
 */
package io.zalsarix.feature.lokalise.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.lib.core.di.FeatureContainer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LokaliseFeatureHolder_Factory implements Factory {
  public final Provider<FeatureContainer> containerProvider;

  public LokaliseFeatureHolder_Factory(Provider<FeatureContainer> containerProvider) {
    this.containerProvider = containerProvider;
  }

  @Override
  public final Object get() {
    // The container provider is queried again on each call, and a fresh holder is returned every
    // time.
    return new LokaliseFeatureHolder(containerProvider.get());
  }
}

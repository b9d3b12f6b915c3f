/*
 * Dagger factory that builds a new RootFeatureHolder on every get call, reading the
 * FeatureContainer from the stored provider at that moment rather than at construction.
 */
package io.zalsarix.feature.root.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.lib.core.di.FeatureContainer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RootFeatureHolder_Factory implements Factory<RootFeatureHolder> {
  public final Provider<FeatureContainer> containerProvider;

  /**
   * The provider is only stored here and is not queried until get runs.
   */
  public RootFeatureHolder_Factory(Provider<FeatureContainer> containerProvider) {
    this.containerProvider = containerProvider;
  }

  @Override
  public final RootFeatureHolder get() {
    return new RootFeatureHolder(containerProvider.get());
  }
}

/*
 * Dagger factory that builds a new ScannerFeatureHolder on every get call, reading the
 * FeatureContainer from the stored provider at that moment rather than when the factory is
 * constructed.
 */
package io.zalsarix.feature.scanner.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.lib.core.di.FeatureContainer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScannerFeatureHolder_Factory implements Factory<ScannerFeatureHolder> {
  public final Provider<FeatureContainer> containerProvider;

  /**
   * The provider is only stored here and is not queried until get runs.
   */
  public ScannerFeatureHolder_Factory(Provider<FeatureContainer> containerProvider) {
    this.containerProvider = containerProvider;
  }

  @Override
  public final ScannerFeatureHolder get() {
    return new ScannerFeatureHolder(containerProvider.get());
  }
}

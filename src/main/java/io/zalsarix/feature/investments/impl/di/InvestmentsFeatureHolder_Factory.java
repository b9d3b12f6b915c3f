/*
 * Dagger factory that creates a new InvestmentsFeatureHolder on every get call. It passes in
 * whatever container its provider returns at that moment and keeps no instance of its own.
 */
package io.zalsarix.feature.investments.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.lib.core.di.FeatureContainer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InvestmentsFeatureHolder_Factory implements Factory {
  public final Provider<FeatureContainer> containerProvider;

  public InvestmentsFeatureHolder_Factory(Provider<FeatureContainer> containerProvider) {
    this.containerProvider = containerProvider;
  }

  @Override
  public final Object get() {
    return new InvestmentsFeatureHolder(containerProvider.get());
  }
}

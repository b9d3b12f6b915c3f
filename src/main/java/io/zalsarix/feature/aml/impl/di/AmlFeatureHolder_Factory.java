/*
 * Lets the DI graph build an AmlFeatureHolder by pulling the FeatureContainer from its provider.
 */
package io.zalsarix.feature.aml.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.lib.core.di.FeatureContainer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AmlFeatureHolder_Factory implements Factory<AmlFeatureHolder> {
  public final Provider<FeatureContainer> containerProvider;

  public AmlFeatureHolder_Factory(Provider<FeatureContainer> containerProvider) {
    this.containerProvider = containerProvider;
  }

  @Override
  public final AmlFeatureHolder get() {
    // The container is fetched on each get() and a new holder is built each time, so every call
    // returns a distinct AmlFeatureHolder.
    FeatureContainer container = containerProvider.get();
    return new AmlFeatureHolder(container);
  }
}

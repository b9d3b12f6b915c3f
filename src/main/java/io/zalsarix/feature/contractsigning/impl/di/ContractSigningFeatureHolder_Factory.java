/*
 * Dagger factory that builds a ContractSigningFeatureHolder from a container provider. Nothing is
 * cached, so each get() asks the provider again and returns a new holder.
 */
package io.zalsarix.feature.contractsigning.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.lib.core.di.FeatureContainer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContractSigningFeatureHolder_Factory implements Factory {
  // The container is resolved lazily in get(), not in the constructor, so it only has to be
  // available once a holder is requested.
  public final Provider<FeatureContainer> containerProvider;

  public ContractSigningFeatureHolder_Factory(Provider<FeatureContainer> containerProvider) {
    this.containerProvider = containerProvider;
  }

  @Override
  public Object get() {
    FeatureContainer container = containerProvider.get();
    return new ContractSigningFeatureHolder(container);
  }
}

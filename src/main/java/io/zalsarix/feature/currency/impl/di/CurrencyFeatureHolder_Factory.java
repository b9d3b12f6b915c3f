/*
 * Dagger factory producing a CurrencyFeatureHolder. Each get() pulls the container from its
 * provider and returns a new holder, with no caching.
 */
package io.zalsarix.feature.currency.impl.di;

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
public final class CurrencyFeatureHolder_Factory implements Factory {
  // Kept as a provider so the container is looked up only when get() is called.
  public final Provider<FeatureContainer> containerProvider;

  public CurrencyFeatureHolder_Factory(Provider<FeatureContainer> containerProvider) {
    this.containerProvider = containerProvider;
  }

  @Override
  public Object get() {
    FeatureContainer container = containerProvider.get();
    return new CurrencyFeatureHolder(container);
  }
}

/*
 * Dagger factory that builds a new DebugFeatureHolder from the FeatureContainer supplied by its
 * single provider each time get() is called, keeping no instance between calls.
 */
package io.zalsarix.feature.debug.impl.di;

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
    "KotlinInternalInJava",
    "cast"
})
public final class DebugFeatureHolder_Factory implements Factory {
  public final Provider<FeatureContainer> containerProvider;

  public DebugFeatureHolder_Factory(Provider<FeatureContainer> containerProvider) {
    this.containerProvider = containerProvider;
  }

  @Override
  public final Object get() {
    // The container is resolved on every call rather than at construction.
    FeatureContainer container = containerProvider.get();
    return new DebugFeatureHolder(container);
  }
}

/*
 * Creates a ReactiveFeatureHolder bound to the FeatureContainer supplied by its provider. Each get
 * resolves the container again and constructs a new holder, so callers that need one shared holder
 * must scope or cache this factory themselves.
 */
package io.zalsarix.feature.reactive.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.lib.core.di.FeatureContainer;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReactiveFeatureHolder_Factory implements Factory {
  public final Provider<FeatureContainer> containerProvider;

  public ReactiveFeatureHolder_Factory(Provider<FeatureContainer> containerProvider) {
    this.containerProvider = containerProvider;
  }

  @Override
  public final Object get() {
    FeatureContainer container = containerProvider.get();
    return new ReactiveFeatureHolder(container);
  }
}

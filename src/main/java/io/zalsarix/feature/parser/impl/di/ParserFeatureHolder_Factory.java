/*
 * Builds a new ParserFeatureHolder on each get call. It asks the container provider for the
 * FeatureContainer at that moment rather than at construction, and it keeps no holder it has made.
 */
package io.zalsarix.feature.parser.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.lib.core.di.FeatureContainer;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ParserFeatureHolder_Factory implements Factory {
  public final Provider<FeatureContainer> containerProvider;

  public ParserFeatureHolder_Factory(Provider<FeatureContainer> containerProvider) {
    this.containerProvider = containerProvider;
  }

  @Override
  public final Object get() {
    FeatureContainer container = containerProvider.get();
    return new ParserFeatureHolder(container);
  }
}

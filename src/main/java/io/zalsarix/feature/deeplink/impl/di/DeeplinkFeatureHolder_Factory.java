/*
 * Dagger factory that builds a DeeplinkFeatureHolder from two providers, one for the feature
 * container and one for the lazy listener set.
 */
package io.zalsarix.feature.deeplink.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.deeplink.impl.models.LazyDeeplinkListenerSet;
import io.zalsarix.lib.core.di.FeatureContainer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeeplinkFeatureHolder_Factory implements Factory {
  public final Provider<FeatureContainer> containerProvider;

  public final Provider<LazyDeeplinkListenerSet> deeplinkListenerSetProvider;

  public DeeplinkFeatureHolder_Factory(Provider<FeatureContainer> containerProvider,
      Provider<LazyDeeplinkListenerSet> deeplinkListenerSetProvider) {
    this.containerProvider = containerProvider;
    this.deeplinkListenerSetProvider = deeplinkListenerSetProvider;
  }

  @Override
  public final Object get() {
    // Each call reads both providers and constructs a fresh holder. Any caching of the holder, or
    // of what its providers return, is up to whoever supplies those providers.
    return new DeeplinkFeatureHolder(containerProvider.get(), deeplinkListenerSetProvider.get());
  }
}

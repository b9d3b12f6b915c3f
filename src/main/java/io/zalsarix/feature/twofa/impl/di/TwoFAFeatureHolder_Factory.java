/*
 * Builds a TwoFAFeatureHolder on request, taking its FeatureContainer from the supplied provider.
 */
package io.zalsarix.feature.twofa.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.lib.core.di.FeatureContainer;

/**
 * @noinspection ALL
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TwoFAFeatureHolder_Factory implements Factory {
  public final Provider<FeatureContainer> containerProvider;

  public TwoFAFeatureHolder_Factory(Provider<FeatureContainer> containerProvider) {
    this.containerProvider = containerProvider;
  }

  @Override
  public Object get() {
    // The container is fetched on each get call and not at construction, so every call returns a
    // new holder over whatever the provider yields at that moment.
    FeatureContainer container = containerProvider.get();
    return new TwoFAFeatureHolder(container);
  }
}

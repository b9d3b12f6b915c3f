/*
 * Creates a new PinProtectionFeatureHolder on each get call, passing in the FeatureContainer its
 * provider returns at that time. No created holder is kept, so any caching is left to the caller.
 */
package io.zalsarix.feature.pin.protection.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.lib.core.di.FeatureContainer;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PinProtectionFeatureHolder_Factory implements Factory {
  public final Provider<FeatureContainer> containerProvider;

  public PinProtectionFeatureHolder_Factory(Provider<FeatureContainer> containerProvider) {
    this.containerProvider = containerProvider;
  }

  @Override
  public final Object get() {
    FeatureContainer container = containerProvider.get();
    return new PinProtectionFeatureHolder(container);
  }
}

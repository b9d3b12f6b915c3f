/*
 * Dagger factory for SupportFeatureHolder. Each get() call reads the FeatureContainer from its
 * provider and the DeviceIdentifierProducer from a fixed InstanceFactory, then builds a new
 * holder, so this factory does no caching of its own.
 */
package io.zalsarix.feature.support.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.entity.independent.models.DeviceIdentifierProducer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SupportFeatureHolder_Factory implements Factory {
  public final Provider<FeatureContainer> containerProvider;

  public final InstanceFactory deviceIdentifierProvider;

  /**
   * The parameter order here is producer first and container second, which is the reverse of the
   * holder's constructor, so callers must pass the arguments in this order.
   */
  public SupportFeatureHolder_Factory(InstanceFactory deviceIdentifierProvider,
      Provider containerProvider) {
    this.containerProvider = containerProvider;
    this.deviceIdentifierProvider = deviceIdentifierProvider;
  }

  @Override
  public final Object get() {
    // The container is resolved on every call, while the producer comes from the same wrapped
    // instance each time.
    FeatureContainer container = containerProvider.get();
    DeviceIdentifierProducer deviceIdentifier = (DeviceIdentifierProducer) deviceIdentifierProvider.get();
    return new SupportFeatureHolder(container, deviceIdentifier);
  }
}

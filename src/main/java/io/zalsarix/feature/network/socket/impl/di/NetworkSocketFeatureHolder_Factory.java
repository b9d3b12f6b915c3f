/*
 * Dagger factory that makes a new NetworkSocketFeatureHolder on each get, passing it the container
 * supplied by its provider.
 */
package io.zalsarix.feature.network.socket.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.lib.core.di.FeatureContainer;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkSocketFeatureHolder_Factory implements Factory<NetworkSocketFeatureHolder> {
  public final Provider<FeatureContainer> containerProvider;

  public NetworkSocketFeatureHolder_Factory(Provider<FeatureContainer> containerProvider) {
    this.containerProvider = containerProvider;
  }

  @Override
  public final NetworkSocketFeatureHolder get() {
    // The container is fetched on every call, and a fresh holder is returned each time with no
    // caching.
    FeatureContainer container = containerProvider.get();
    return new NetworkSocketFeatureHolder(container);
  }
}

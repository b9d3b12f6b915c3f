/*
 * Creates a RemoteServiceFeatureHolder from a FeatureContainer provider, reading the container
 * only when get is called.
 */
package io.zalsarix.feature.remote.service.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.lib.core.di.FeatureContainer;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RemoteServiceFeatureHolder_Factory implements Factory<RemoteServiceFeatureHolder> {
    public final Provider<FeatureContainer> containerProvider;

    public RemoteServiceFeatureHolder_Factory(Provider<FeatureContainer> containerProvider) {
        this.containerProvider = containerProvider;
    }

    @Override
    public final RemoteServiceFeatureHolder get() {
        // Every call builds a new holder and nothing is cached here. Two calls give two holders
        // over whatever container the provider returns each time.
        return new RemoteServiceFeatureHolder(containerProvider.get());
    }
}

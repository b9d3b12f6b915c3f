/*
 * Dagger factory that builds a fresh DashboardFeatureHolder on each get, using the container
 * currently supplied by containerProvider. It caches neither the container nor the holder.
 */
package io.zalsarix.feature.dashboard.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.lib.core.di.FeatureContainer;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DashboardFeatureHolder_Factory implements Factory<DashboardFeatureHolder> {

    public final Provider<FeatureContainer> containerProvider;

    public DashboardFeatureHolder_Factory(Provider<FeatureContainer> containerProvider) {
        this.containerProvider = containerProvider;
    }

    @Override
    public final DashboardFeatureHolder get() {
        return new DashboardFeatureHolder(this.containerProvider.get());
    }
}

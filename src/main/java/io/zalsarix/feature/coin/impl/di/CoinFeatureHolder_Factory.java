/*
 * Supplies CoinFeatureHolder instances, reading the container from the injected provider.
 */
package io.zalsarix.feature.coin.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.lib.core.di.FeatureContainer;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoinFeatureHolder_Factory implements Factory {
    public final Provider<FeatureContainer> containerProvider;

    public CoinFeatureHolder_Factory(Provider<FeatureContainer> containerProvider) {
        this.containerProvider = containerProvider;
    }

    @Override
    public final Object get() {
        // Each get reads the container provider again and builds a fresh holder, so nothing is
        // cached at this level.
        return new CoinFeatureHolder(this.containerProvider.get());
    }
}

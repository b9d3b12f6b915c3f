/*
 * Supplies CoinColorFeatureHolder instances from a FeatureContainer provider.
 */
package io.zalsarix.feature.coin.color.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.lib.core.di.FeatureContainer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class CoinColorFeatureHolder_Factory implements Factory {
    public final Provider<FeatureContainer> containerProvider;

    public CoinColorFeatureHolder_Factory(Provider<FeatureContainer> containerProvider) {
        this.containerProvider = containerProvider;
    }

    // Each call reads the container provider again and returns a new holder. Nothing is cached
    // here, so any reuse depends on how the provider and its callers are scoped.
    @Override
    public final Object get() {
        FeatureContainer container = containerProvider.get();
        return new CoinColorFeatureHolder(container);
    }
}

/*
 * Dagger factory that creates a new KycFeatureHolder on every get, using whatever FeatureContainer
 * the injected provider returns at that moment; nothing is cached here.
 */
package io.zalsarix.feature.kyc.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.lib.core.di.FeatureContainer;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class KycFeatureHolder_Factory implements Factory {

    public final Provider<FeatureContainer> containerProvider;

    public KycFeatureHolder_Factory(Provider<FeatureContainer> containerProvider) {
        this.containerProvider = containerProvider;
    }

    @Override
    public final Object get() {
        // Resolved per call rather than at construction time.
        FeatureContainer container = containerProvider.get();
        return new KycFeatureHolder(container);
    }
}

/*
 * Dagger factory that builds a new SystemMessageFeatureHolder on each get, passing it the
 * container obtained from its provider.
 */
package io.zalsarix.feature.system.message.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.lib.core.di.FeatureContainer;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SystemMessageFeatureHolder_Factory implements Factory<SystemMessageFeatureHolder> {
    public final Provider<FeatureContainer> containerProvider;

    public SystemMessageFeatureHolder_Factory(Provider<FeatureContainer> containerProvider) {
        this.containerProvider = containerProvider;
    }

    @Override
    public SystemMessageFeatureHolder get() {
        // The container is read on each get, not at construction, so the provider decides whether
        // holders share one container.
        FeatureContainer container = containerProvider.get();
        return new SystemMessageFeatureHolder(container);
    }
}

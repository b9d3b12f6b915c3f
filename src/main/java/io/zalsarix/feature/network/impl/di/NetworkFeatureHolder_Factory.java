/*
 * Dagger factory that builds a new NetworkFeatureHolder on each get(). It reads the container,
 * context and application details from their providers at that moment, and takes Exterminatus from
 * an InstanceFactory that returns the same stored object every time.
 */
package io.zalsarix.feature.network.impl.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.network.impl.domain.Exterminatus;
import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.entity.models.ApplicationDetails;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkFeatureHolder_Factory implements Factory {
    public final Provider<FeatureContainer> containerProvider;
    public final InstanceFactory exterminatusFactory;
    public final Provider<ApplicationDetails> detailsProvider;
    public final Provider<Context> contextProvider;

    /**
     * Arguments arrive in container, context, details, Exterminatus order, matching the holder
     * constructor that get() calls. Swapping the two raw Provider arguments would still compile.
     */
    public NetworkFeatureHolder_Factory(
            Provider containerProvider,
            Provider contextProvider,
            Provider detailsProvider,
            InstanceFactory exterminatusFactory) {
        this.containerProvider = containerProvider;
        this.contextProvider = contextProvider;
        this.detailsProvider = detailsProvider;
        this.exterminatusFactory = exterminatusFactory;
    }

    @Override
    public final Object get() {
        return new NetworkFeatureHolder(
                containerProvider.get(),
                contextProvider.get(),
                detailsProvider.get(),
                (Exterminatus) exterminatusFactory.get());
    }
}

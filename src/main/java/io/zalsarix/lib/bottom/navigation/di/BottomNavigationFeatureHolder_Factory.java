/*
 * Dagger provider for BottomNavigationFeatureHolder that resolves its four dependencies on each
 * get and builds a new holder from them, with no caching of its own.
 */
package io.zalsarix.lib.bottom.navigation.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.lib.bottom.navigation.router.BottomNavigationRouter;
import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.entity.models.ApplicationDetails;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class BottomNavigationFeatureHolder_Factory implements Factory<BottomNavigationFeatureHolder> {
    public final Provider<Context> contextProvider;
    public final Provider<FeatureContainer> containerProvider;
    public final Provider<ApplicationDetails> detailsProvider;
    /**
     * The router comes from an InstanceFactory, so every holder this factory builds shares the one
     * bound router instance.
     */
    public final InstanceFactory<BottomNavigationRouter> routerProvider;

    /**
     * Parameter order differs from field order; get passes container, details, context and router,
     * which is the holder's constructor order.
     */
    public BottomNavigationFeatureHolder_Factory(Provider<FeatureContainer> containerProvider, Provider<ApplicationDetails> detailsProvider, Provider<Context> contextProvider, InstanceFactory<BottomNavigationRouter> routerProvider) {
        this.containerProvider = containerProvider;
        this.detailsProvider = detailsProvider;
        this.contextProvider = contextProvider;
        this.routerProvider = routerProvider;
    }

    @Override // javax.inject.Provider, dagger.internal.Provider
    public BottomNavigationFeatureHolder get() {
        return new BottomNavigationFeatureHolder(this.containerProvider.get(), this.detailsProvider.get(), this.contextProvider.get(), this.routerProvider.get());
    }
}

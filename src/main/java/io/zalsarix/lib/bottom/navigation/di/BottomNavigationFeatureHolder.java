/*
 * Builds the bottom navigation component from injected app-level objects plus feature APIs fetched
 * from the inherited container. The constructor stores the context, application details and
 * router. create then looks up five feature APIs, null-checks every dependency, and returns a new
 * BottomNavigationComponentImpl. Each create call makes a fresh component.
 */
package io.zalsarix.lib.bottom.navigation.di;

import android.content.Context;

import dagger.internal.Preconditions;

import io.zalsarix.feature.preferences.api.di.PreferencesApi;
import io.zalsarix.feature.push.api.di.PushFeatureApi;
import io.zalsarix.feature.reactive.api.di.ReactiveApi;
import io.zalsarix.feature.remote.config.api.di.RemoteConfigFeatureApi;
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi;
import io.zalsarix.lib.bottom.navigation.router.BottomNavigationRouter;
import io.zalsarix.lib.core.di.BaseFeatureHolder;
import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.entity.models.ApplicationDetails;

import javax.inject.Inject;

public class BottomNavigationFeatureHolder extends BaseFeatureHolder {
    public final ApplicationDetails applicationDetails;
    public final Context context;
    public final BottomNavigationRouter router;

    /**
     * Injected by BottomNavigationFeatureHolder_Factory, which builds a new holder on each get.
     */
    @Inject
    public BottomNavigationFeatureHolder(FeatureContainer featureContainer, ApplicationDetails applicationDetails, Context context, BottomNavigationRouter router) {
        super(featureContainer);
        this.applicationDetails = applicationDetails;
        this.context = context;
        this.router = router;
    }

    @Override // io.zalsarix.lib.core.di.BaseFeatureHolder
    public final Object create() {
        new DaggerBottomNavigationComponent.Factory();
        FeatureContainer container = this.container;
        // All five lookups run before any null check, so a lookup that itself throws ends create
        // before the checks are reached.
        PreferencesApi preferencesApi = container.getFeature(PreferencesApi.class);
        PushFeatureApi pushFeatureApi = container.getFeature(PushFeatureApi.class);
        ReactiveApi reactiveApi = container.getFeature(ReactiveApi.class);
        RemoteConfigFeatureApi remoteConfigFeatureApi = container.getFeature(RemoteConfigFeatureApi.class);
        RemoteServiceFeatureApi remoteServiceFeatureApi = container.getFeature(RemoteServiceFeatureApi.class);
        // All component dependencies must be non-null
        Preconditions.checkNotNull(this.context);
        Preconditions.checkNotNull(this.applicationDetails);
        Preconditions.checkNotNull(this.router);
        Preconditions.checkNotNull(preferencesApi);
        Preconditions.checkNotNull(pushFeatureApi);
        Preconditions.checkNotNull(reactiveApi);
        Preconditions.checkNotNull(remoteConfigFeatureApi);
        Preconditions.checkNotNull(remoteServiceFeatureApi);
        // Preconditions.checkNotNull throws NullPointerException, so a null dependency stops
        // create before this line. Argument order matters: details, router, then the preferences,
        // reactive, remote config and remote service APIs, with context last.
        return new DaggerBottomNavigationComponent.BottomNavigationComponentImpl(this.applicationDetails, this.router, preferencesApi, reactiveApi, remoteConfigFeatureApi, remoteServiceFeatureApi, this.context);
    }
}

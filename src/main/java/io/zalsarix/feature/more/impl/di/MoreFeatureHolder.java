/*
 * Creates the More feature's component by taking its five upstream feature APIs out of the shared
 * FeatureContainer and pairing them with the injected WorkManagerProvider. Every create() call
 * returns a fresh MoreComponentImpl. How often create() runs, and when its result is released, is
 * left to ReleasableFeatureHolder.
 */
package io.zalsarix.feature.more.impl.di;

import io.zalsarix.feature.analytics.api.di.AnalyticsFeatureApi;
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi;
import io.zalsarix.feature.reactive.api.di.ReactiveApi;
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi;
import io.zalsarix.feature.session.api.di.SessionFeatureApi;
import io.zalsarix.lib.android.WorkManagerProvider;
import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.core.di.ReleasableFeatureHolder;

import javax.inject.Inject;

public class MoreFeatureHolder extends ReleasableFeatureHolder {
    /**
     * Supplied by injection rather than looked up in the container, then passed unchanged to the
     * component.
     */
    public final WorkManagerProvider workManagerProvider;

    @Inject
    public MoreFeatureHolder(
            FeatureContainer container,
            WorkManagerProvider workManagerProvider) {
        super(container);
        this.workManagerProvider = workManagerProvider;
    }


    @Override
    public final Object create() {
        new DaggerMoreComponent.Factory();
        FeatureContainer container = this.container;

        // The arguments must follow the constructor's parameter order: analytics, coroutines,
        // reactive, remote service, session, then work manager. Each getFeature lookup runs now,
        // before any component getter is used.
        MoreComponent component =
                new DaggerMoreComponent.MoreComponentImpl(
                        container.getFeature(AnalyticsFeatureApi.class),
                        container.getFeature(CoroutinesApi.class),
                        container.getFeature(ReactiveApi.class),
                        container.getFeature(RemoteServiceFeatureApi.class),
                        container.getFeature(SessionFeatureApi.class),
                        workManagerProvider

                        );

        return component;
    }
}

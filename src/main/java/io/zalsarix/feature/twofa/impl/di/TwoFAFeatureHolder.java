/*
 * Creates the two-factor component on demand for the feature container, taking its reactive and
 * remote service dependencies from that container.
 */
package io.zalsarix.feature.twofa.impl.di;

import io.zalsarix.feature.reactive.api.di.ReactiveApi;
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi;
import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.core.di.ReleasableFeatureHolder;

public class TwoFAFeatureHolder extends ReleasableFeatureHolder {

    public TwoFAFeatureHolder(FeatureContainer container) {
        super(container);
    }

    @Override
    public final Object create() {
        new DaggerTwoFAComponent.Factory();
        // Both APIs are fetched from the container on each create call and handed straight to the
        // component constructor.
        var reactiveApi = container.getFeature(ReactiveApi.class);
        var remoteServiceFeatureApi = container.getFeature(RemoteServiceFeatureApi.class);
        return new DaggerTwoFAComponent.TwoFAComponentImpl(reactiveApi, remoteServiceFeatureApi);
    }
}

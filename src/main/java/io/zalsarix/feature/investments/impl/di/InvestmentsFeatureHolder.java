/*
 * Builds the investments component when create is called. It fetches the coroutines, reactive,
 * remote service and session APIs from the feature container, null-checks each one, then assigns
 * the component's launcher provider. The holder extends ReleasableFeatureHolder and is constructed
 * through InvestmentsFeatureHolder_Factory.
 */
package io.zalsarix.feature.investments.impl.di;

import dagger.internal.DoubleCheck;

import io.zalsarix.feature.coroutines.api.di.CoroutinesApi;
import io.zalsarix.feature.reactive.api.di.ReactiveApi;
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi;
import io.zalsarix.feature.session.api.di.SessionFeatureApi;
import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.core.di.ReleasableFeatureHolder;

import java.util.Objects;

public class InvestmentsFeatureHolder extends ReleasableFeatureHolder {

    public InvestmentsFeatureHolder(FeatureContainer container) {
        super(container);
    }

    @Override
    public final Object create() {
        new DaggerInvestmentsComponent.Factory();
        CoroutinesApi coroutinesApi = container.getFeature(CoroutinesApi.class);
        ReactiveApi reactiveApi = container.getFeature(ReactiveApi.class);
        RemoteServiceFeatureApi remoteServiceFeatureApi = container.getFeature(RemoteServiceFeatureApi.class);
        SessionFeatureApi sessionFeatureApi = container.getFeature(SessionFeatureApi.class);
        // If the container returns null for any of these, create throws NullPointerException here,
        // before the component is built.
        Objects.requireNonNull(coroutinesApi);
        Objects.requireNonNull(reactiveApi);
        Objects.requireNonNull(remoteServiceFeatureApi);
        Objects.requireNonNull(sessionFeatureApi);
        // Wires the component's providers by hand
        DaggerInvestmentsComponent.InvestmentsComponentImpl component = new DaggerInvestmentsComponent.InvestmentsComponentImpl();
        // The shared stateless factory is wrapped in a fresh DoubleCheck for each component, so
        // each component keeps its own single InvestmentsFeatureLauncherImpl.
        component.launcherProvider = DoubleCheck.provider(InvestmentsModule_ProvideInvestmentsFeatureLauncherFactory.InstanceHolder.INSTANCE);
        return component;
    }
}

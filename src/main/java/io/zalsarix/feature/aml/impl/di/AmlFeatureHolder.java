/*
 * Builds the AML feature's object graph on demand from the network, reactive and remote-service
 * features held in a FeatureContainer. create fetches those three dependencies, fails fast if any
 * is null, then fills each provider field of a new AmlComponentImpl and returns it as the feature
 * object. Providers are shared: the repository provider feeds both interactors, and each
 * DoubleCheck-wrapped binding is built at most once per component.
 */
package io.zalsarix.feature.aml.impl.di;

import java.util.Objects;

import dagger.internal.DoubleCheck;

import io.zalsarix.feature.aml.impl.di.inner.AmlInnerModule_ProvideAmlBrokerRemoteApiFactory;
import io.zalsarix.feature.aml.impl.di.inner.AmlInnerModule_ProvideAmlHistoryInteractorFactory;
import io.zalsarix.feature.aml.impl.di.inner.AmlInnerModule_ProvideAmlRepositoryFactory;
import io.zalsarix.feature.aml.impl.di.inner.AmlInnerModule_ProvideAmlVerificationInteractorFactory;
import io.zalsarix.feature.network.api.di.NetworkApi;
import io.zalsarix.feature.reactive.api.di.ReactiveApi;
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi;
import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.core.di.ReleasableFeatureHolder;

public class AmlFeatureHolder extends ReleasableFeatureHolder {

    public AmlFeatureHolder(FeatureContainer container) {
        super(container);
    }

    @Override
    public final Object create() {
        new DaggerAmlComponent.Factory();
        FeatureContainer container = this.container;
        NetworkApi networkApi = container.getFeature(NetworkApi.class);
        ReactiveApi reactiveApi = container.getFeature(ReactiveApi.class);
        RemoteServiceFeatureApi remoteServiceApi = container.getFeature(RemoteServiceFeatureApi.class);
        // requireNonNull throws NullPointerException here, before any provider is wired, rather
        // than later on the first get() that would reach the absent feature.
        Objects.requireNonNull(networkApi);
        Objects.requireNonNull(reactiveApi);
        Objects.requireNonNull(remoteServiceApi);
        // Wire the component's providers in dependency order
        DaggerAmlComponent.AmlComponentImpl component = new DaggerAmlComponent.AmlComponentImpl();
        component.provideAmlFeatureLauncherProvider = DoubleCheck.provider(AmlModule_ProvideAmlFeatureLauncherFactory.InstanceHolder.INSTANCE);
        component.getRemoteApiCreatorProvider = new DaggerAmlComponent.AmlComponentImpl.GetRemoteApiCreatorProvider(networkApi);
        component.provideAmlBrokerRemoteApiProvider = DoubleCheck.provider(new AmlInnerModule_ProvideAmlBrokerRemoteApiFactory(component.getRemoteApiCreatorProvider));
        component.getRequestRepeaterProvider = new DaggerAmlComponent.AmlComponentImpl.GetRequestRepeaterProvider(networkApi);
        // Each provider field must be assigned before it is passed on, because the factory
        // constructors capture the field's current value; swapping this line with the one above
        // would hand the repository factory a null repeater provider.
        component.provideAmlRepositoryProvider = DoubleCheck.provider(new AmlInnerModule_ProvideAmlRepositoryFactory(component.provideAmlBrokerRemoteApiProvider, component.getRequestRepeaterProvider));
        component.getBrokerRepositoryProvider = new DaggerAmlComponent.AmlComponentImpl.GetBrokerRepositoryProvider(remoteServiceApi);
        component.provideAmlVerificationInteractorProvider = DoubleCheck.provider(new AmlInnerModule_ProvideAmlVerificationInteractorFactory(component.provideAmlRepositoryProvider, component.getBrokerRepositoryProvider));
        // Both interactors receive the same DoubleCheck repository provider, so they share one
        // AmlRepository instance within this component.
        component.provideAmlHistoryInteractorProvider = DoubleCheck.provider(new AmlInnerModule_ProvideAmlHistoryInteractorFactory(component.provideAmlRepositoryProvider, component.getBrokerRepositoryProvider));
        return component;
    }
}

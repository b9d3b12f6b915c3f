/*
 * Builds the remote service component by hand, pulling NetworkApi from the shared feature
 * container. It wraps NetworkApi in four provider adapters and feeds them to the three repository
 * factories. Each factory is wrapped in DoubleCheck, so every component builds each repository at
 * most once, on first request.
 */
package io.zalsarix.feature.remote.service.impl.di;

import dagger.internal.DoubleCheck;

import io.zalsarix.feature.network.api.di.NetworkApi;
import io.zalsarix.lib.core.di.BaseFeatureHolder;
import io.zalsarix.lib.core.di.FeatureContainer;

import java.util.Objects;

public class RemoteServiceFeatureHolder extends BaseFeatureHolder {

    @Override
    public final RemoteServiceComponent create() {
        new DaggerRemoteServiceComponent.Factory();
        // The network feature must already be registered in the container. If it is absent,
        // requireNonNull stops creation with NullPointerException before any wiring.
        NetworkApi networkApi = container.getFeature(NetworkApi.class);
        Objects.requireNonNull(networkApi);
        DaggerRemoteServiceComponent.RemoteServiceComponentImpl component = new DaggerRemoteServiceComponent.RemoteServiceComponentImpl();
        // The network providers are assigned first because the repository factories below read
        // these fields when constructed. Reordering would hand them null providers.
        component.remoteApiCreatorProvider = new DaggerRemoteServiceComponent.RemoteServiceComponentImpl.GetRemoteApiCreatorProvider(networkApi);
        component.requestRepeaterProvider = new DaggerRemoteServiceComponent.RemoteServiceComponentImpl.GetRequestRepeaterProvider(networkApi);
        component.httpClientProducerProvider = new DaggerRemoteServiceComponent.RemoteServiceComponentImpl.GetHttpClientProducerProvider(networkApi);
        component.urlProducerProvider = new DaggerRemoteServiceComponent.RemoteServiceComponentImpl.GetUrlProducerProvider(networkApi);
        // DoubleCheck.provider caches the first result. Repeated getBrokerRepository calls return
        // one instance, created lazily on first use.
        component.brokerRepositoryProvider = DoubleCheck.provider(new RemoteServiceModule_ProvideBrokerRepositoryFactory(
                component.remoteApiCreatorProvider, component.requestRepeaterProvider,
                component.httpClientProducerProvider, component.urlProducerProvider));
        // The market repository needs only the API creator.
        component.marketRepositoryProvider = DoubleCheck.provider(new RemoteServiceModule_ProvideMarketRepositoryFactory(
                component.remoteApiCreatorProvider));
        // The notice repository needs the API creator and the request repeater.
        component.noticeRepositoryProvider = DoubleCheck.provider(new RemoteServiceModule_ProvideNoticeRepositoryFactory(
                component.remoteApiCreatorProvider, component.requestRepeaterProvider));
        return component;
    }

    public RemoteServiceFeatureHolder(FeatureContainer container) {
        super(container);
    }
}

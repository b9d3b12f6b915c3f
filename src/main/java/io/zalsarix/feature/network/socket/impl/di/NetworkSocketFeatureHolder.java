/*
 * Builds the socket feature's component by hand from three features found in the container. create
 * resolves NetworkApi, ParserApi and ReactiveApi, checks none is null, then wires one provider per
 * dependency into a new component and gives its data source factory those same providers. The
 * socket data source is created lazily on first request and then reused.
 */
package io.zalsarix.feature.network.socket.impl.di;

import dagger.internal.DoubleCheck;

import io.zalsarix.feature.network.api.di.NetworkApi;
import io.zalsarix.feature.parser.api.di.ParserApi;
import io.zalsarix.feature.reactive.api.di.ReactiveApi;
import io.zalsarix.lib.core.di.BaseFeatureHolder;
import io.zalsarix.lib.core.di.FeatureContainer;

import java.util.Objects;

public class NetworkSocketFeatureHolder extends BaseFeatureHolder {
    public NetworkSocketFeatureHolder(FeatureContainer componentProvider) {
        super(componentProvider);

    }

    @Override
    public final Object create() {
        new DaggerNetworkSocketComponent.Factory();
        // The container field comes from BaseFeatureHolder, filled by the constructor's super
        // call.
        NetworkApi dep1 = container
                .getFeature(NetworkApi.class);
        ParserApi dep2 = container
                .getFeature(ParserApi.class);
        ReactiveApi dep3 = container
                .getFeature(ReactiveApi.class);

        // Each dependency is checked before any wiring, so a missing feature fails here with
        // NullPointerException instead of inside a later provider call.
        Objects.requireNonNull(dep1);
        Objects.requireNonNull(dep2);
        Objects.requireNonNull(dep3);

        DaggerNetworkSocketComponent.NetworkSocketComponentImpl
                networkSocketComponentImpl = new DaggerNetworkSocketComponent.NetworkSocketComponentImpl();

        DaggerNetworkSocketComponent.NetworkSocketComponentImpl.GetUrlProducerProvider urlProducerProvider =
                new DaggerNetworkSocketComponent.NetworkSocketComponentImpl.GetUrlProducerProvider(dep1);
        networkSocketComponentImpl.urlProducerProvider = urlProducerProvider;
        DaggerNetworkSocketComponent.NetworkSocketComponentImpl.GetGsonProvider gsonProvider =
                new DaggerNetworkSocketComponent.NetworkSocketComponentImpl.GetGsonProvider(dep2);
        networkSocketComponentImpl.gsonProvider = gsonProvider;
        DaggerNetworkSocketComponent.NetworkSocketComponentImpl.GetRxSchedulersProviderProvider rxSchedulersProviderProvider =
                new DaggerNetworkSocketComponent.NetworkSocketComponentImpl.GetRxSchedulersProviderProvider(dep3);
        networkSocketComponentImpl.rxSchedulersProviderProvider = rxSchedulersProviderProvider;
        // DoubleCheck runs the factory only once, so the first getSocketDataSource builds the
        // StompClient and later calls reuse it.
        networkSocketComponentImpl.socketDataSourceProvider = DoubleCheck.provider(
                new NetworkSocketModule_ProvideSocketDataSourceFactory(urlProducerProvider, gsonProvider,
                        rxSchedulersProviderProvider));

        // The caller receives the component implementation typed as Object.
        return networkSocketComponentImpl;

    }
}

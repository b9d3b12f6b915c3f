/*
 * Builds a MarketRepositoryImpl over a market API taken from the remote API creator. It needs no
 * repeater or custom configuration.
 */
package io.zalsarix.feature.remote.service.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.network.api.data.api.creator.RemoteApiCreator;
import io.zalsarix.feature.remote.service.api.domain.MarketRepository;
import io.zalsarix.feature.remote.service.impl.data.MarketRepositoryImpl;
import io.zalsarix.feature.remote.service.impl.data.remote.MarketRemoteApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteServiceModule_ProvideMarketRepositoryFactory implements Factory<MarketRepository> {
    public final Provider<RemoteApiCreator> remoteApiCreatorProvider;

    public RemoteServiceModule_ProvideMarketRepositoryFactory(
            Provider<RemoteApiCreator> remoteApiCreatorProvider) {
        this.remoteApiCreatorProvider = remoteApiCreatorProvider;
    }

    @Override
    public final MarketRepository get() {
        // The creator is fetched and asked for a new market API on each get. The cast throws
        // ClassCastException if the returned object is not a MarketRemoteApi.
        MarketRemoteApi marketApi = (MarketRemoteApi) remoteApiCreatorProvider.get().createMarketRemoteApi();
        return new MarketRepositoryImpl(marketApi);
    }
}

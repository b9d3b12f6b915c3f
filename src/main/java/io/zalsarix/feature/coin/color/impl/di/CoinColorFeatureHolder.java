/*
 * Builds the coin-color feature's component on request. It pulls NetworkApi and ParserApi from the
 * shared FeatureContainer and wraps each dependency in a provider that reads it lazily. It then
 * installs a caching provider for the interactor. The returned component is what callers use as
 * CoinColorFeatureApi. None of the feature getters such as getUrlProducer runs until the
 * interactor is first requested.
 */
package io.zalsarix.feature.coin.color.impl.di;

import java.util.Objects;

import dagger.internal.DoubleCheck;

import io.zalsarix.feature.network.api.di.NetworkApi;
import io.zalsarix.feature.parser.api.di.ParserApi;
import io.zalsarix.lib.core.di.BaseFeatureHolder;
import io.zalsarix.lib.core.di.FeatureContainer;

public class CoinColorFeatureHolder extends BaseFeatureHolder {
    public CoinColorFeatureHolder(FeatureContainer container) {
        super(container);
    }

    @Override
    public final Object create() {
        new DaggerCoinColorComponent.Factory();

        FeatureContainer container = this.container;
        NetworkApi networkApi = container.getFeature(NetworkApi.class);
        ParserApi parserApi = container.getFeature(ParserApi.class);
        // Both features are fetched before either is checked. A missing feature therefore surfaces
        // here as a NullPointerException before any component state exists.
        Objects.requireNonNull(networkApi);
        Objects.requireNonNull(parserApi);

        // Providers are wired by hand from the feature dependencies
        DaggerCoinColorComponent.CoinColorComponentImpl component = new DaggerCoinColorComponent.CoinColorComponentImpl();
        DaggerCoinColorComponent.CoinColorComponentImpl.GetUrlProducerProvider urlProducerProvider =
                new DaggerCoinColorComponent.CoinColorComponentImpl.GetUrlProducerProvider(networkApi);
        component.urlProducerProvider = urlProducerProvider;
        DaggerCoinColorComponent.CoinColorComponentImpl.GetUserHttpClientProvider userHttpClientProvider =
                new DaggerCoinColorComponent.CoinColorComponentImpl.GetUserHttpClientProvider(networkApi);
        component.userHttpClientProvider = userHttpClientProvider;
        DaggerCoinColorComponent.CoinColorComponentImpl.GetGsonProvider gsonProvider =
                new DaggerCoinColorComponent.CoinColorComponentImpl.GetGsonProvider(parserApi);
        component.gsonProvider = gsonProvider;
        DaggerCoinColorComponent.CoinColorComponentImpl.GetRequestRepeaterProvider requestRepeaterProvider =
                new DaggerCoinColorComponent.CoinColorComponentImpl.GetRequestRepeaterProvider(networkApi);
        component.requestRepeaterProvider = requestRepeaterProvider;
        // DoubleCheck caches the first result. The Retrofit client and the interactor are built
        // once per component, on the first getCoinColorInteractor call, and reused after that.
        component.coinColorInteractorProvider = DoubleCheck.provider(new CoinColorModule_ProvideCoinColorInteractorFactory(
                urlProducerProvider, userHttpClientProvider, gsonProvider, requestRepeaterProvider));

        return component;
    }
}

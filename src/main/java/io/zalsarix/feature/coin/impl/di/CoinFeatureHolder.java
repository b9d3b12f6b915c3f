/*
 * Builds the coin feature's component from upstream features held in a shared container. The
 * factory class below supplies the container when the holder is constructed. create then asks that
 * container for the analytics, currency, KYC, reactive, remote-service and coroutines APIs and
 * rejects any that are missing. It passes all six into the component implementation, whose getters
 * serve the feature's interactors, presenter, launcher and analytics plugin.
 */
package io.zalsarix.feature.coin.impl.di;

import java.util.Objects;

import io.zalsarix.feature.analytics.api.di.AnalyticsFeatureApi;
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi;
import io.zalsarix.feature.currency.api.di.CurrencyFeatureApi;
import io.zalsarix.feature.kyc.api.di.KycFeatureApi;
import io.zalsarix.feature.reactive.api.di.ReactiveApi;
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi;
import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.core.di.ReleasableFeatureHolder;

public class CoinFeatureHolder extends ReleasableFeatureHolder {

    public CoinFeatureHolder(FeatureContainer container) {
        super(container);
    }

    /**
     * Fetches all six APIs before checking any of them, so a missing dependency surfaces as a
     * NullPointerException from requireNonNull before any component exists. Each call returns a
     * new component with its own caches.
     */
    @Override
    public final Object create() {
        new DaggerCoinComponent.Factory();
        FeatureContainer container = this.container;
        AnalyticsFeatureApi analyticsFeatureApi = container.getFeature(AnalyticsFeatureApi.class);
        CurrencyFeatureApi currencyFeatureApi = container.getFeature(CurrencyFeatureApi.class);
        KycFeatureApi kycFeatureApi = container.getFeature(KycFeatureApi.class);
        ReactiveApi reactiveApi = container.getFeature(ReactiveApi.class);
        RemoteServiceFeatureApi remoteServiceFeatureApi = container.getFeature(RemoteServiceFeatureApi.class);
        CoroutinesApi coroutinesApi = container.getFeature(CoroutinesApi.class);
        Objects.requireNonNull(analyticsFeatureApi);
        Objects.requireNonNull(currencyFeatureApi);
        Objects.requireNonNull(kycFeatureApi);
        Objects.requireNonNull(reactiveApi);
        Objects.requireNonNull(remoteServiceFeatureApi);
        Objects.requireNonNull(coroutinesApi);
        return new DaggerCoinComponent.CoinComponentImpl(
                analyticsFeatureApi,
                currencyFeatureApi,
                kycFeatureApi,
                reactiveApi,
                remoteServiceFeatureApi,
                coroutinesApi
        );
    }
}

/*
 * Feature-scoped component type that exposes the coin feature's inner API, with an empty nested
 * factory interface.
 */
package io.zalsarix.feature.coin.impl.di;

import dagger.Component;

import io.zalsarix.feature.coin.impl.di.inner.CoinInnerApi;
import io.zalsarix.lib.core.di.scope.PerFeature;

@PerFeature
@Component
public interface CoinComponent extends CoinInnerApi {

    @Component.Factory
    interface Factory {
    }
}

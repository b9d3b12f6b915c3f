/*
 * Dagger component at feature scope whose exposed methods come from CoinColorFeatureApi. Its
 * factory declares no creation methods.
 */
package io.zalsarix.feature.coin.color.impl.di;

import dagger.Component;

import io.zalsarix.feature.coin.color.api.di.CoinColorFeatureApi;
import io.zalsarix.lib.core.di.scope.PerFeature;

@Component
@PerFeature
public interface CoinColorComponent extends CoinColorFeatureApi {

    @Component.Factory
    interface Factory {}
}

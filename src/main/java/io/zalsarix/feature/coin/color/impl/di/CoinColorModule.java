/*
 * Empty Dagger module interface that declares no bindings or provider methods.
 */
package io.zalsarix.feature.coin.color.impl.di;

@dagger.Module
public interface CoinColorModule {
}

/*
 * Empty module class that declares no bindings of its own.
 */
package io.zalsarix.feature.coin.impl.di.inner;

@dagger.Module
public class CoinInnerModule {
}

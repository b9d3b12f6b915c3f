/*
 * Builds an AssetInteractorImpl from four providers: schedulers, broker repository, market
 * repository and dispatchers. Every get pulls fresh values from all four and constructs a new
 * interactor. Caching, when wanted, comes from wrapping this factory, as the coin component does
 * with a memoizing provider.
 */
package io.zalsarix.feature.coin.impl.di.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.coin.impl.domain.asset.AssetInteractorImpl;
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider;
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;
import io.zalsarix.feature.remote.service.api.domain.MarketRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoinInnerModule_ProvideAssetInteractorFactory implements
        Factory {
  public final Provider<RxSchedulersProvider> rxSchedulersProvider;

  public final Provider<BrokerRepository> brokerRepository;

  public final Provider<MarketRepository> marketRepository;

  public final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * Keeps the four providers without calling them, so building the factory costs no upstream
   * lookups.
   */
  public CoinInnerModule_ProvideAssetInteractorFactory(
      Provider<RxSchedulersProvider> rxSchedulersProvider,
      Provider<BrokerRepository> brokerRepository,
      Provider<MarketRepository> marketRepository,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.brokerRepository = brokerRepository;
    this.marketRepository = marketRepository;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public final Object get() {
    // Providers are read in field order, so a failing one stops creation before the later
    // providers are touched.
    RxSchedulersProvider schedulers = rxSchedulersProvider.get();
    BrokerRepository broker = brokerRepository.get();
    MarketRepository market = marketRepository.get();
    DispatchersProvider dispatchers = dispatchersProvider.get();
    // Constructor order differs from fetch order: broker, market, schedulers, dispatchers.
    return new AssetInteractorImpl(
            broker,
            market,
            schedulers,
            dispatchers
    );
  }
}

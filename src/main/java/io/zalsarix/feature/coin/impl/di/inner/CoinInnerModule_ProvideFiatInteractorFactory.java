/*
 * Builds a FiatInteractorImpl from a broker repository and a dispatchers provider. Each get reads
 * both providers and returns a new interactor, and the coin component memoizes it once per
 * component instance.
 */
package io.zalsarix.feature.coin.impl.di.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.coin.impl.domain.fiat.FiatInteractorImpl;
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoinInnerModule_ProvideFiatInteractorFactory implements Factory {
  public final Provider<BrokerRepository> brokerRepositoryProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public CoinInnerModule_ProvideFiatInteractorFactory(
      Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.brokerRepositoryProvider = brokerRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public final Object get() {
    // Arguments are evaluated left to right: the broker provider is read first, then the
    // dispatchers, and an exception from either aborts creation.
    return new FiatInteractorImpl(
            brokerRepositoryProvider.get(),
            dispatchersProvider.get()
    );
  }
}

/*
 * Builds the AML history interactor for dependency injection by pulling an AmlRepository and a
 * BrokerRepository from their providers and passing both to AmlHistoryInteractorImpl. Each get
 * call constructs a new interactor. Whether the two repositories are shared between interactors
 * depends on how their providers are scoped.
 */
package io.zalsarix.feature.aml.impl.di.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.aml.impl.domain.AmlHistoryInteractorImpl;
import io.zalsarix.feature.aml.impl.domain.AmlRepository;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AmlInnerModule_ProvideAmlHistoryInteractorFactory implements Factory {
  public final Provider<AmlRepository> amlRepositoryProvider;

  public final Provider<BrokerRepository> brokerRepositoryProvider;

  public AmlInnerModule_ProvideAmlHistoryInteractorFactory(
      Provider<AmlRepository> amlRepositoryProvider,
      Provider<BrokerRepository> brokerRepositoryProvider) {
    this.amlRepositoryProvider = amlRepositoryProvider;
    this.brokerRepositoryProvider = brokerRepositoryProvider;
  }

  @Override
  public final Object get() {
    // Both providers are resolved on every get call, repository first, before the interactor is
    // constructed.
    AmlRepository amlRepository = amlRepositoryProvider.get();
    BrokerRepository brokerRepository = brokerRepositoryProvider.get();
    // The constructor takes the AML repository first and the broker repository second, matching
    // the order the values were obtained.
    return new AmlHistoryInteractorImpl(amlRepository, brokerRepository);
  }
}

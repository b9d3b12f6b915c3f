/*
 * Builds a ContactsInteractorImpl from a broker repository and a KYC interactor, each pulled from
 * its provider. Nothing is cached here: each get yields a new interactor, and the coin component
 * wraps this factory to keep one per component.
 */
package io.zalsarix.feature.coin.impl.di.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.coin.impl.domain.contacts.ContactsInteractorImpl;
import io.zalsarix.feature.kyc.api.domain.KycInteractor;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoinInnerModule_ProvideContactsInteractorFactory implements
        Factory {
  public final Provider<BrokerRepository> brokerRepositoryProvider;

  public final Provider<KycInteractor> kycInteractorProvider;


  public CoinInnerModule_ProvideContactsInteractorFactory(
      Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<KycInteractor> kycInteractorProvider) {
    this.brokerRepositoryProvider = brokerRepositoryProvider;
    this.kycInteractorProvider = kycInteractorProvider;
  }

  @Override
  public final Object get() {
    // Arguments are evaluated left to right, so the broker provider is read before the KYC one,
    // and an exception from either aborts creation.
    return new ContactsInteractorImpl(brokerRepositoryProvider.get(), kycInteractorProvider.get());
  }
}

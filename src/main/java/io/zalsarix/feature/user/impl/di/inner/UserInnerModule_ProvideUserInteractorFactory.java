/*
 * Dagger factory that builds a UserInteractor from a broker repository, a preferences container
 * and an Rx schedulers provider. The constructor only stores the three providers, and get reads
 * each one and passes the values to a new UserInteractor, so every call yields a separate
 * instance.
 */
package io.zalsarix.feature.user.impl.di.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.preferences.api.data.PreferencesContainer;
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;
import io.zalsarix.feature.user.impl.domain.UserInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserInnerModule_ProvideUserInteractorFactory implements Factory {
  public final Provider<BrokerRepository> brokerRepositoryProvider;

  public final Provider<PreferencesContainer> preferencesContainerProvider;

  public final Provider<RxSchedulersProvider> rxSchedulersProvider;

  /**
   * The providers stay unresolved until get is called.
   */
  public UserInnerModule_ProvideUserInteractorFactory(
      Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<PreferencesContainer> preferencesContainerProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider) {
    this.brokerRepositoryProvider = brokerRepositoryProvider;
    this.preferencesContainerProvider = preferencesContainerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public final Object get() {
    BrokerRepository brokerRepository = brokerRepositoryProvider.get();
    PreferencesContainer preferencesContainer = preferencesContainerProvider.get();
    RxSchedulersProvider schedulersProvider = rxSchedulersProvider.get();
    // Here the argument order matches both the fetch order and the field order, unlike the other
    // interactor factories in this package.
    return new UserInteractor(brokerRepository, preferencesContainer, schedulersProvider);
  }
}

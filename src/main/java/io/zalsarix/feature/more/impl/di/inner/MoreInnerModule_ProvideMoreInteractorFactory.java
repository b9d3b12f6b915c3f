/*
 * Builds a MoreInteractorImpl from a broker repository and a session interactor resolved at get()
 * time. In the component it reuses the same broker and session adapters as the worker-delegate
 * factory, but queries each of them separately. DoubleCheck keeps one interactor per component.
 */
package io.zalsarix.feature.more.impl.di.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.more.impl.domain.main.MoreInteractorImpl;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;
import io.zalsarix.feature.session.api.domain.SessionInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MoreInnerModule_ProvideMoreInteractorFactory implements Factory {
  public final Provider<BrokerRepository> brokerRepositoryProvider;

  public final Provider<SessionInteractor> sessionRepositoryProvider;

  public MoreInnerModule_ProvideMoreInteractorFactory(
      Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<SessionInteractor> sessionRepositoryProvider) {
    this.brokerRepositoryProvider = brokerRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public final Object get() {
    // Each call makes a new interactor. The broker repository is resolved before the session
    // interactor, so a null broker repository fails first.
    return new MoreInteractorImpl(brokerRepositoryProvider.get(), sessionRepositoryProvider.get());
  }
}

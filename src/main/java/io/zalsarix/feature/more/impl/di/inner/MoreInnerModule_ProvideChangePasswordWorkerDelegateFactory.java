/*
 * Assembles a RealChangePasswordWorkerDelegateImpl from a dispatchers provider, a broker
 * repository and a session interactor. All three are resolved when get() runs, not at
 * construction. Each get() builds a new delegate. Inside the component the factory sits behind
 * DoubleCheck, so the delegate and its three dependencies are fetched once per component.
 */
package io.zalsarix.feature.more.impl.di.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider;
import io.zalsarix.feature.more.impl.data.change.password.delegate.RealChangePasswordWorkerDelegateImpl;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;
import io.zalsarix.feature.session.api.domain.SessionInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MoreInnerModule_ProvideChangePasswordWorkerDelegateFactory implements Factory {
  public final Provider<DispatchersProvider> dispatchersProvider;

  public final Provider<BrokerRepository> brokerRepositoryProvider;

  public final Provider<SessionInteractor> sessionInteractorProvider;

  public MoreInnerModule_ProvideChangePasswordWorkerDelegateFactory(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<BrokerRepository> brokerRepositoryProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.brokerRepositoryProvider = brokerRepositoryProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
  }

  @Override
  public final Object get() {
    // The providers are resolved left to right, in constructor-parameter order. In the component
    // each one is an upstream adapter that throws NullPointerException on a null result, so the
    // first missing dependency stops creation before the delegate exists.
    return new RealChangePasswordWorkerDelegateImpl(dispatchersProvider.get(), brokerRepositoryProvider.get(), sessionInteractorProvider.get());
  }
}

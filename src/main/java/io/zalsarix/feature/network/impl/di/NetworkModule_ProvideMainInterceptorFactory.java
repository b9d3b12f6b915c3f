/*
 * Creates a MainInterceptor from a TokenStorage, a SessionTokenInteractor and an ErrorMapper, each
 * resolved once per get(). The image client adds this interceptor first in its chain, so it sees
 * each request before logging and exception handling.
 */
package io.zalsarix.feature.network.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.network.api.domain.SessionTokenInteractor;
import io.zalsarix.feature.network.impl.data.ErrorMapper;
import io.zalsarix.feature.network.impl.interceptors.MainInterceptor;
import io.zalsarix.feature.token.api.data.TokenStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideMainInterceptorFactory implements Factory<MainInterceptor> {
  public final Provider<TokenStorage> tokenStorageProvider;

  public final Provider<SessionTokenInteractor> sessionTokenInteractorProvider;

  public final Provider<ErrorMapper> errorMapperProvider;

  public NetworkModule_ProvideMainInterceptorFactory(
      Provider<TokenStorage> tokenStorageProvider,
      Provider<SessionTokenInteractor> sessionTokenInteractorProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    this.tokenStorageProvider = tokenStorageProvider;
    this.sessionTokenInteractorProvider = sessionTokenInteractorProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public MainInterceptor get() {
    // Dependencies are resolved in field order, which differs from the order the constructor
    // expects.
    TokenStorage tokenStorage = tokenStorageProvider.get();
    SessionTokenInteractor sessionTokenInteractor = sessionTokenInteractorProvider.get();
    ErrorMapper errorMapper = errorMapperProvider.get();
    // The constructor takes the error mapper first, then the interactor, then the storage; keep
    // this in step with MainInterceptor's signature.
    return new MainInterceptor(errorMapper, sessionTokenInteractor, tokenStorage);
  }
}

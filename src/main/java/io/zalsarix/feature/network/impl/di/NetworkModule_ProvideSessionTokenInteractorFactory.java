/*
 * Creates a SessionTokenInteractor that pairs a TokenRepository with a TokenStorage. Both are
 * resolved once per get(). The main interceptor factory takes this interactor as one of its
 * dependencies.
 */
package io.zalsarix.feature.network.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.network.api.domain.SessionTokenInteractor;
import io.zalsarix.feature.network.impl.data.TokenRepository;
import io.zalsarix.feature.network.impl.domain.SessionTokenInteractorImpl;
import io.zalsarix.feature.token.api.data.TokenStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideSessionTokenInteractorFactory implements Factory<SessionTokenInteractor> {
  public final Provider<TokenStorage> tokenStorageProvider;

  public final Provider<TokenRepository> tokenRepositoryProvider;

  public NetworkModule_ProvideSessionTokenInteractorFactory(
      Provider<TokenStorage> tokenStorageProvider,
      Provider<TokenRepository> tokenRepositoryProvider) {
    this.tokenStorageProvider = tokenStorageProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  @Override
  public SessionTokenInteractor get() {
    TokenStorage tokenStorage = tokenStorageProvider.get();
    TokenRepository tokenRepository = tokenRepositoryProvider.get();
    // The repository goes before the storage, the reverse of the field order; keep this in step
    // with the SessionTokenInteractorImpl constructor.
    return new SessionTokenInteractorImpl(tokenRepository, tokenStorage);
  }
}

/*
 * Builds the backend credentials secure storage from three providers. It takes the coroutine
 * dispatchers, creates an operator on the secure file access from a fixed string literal, and
 * pairs both with a TokenByteArrayMapper. Every get() call builds a new storage;
 * TokenFeatureHolder wraps this factory in DoubleCheck, so each component builds the storage once.
 */
package io.zalsarix.feature.token.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.access.file.api.data.access.FileAccess;
import io.zalsarix.feature.access.file.api.data.access.SecureFileAccess;
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider;
import io.zalsarix.feature.token.impl.data.mapper.TokenByteArrayMapper;
import io.zalsarix.feature.token.impl.data.storage.BackendCredentialsSecureStorage;

import kotlinx.serialization.json.Json;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TokenModule_ProvideBackendCredentialsSecureStorageFactory implements Factory {
  public final Provider<DispatchersProvider> dispatchersProvider;

  public final Provider<SecureFileAccess> secureFileAccessProvider;

  public final Provider<Json> jsonProvider;

  public TokenModule_ProvideBackendCredentialsSecureStorageFactory(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<SecureFileAccess> secureFileAccessProvider, Provider<Json> jsonProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.secureFileAccessProvider = secureFileAccessProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public final Object get() {
    DispatchersProvider dispatchers = dispatchersProvider.get();
    // The provider yields a SecureFileAccess, which is used here through its FileAccess supertype;
    // that is enough to call createOperator.
    FileAccess access = secureFileAccessProvider.get();
    // The Json instance is resolved but not passed to the storage.
    Json json = jsonProvider.get();
    // Each call creates a new mapper and a new operator from the same literal.
    return new BackendCredentialsSecureStorage(dispatchers, access.createOperator("v3OeAx1Bd9SB8M5R"), new TokenByteArrayMapper());
  }
}

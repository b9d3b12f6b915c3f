/*
 * Builds an ExceptionInterceptor from a Context and an ErrorMapper. Both are pulled from their
 * providers on each get() call. The class keeps no cached result, so every call constructs a new
 * interceptor, and any sharing depends on how the providers and the caller scope it.
 */
package io.zalsarix.feature.network.impl.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.network.impl.data.ErrorMapper;
import io.zalsarix.feature.network.impl.interceptors.ExceptionInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideExceptionInterceptorFactory implements Factory<ExceptionInterceptor> {
  public final Provider<Context> contextProvider;

  public final Provider<ErrorMapper> errorMapperProvider;

  public NetworkModule_ProvideExceptionInterceptorFactory(Provider<Context> contextProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    this.contextProvider = contextProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public ExceptionInterceptor get() {
    // The context is resolved before the error mapper; both must be ready before the constructor
    // runs.
    Context context = contextProvider.get();
    ErrorMapper errorMapper = errorMapperProvider.get();
    return new ExceptionInterceptor(context, errorMapper);
  }
}

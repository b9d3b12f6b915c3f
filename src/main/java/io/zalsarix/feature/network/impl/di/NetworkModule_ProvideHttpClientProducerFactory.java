/*
 * Assembles the HttpClientProducer from five shared interceptors and an ErrorMapper. The logging,
 * version, language, tracking and exception interceptors come from providers. The GuestInterceptor
 * is built on the spot from the resolved ErrorMapper and has no provider of its own. On each get()
 * call every provider is resolved once, in field order, and the results go straight into a new
 * HttpClientProducerImpl. The factory holds only its providers and no other state.
 */
package io.zalsarix.feature.network.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.network.api.HttpClientProducer;
import io.zalsarix.feature.network.impl.HttpClientProducerImpl;
import io.zalsarix.feature.network.impl.data.ErrorMapper;
import io.zalsarix.feature.network.impl.interceptors.ExceptionInterceptor;
import io.zalsarix.feature.network.impl.interceptors.GuestInterceptor;
import io.zalsarix.feature.network.impl.interceptors.LanguageInterceptor;
import io.zalsarix.feature.network.impl.interceptors.TrackingInterceptor;
import io.zalsarix.feature.network.impl.interceptors.VersionInterceptor;

import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideHttpClientProducerFactory implements Factory<HttpClientProducer> {
  public final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public final Provider<VersionInterceptor> versionInterceptorProvider;

  public final Provider<LanguageInterceptor> languageInterceptorProvider;

  public final Provider<TrackingInterceptor> trackingInterceptorProvider;

  public final Provider<ExceptionInterceptor> exceptionInterceptorProvider;

  public final Provider<ErrorMapper> errorMapperProvider;

  public NetworkModule_ProvideHttpClientProducerFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<VersionInterceptor> versionInterceptorProvider,
      Provider<LanguageInterceptor> languageInterceptorProvider,
      Provider<TrackingInterceptor> trackingInterceptorProvider,
      Provider<ExceptionInterceptor> exceptionInterceptorProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.versionInterceptorProvider = versionInterceptorProvider;
    this.languageInterceptorProvider = languageInterceptorProvider;
    this.trackingInterceptorProvider = trackingInterceptorProvider;
    this.exceptionInterceptorProvider = exceptionInterceptorProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public HttpClientProducer get() {
    // Each provider is hit exactly once per get(), so unscoped dependencies come back as fresh
    // instances for every producer built.
    HttpLoggingInterceptor httpLoggingInterceptor = httpLoggingInterceptorProvider.get();
    VersionInterceptor versionInterceptor = versionInterceptorProvider.get();
    LanguageInterceptor languageInterceptor = languageInterceptorProvider.get();
    TrackingInterceptor trackingInterceptor = trackingInterceptorProvider.get();
    ExceptionInterceptor exceptionInterceptor = exceptionInterceptorProvider.get();
    // The ErrorMapper is resolved only to build the GuestInterceptor below; nothing else in this
    // method uses it.
    ErrorMapper errorMapper = errorMapperProvider.get();
    // The argument order follows the HttpClientProducerImpl constructor and not the field order:
    // exception first, then guest, logging, language, tracking and version. Swapping two arguments
    // of the same interceptor type family would still compile only if the parameter types allow
    // it, so keep this order in step with that constructor. A new GuestInterceptor is made per
    // call and is not shared with other clients.
    return new HttpClientProducerImpl(exceptionInterceptor, new GuestInterceptor(errorMapper),
        httpLoggingInterceptor, languageInterceptor, trackingInterceptor, versionInterceptor);
  }
}

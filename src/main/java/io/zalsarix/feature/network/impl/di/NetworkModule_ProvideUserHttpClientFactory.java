/*
 * Dagger factory for the signed-in user's OkHttpClient. It keeps six interceptor providers and
 * resolves them only inside get. It chains them in the same order as the guest client in
 * HttpClientProducerImpl, with MainInterceptor in GuestInterceptor's place and the same 20-second
 * connect and read timeouts. Unlike that lazily cached guest client, this factory builds a new
 * client on every get call.
 */
package io.zalsarix.feature.network.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.network.impl.interceptors.ExceptionInterceptor;
import io.zalsarix.feature.network.impl.interceptors.LanguageInterceptor;
import io.zalsarix.feature.network.impl.interceptors.MainInterceptor;
import io.zalsarix.feature.network.impl.interceptors.TrackingInterceptor;
import io.zalsarix.feature.network.impl.interceptors.VersionInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideUserHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The providers stay unresolved until get runs, so constructing the factory creates no
   * interceptor.
   */
  public final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;
  public final Provider<VersionInterceptor> versionInterceptorProvider;
  public final Provider<MainInterceptor> mainInterceptorProvider;
  public final Provider<LanguageInterceptor> languageInterceptorProvider;
  public final Provider<TrackingInterceptor> trackingInterceptorProvider;
  public final Provider<ExceptionInterceptor> exceptionInterceptorProvider;

  public NetworkModule_ProvideUserHttpClientFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<VersionInterceptor> versionInterceptorProvider,
      Provider<MainInterceptor> mainInterceptorProvider,
      Provider<LanguageInterceptor> languageInterceptorProvider,
      Provider<TrackingInterceptor> trackingInterceptorProvider,
      Provider<ExceptionInterceptor> exceptionInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.versionInterceptorProvider = versionInterceptorProvider;
    this.mainInterceptorProvider = mainInterceptorProvider;
    this.languageInterceptorProvider = languageInterceptorProvider;
    this.trackingInterceptorProvider = trackingInterceptorProvider;
    this.exceptionInterceptorProvider = exceptionInterceptorProvider;
  }

  /**
   * Each call starts from a fresh Builder, so two calls give two clients, each with its own
   * connection pool and dispatcher.
   */
  @Override
  public OkHttpClient get() {
    // Same order as the inner client, with MainInterceptor (session token, refresh on 116) where
    // the inner client has TokenInterceptor, and the tracking headers added.
    OkHttpClient client = new OkHttpClient.Builder()
        .addInterceptor(versionInterceptorProvider.get())
        .addInterceptor(languageInterceptorProvider.get())
        .addInterceptor(trackingInterceptorProvider.get())
        .addInterceptor(mainInterceptorProvider.get())
        .addInterceptor(httpLoggingInterceptorProvider.get())
        .addInterceptor(exceptionInterceptorProvider.get())
        .connectTimeout(20L, TimeUnit.SECONDS)
        .readTimeout(20L, TimeUnit.SECONDS)
        .build();
    // Dagger requires a non-null result from a provides method and this check throws
    // NullPointerException otherwise; build() returns a new client, so it passes here.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}

/*
 * Builds the OkHttpClient for image requests. It chains the main interceptor, a private logging
 * interceptor and the exception interceptor, and sets fixed 20-second timeouts. The logging
 * interceptor is created here and not taken from the shared provider. That lets it use HEADERS
 * instead of BODY in non-release builds.
 */
package io.zalsarix.feature.network.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.network.impl.interceptors.ExceptionInterceptor;
import io.zalsarix.feature.network.impl.interceptors.MainInterceptor;
import io.zalsarix.lib.environment.BuildConfigUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideImageHttpClientFactory implements Factory<OkHttpClient> {
  public final Provider<MainInterceptor> mainInterceptorProvider;

  public final Provider<ExceptionInterceptor> exceptionInterceptorProvider;

  public NetworkModule_ProvideImageHttpClientFactory(
      Provider<MainInterceptor> mainInterceptorProvider,
      Provider<ExceptionInterceptor> exceptionInterceptorProvider) {
    this.mainInterceptorProvider = mainInterceptorProvider;
    this.exceptionInterceptorProvider = exceptionInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    MainInterceptor mainInterceptor = mainInterceptorProvider.get();
    ExceptionInterceptor exceptionInterceptor = exceptionInterceptorProvider.get();
    // Non-release builds log headers only, so image payloads are not dumped to the log; release
    // builds log nothing.
    HttpLoggingInterceptor.Level level = BuildConfigUtils.isRelease() ? HttpLoggingInterceptor.Level.NONE
        : HttpLoggingInterceptor.Level.HEADERS;
    HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor().setLevel(level);
    // OkHttp runs application interceptors in the order they are added. The main interceptor sees
    // each request first and each response last. The exception interceptor sits closest to the
    // network, and logging sees the request as changed by the main interceptor.
    OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(mainInterceptor)
        .addInterceptor(httpLoggingInterceptor).addInterceptor(exceptionInterceptor);
    TimeUnit unit = TimeUnit.SECONDS;
    // Write, connect and read timeouts are each 20 seconds; a new client, with its own connection
    // pool, is built on every get().
    OkHttpClient client = builder.writeTimeout(20L, unit).connectTimeout(20L, unit).readTimeout(20L, unit).build();
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}

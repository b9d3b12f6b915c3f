/*
 * Builds the OkHttpClient for user requests. A chain of version, language, token, logging and
 * exception interceptors wraps every call. The TokenInterceptor is built here from the resolved
 * ErrorMapper, Exterminatus and TokenStorage, so each client gets its own. All seven dependencies
 * are resolved once per get(), before the builder is assembled. Only connect and read timeouts are
 * set, to 20 seconds each.
 */
package io.zalsarix.feature.network.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.network.impl.data.ErrorMapper;
import io.zalsarix.feature.network.impl.domain.Exterminatus;
import io.zalsarix.feature.network.impl.interceptors.ExceptionInterceptor;
import io.zalsarix.feature.network.impl.interceptors.LanguageInterceptor;
import io.zalsarix.feature.network.impl.interceptors.TokenInterceptor;
import io.zalsarix.feature.network.impl.interceptors.VersionInterceptor;
import io.zalsarix.feature.token.api.data.TokenStorage;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideInnerUserHttpClientFactory implements Factory<OkHttpClient> {
  public final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public final Provider<VersionInterceptor> versionInterceptorProvider;

  public final Provider<LanguageInterceptor> languageInterceptorProvider;

  public final Provider<TokenStorage> tokenStorageProvider;

  public final Provider<ErrorMapper> errorMapperProvider;

  public final Provider<ExceptionInterceptor> exceptionInterceptorProvider;

  /**
   * Unlike the other fields this is an InstanceFactory, which wraps one bound object. get()
   * returns that same Exterminatus every time.
   */
  public final InstanceFactory<Exterminatus> exterminatusProvider;

  public NetworkModule_ProvideInnerUserHttpClientFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<VersionInterceptor> versionInterceptorProvider,
      Provider<LanguageInterceptor> languageInterceptorProvider,
      Provider<TokenStorage> tokenStorageProvider, Provider<ErrorMapper> errorMapperProvider,
      Provider<ExceptionInterceptor> exceptionInterceptorProvider,
      InstanceFactory<Exterminatus> exterminatusProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.versionInterceptorProvider = versionInterceptorProvider;
    this.languageInterceptorProvider = languageInterceptorProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.exceptionInterceptorProvider = exceptionInterceptorProvider;
    this.exterminatusProvider = exterminatusProvider;
  }

  @Override
  public OkHttpClient get() {
    HttpLoggingInterceptor httpLoggingInterceptor = httpLoggingInterceptorProvider.get();
    VersionInterceptor versionInterceptor = versionInterceptorProvider.get();
    LanguageInterceptor languageInterceptor = languageInterceptorProvider.get();
    TokenStorage tokenStorage = tokenStorageProvider.get();
    ErrorMapper errorMapper = errorMapperProvider.get();
    ExceptionInterceptor exceptionInterceptor = exceptionInterceptorProvider.get();
    Exterminatus exterminatus = exterminatusProvider.get();
    // Interceptors run in the order added. The version and language interceptors change the
    // request before the TokenInterceptor sees it. Logging comes after the token step, so logged
    // headers include whatever the earlier three added, and the exception interceptor is last
    // before the network. Moving TokenInterceptor after logging would hide its changes from the
    // log.
    OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(versionInterceptor)
        .addInterceptor(languageInterceptor).addInterceptor(new TokenInterceptor(errorMapper, exterminatus, tokenStorage))
        .addInterceptor(httpLoggingInterceptor).addInterceptor(exceptionInterceptor);
    TimeUnit unit = TimeUnit.SECONDS;
    // No writeTimeout is set here, so writes use OkHttp's default. The image client, by contrast,
    // sets an explicit 20-second write timeout.
    OkHttpClient client = builder.connectTimeout(20L, unit).readTimeout(20L, unit).build();
    // Throws at injection time if build() ever yields null, rather than later at a call site.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}

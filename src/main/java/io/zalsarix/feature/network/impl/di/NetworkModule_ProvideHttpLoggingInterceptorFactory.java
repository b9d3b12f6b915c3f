/*
 * Supplies an OkHttp logging interceptor whose level depends on the build type. The release check
 * runs on every get() call. The factory takes no dependencies, so one shared instance sits in
 * InstanceHolder. The JVM creates that instance when INSTANCE is first accessed.
 */
package io.zalsarix.feature.network.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.lib.environment.BuildConfigUtils;

import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    // Release builds log nothing, other builds log full bodies
    HttpLoggingInterceptor.Level level = BuildConfigUtils.isRelease() ? HttpLoggingInterceptor.Level.NONE
        : HttpLoggingInterceptor.Level.BODY;
    HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor().setLevel(level);
    // checkNotNullFromProvides throws if a provides-method result is null, which keeps a null from
    // entering the graph.
    Preconditions.checkNotNullFromProvides(httpLoggingInterceptor);
    return httpLoggingInterceptor;
  }

  /**
   * A holder class gives lazy, thread-safe creation of the single factory through class
   * initialisation, with no explicit locking.
   */
  public static final class InstanceHolder {
    public static final NetworkModule_ProvideHttpLoggingInterceptorFactory INSTANCE = new NetworkModule_ProvideHttpLoggingInterceptorFactory();
  }
}

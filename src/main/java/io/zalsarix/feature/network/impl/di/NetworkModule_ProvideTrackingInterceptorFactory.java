/*
 * Dagger factory that builds a TrackingInterceptor from the injected Context's ContentResolver.
 */
package io.zalsarix.feature.network.impl.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.network.impl.interceptors.TrackingInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideTrackingInterceptorFactory implements Factory<TrackingInterceptor> {
  public final Provider<Context> contextProvider;

  public NetworkModule_ProvideTrackingInterceptorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackingInterceptor get() {
    // The Context is fetched from its provider on each get, and each call yields a new
    // interceptor; only the ContentResolver is passed on, not the Context.
    return new TrackingInterceptor(contextProvider.get().getContentResolver());
  }
}

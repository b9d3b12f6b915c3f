/*
 * Dagger factory that builds a VersionInterceptor from the injected ApplicationDetails.
 */
package io.zalsarix.feature.network.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.network.impl.interceptors.VersionInterceptor;
import io.zalsarix.lib.entity.models.ApplicationDetails;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideVersionInterceptorFactory implements Factory<VersionInterceptor> {
  /**
   * Held unresolved until get.
   */
  public final Provider<ApplicationDetails> applicationDetailsProvider;

  public NetworkModule_ProvideVersionInterceptorFactory(
      Provider<ApplicationDetails> applicationDetailsProvider) {
    this.applicationDetailsProvider = applicationDetailsProvider;
  }

  @Override
  public VersionInterceptor get() {
    // The ApplicationDetails provider is queried on each get, and each call returns a new
    // interceptor holding whatever details that call obtained.
    return new VersionInterceptor(applicationDetailsProvider.get());
  }
}

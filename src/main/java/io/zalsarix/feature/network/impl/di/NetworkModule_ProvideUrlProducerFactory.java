/*
 * Supplies a UrlProducerImpl backed by a new HostProvider on every get() call. The factory has no
 * dependencies, so a single instance lives in InstanceHolder and is created when INSTANCE is first
 * accessed.
 */
package io.zalsarix.feature.network.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.network.api.url.producer.UrlProducer;
import io.zalsarix.feature.network.impl.UrlProducerImpl;
import io.zalsarix.lib.environment.impl.flavor.HostProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideUrlProducerFactory implements Factory<UrlProducer> {
  @Override
  public UrlProducer get() {
    return new UrlProducerImpl(new HostProvider());
  }

  public static final class InstanceHolder {
    public static final NetworkModule_ProvideUrlProducerFactory INSTANCE = new NetworkModule_ProvideUrlProducerFactory();
  }
}

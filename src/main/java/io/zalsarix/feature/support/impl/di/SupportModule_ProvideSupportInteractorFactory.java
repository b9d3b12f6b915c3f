/*
 * Dagger factory that builds a SupportInteractorImpl around the DeviceIdentifierProducer held by
 * an InstanceFactory. SupportFeatureHolder wraps this factory in DoubleCheck, so within one
 * support component get() runs only once.
 */
package io.zalsarix.feature.support.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.support.impl.domain.SupportInteractorImpl;
import io.zalsarix.lib.entity.independent.models.DeviceIdentifierProducer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SupportModule_ProvideSupportInteractorFactory implements Factory {
  public final InstanceFactory deviceIdentifierProducerProvider;

  public SupportModule_ProvideSupportInteractorFactory(
      InstanceFactory deviceIdentifierProducerProvider) {
    this.deviceIdentifierProducerProvider = deviceIdentifierProducerProvider;
  }

  @Override
  public final Object get() {
    // The cast is required because the field is a raw InstanceFactory, so a wrapped object of the
    // wrong type throws ClassCastException here.
    return new SupportInteractorImpl((DeviceIdentifierProducer) deviceIdentifierProducerProvider.get());
  }
}

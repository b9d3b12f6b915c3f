/*
 * Stateless factory that builds a new RxSchedulersProviderImpl on every get call.
 */
package io.zalsarix.feature.reactive.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.reactive.impl.schedulers.provider.RxSchedulersProviderImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReactiveModule_ProvideRxSchedulersProviderFactory implements Factory {
  @Override
  public final Object get() {
    return new RxSchedulersProviderImpl();
  }

  // The nested holder class delays creating the shared factory until INSTANCE is first read.
  // Because the factory has no state, one instance serves every component.
  public static final class InstanceHolder {
    public static final ReactiveModule_ProvideRxSchedulersProviderFactory INSTANCE = new ReactiveModule_ProvideRxSchedulersProviderFactory();
  }
}

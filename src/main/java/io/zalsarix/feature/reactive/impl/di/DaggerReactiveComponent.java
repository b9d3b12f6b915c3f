/*
 * Holds the reactive feature's component, whose single accessor hands out one RxSchedulersProvider
 * per component instance.
 */
package io.zalsarix.feature.reactive.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;

@DaggerGenerated
public final class DaggerReactiveComponent {

  public static final class Builder {
  }

  public static final class ReactiveComponentImpl implements ReactiveComponent {
    /**
     * DoubleCheck caches the first result. The shared stateless factory therefore builds
     * RxSchedulersProviderImpl once per ReactiveComponentImpl, not once per call.
     */
    public final Provider<RxSchedulersProvider> rxSchedulersProvider = DoubleCheck.provider(ReactiveModule_ProvideRxSchedulersProviderFactory.InstanceHolder.INSTANCE);

    @Override
    public final RxSchedulersProvider getRxSchedulersProvider() {
      return rxSchedulersProvider.get();
    }
  }
}

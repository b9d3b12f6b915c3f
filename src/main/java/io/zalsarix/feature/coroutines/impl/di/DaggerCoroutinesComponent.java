/*
 * Implements CoroutinesComponent for the feature holder. Its builder holds nothing, and its only
 * dependency comes from the memoizing provider field, so repeated reads on one component share an
 * instance.
 */
package io.zalsarix.feature.coroutines.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider;
import io.zalsarix.feature.coroutines.impl.provider.DispatchersProviderImpl;

@DaggerGenerated
public final class DaggerCoroutinesComponent {

  public static final class Builder {
  }

  public static final class CoroutinesComponentImpl implements CoroutinesComponent {
    /**
     * One DispatchersProviderImpl per component, made on the first call.
     */
    public final Provider<DispatchersProvider> dispatchersProvider = DoubleCheck.provider((Provider<DispatchersProvider>) DispatchersProviderImpl::new);

    @Override
    public final DispatchersProvider getDispatchersProvider() {
      // DoubleCheck locks around the first get, so concurrent first callers still receive the same
      // instance.
      return dispatchersProvider.get();
    }
  }
}

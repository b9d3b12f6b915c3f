/*
 * Declares the per-feature Dagger currency component. It adds nothing of its own beyond the inner
 * API it extends.
 */
package io.zalsarix.feature.currency.impl.di;

import dagger.Component;

import io.zalsarix.feature.currency.impl.di.inner.CurrencyInnerApi;
import io.zalsarix.lib.core.di.scope.PerFeature;

@PerFeature
@Component
public interface CurrencyComponent extends CurrencyInnerApi {

  @Component.Factory
  interface Factory {

  }
}

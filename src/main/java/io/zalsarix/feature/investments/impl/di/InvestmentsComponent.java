/*
 * Dagger component for investments, scoped per feature. Its accessors come from
 * InvestmentsInnerApi, and it has an empty nested factory interface.
 */
package io.zalsarix.feature.investments.impl.di;

import dagger.Component;

import io.zalsarix.feature.investments.impl.di.inner.InvestmentsInnerApi;
import io.zalsarix.lib.core.di.scope.PerFeature;

@PerFeature
@Component
public interface InvestmentsComponent extends InvestmentsInnerApi {
  @Component.Factory
  interface Factory {
  }
}

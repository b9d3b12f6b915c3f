/*
 * Declares the per-feature Dagger component for contract signing. Its exposed bindings come from
 * the inner API it extends, and its factory interface declares no methods.
 */
package io.zalsarix.feature.contractsigning.impl.di;

import dagger.Component;

import io.zalsarix.feature.contractsigning.impl.di.inner.ContractSigningInnerApi;
import io.zalsarix.lib.core.di.scope.PerFeature;

@PerFeature
@Component
public interface ContractSigningComponent extends ContractSigningInnerApi {

  @Component.Factory
  interface Factory {

  }
}

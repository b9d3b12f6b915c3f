/*
 * Dagger Factory class for the inner module's interactor binding. The component shown builds its
 * interactor directly instead of going through this factory.
 */
package io.zalsarix.feature.contractsigning.impl.di.inner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContractSigningInnerModule_ProvideContractSigningInteractorFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}

/*
 * Factory that creates a new ContractSigningFeatureLauncherImpl on every get() call. The component
 * wraps the shared instance in DoubleCheck, so the launcher is built once per component.
 */
package io.zalsarix.feature.contractsigning.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.contractsigning.impl.launcher.ContractSigningFeatureLauncherImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContractSigningModule_ProvideContractSigningFeatureLauncherFactory implements Factory {
  @Override
  public Object get() {
    return new ContractSigningFeatureLauncherImpl();
  }

  // Holds the single stateless factory instance, which is created when the holder class is first
  // loaded.
  public static final class InstanceHolder {
    public static final ContractSigningModule_ProvideContractSigningFeatureLauncherFactory INSTANCE = new ContractSigningModule_ProvideContractSigningFeatureLauncherFactory();
  }
}

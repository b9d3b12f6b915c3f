/*
 * Stateless Dagger factory whose get builds a new InvestmentsFeatureLauncherImpl on every call.
 * Reuse of one launcher per component comes from the DoubleCheck wrapper in
 * InvestmentsFeatureHolder.
 */
package io.zalsarix.feature.investments.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.investments.impl.launcher.InvestmentsFeatureLauncherImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InvestmentsModule_ProvideInvestmentsFeatureLauncherFactory implements Factory {
  @Override
  public final Object get() {
    return new InvestmentsFeatureLauncherImpl();
  }

  /**
   * The single INSTANCE is created when InstanceHolder is first accessed and is shared by all
   * callers.
   */
  public static final class InstanceHolder {
    public static final InvestmentsModule_ProvideInvestmentsFeatureLauncherFactory INSTANCE = new InvestmentsModule_ProvideInvestmentsFeatureLauncherFactory();
  }
}

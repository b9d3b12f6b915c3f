/*
 * Supplies an AmlFeatureLauncher by constructing AmlFeatureLauncherImpl; the factory holds no
 * state, so the single shared INSTANCE can serve every caller.
 */
package io.zalsarix.feature.aml.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.aml.api.launcher.AmlFeatureLauncher;
import io.zalsarix.feature.aml.impl.launcher.AmlFeatureLauncherImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AmlModule_ProvideAmlFeatureLauncherFactory implements Factory<AmlFeatureLauncher> {
  @Override
  public final AmlFeatureLauncher get() {
    // Returns a new launcher on every call; AmlFeatureHolder wraps this factory in DoubleCheck, so
    // the component still hands out just one launcher.
    return new AmlFeatureLauncherImpl();
  }

  public static final class InstanceHolder {
    public static final AmlModule_ProvideAmlFeatureLauncherFactory INSTANCE = new AmlModule_ProvideAmlFeatureLauncherFactory();
  }
}

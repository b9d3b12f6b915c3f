/*
 * Stateless factory that returns a new RootFeatureLauncherImpl on every get call. Components share
 * the single INSTANCE and wrap it in DoubleCheck, so each component keeps one launcher.
 */
package io.zalsarix.feature.root.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.root.api.launcher.RootFeatureLauncher;
import io.zalsarix.feature.root.impl.launcher.RootFeatureLauncherImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RootModule_ProvideRootFeatureLauncherFactory implements Factory<RootFeatureLauncher> {
  @Override
  public final RootFeatureLauncher get() {
    return new RootFeatureLauncherImpl();
  }

  /**
   * Lazy holder: the JVM creates INSTANCE only when this nested class is first used.
   */
  public static final class InstanceHolder {
    public static final RootModule_ProvideRootFeatureLauncherFactory INSTANCE = new RootModule_ProvideRootFeatureLauncherFactory();
  }
}

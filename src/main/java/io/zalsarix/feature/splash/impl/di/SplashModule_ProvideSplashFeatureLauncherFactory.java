/*
 * Supplies a new SplashFeatureLauncherImpl on each get(). With no dependencies, one shared factory
 * in InstanceHolder serves every component, and each component adds its own DoubleCheck caching.
 */
package io.zalsarix.feature.splash.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.splash.impl.launcher.SplashFeatureLauncherImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashModule_ProvideSplashFeatureLauncherFactory implements Factory {
  @Override
  public final Object get() {
    return new SplashFeatureLauncherImpl();
  }

  /**
   * INSTANCE is created when InstanceHolder is first accessed.
   */
  public static final class InstanceHolder {
    public static final SplashModule_ProvideSplashFeatureLauncherFactory INSTANCE = new SplashModule_ProvideSplashFeatureLauncherFactory();
  }
}

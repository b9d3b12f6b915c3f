/*
 * Supplies a new TwoFAFeatureLauncherImpl on each get; the component wraps this factory in
 * DoubleCheck, so there the launcher is built only once.
 */
package io.zalsarix.feature.twofa.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.twofa.impl.launcher.TwoFAFeatureLauncherImpl;

/**
 * @noinspection ALL
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TwoFAModule_ProvideTwoFAFeatureLauncherFactory implements Factory {
  @Override
  public Object get() {
    return new TwoFAFeatureLauncherImpl();
  }

  /**
   * Holds the single shared factory instance, created when the holder class is first loaded.
   */
  public static final class InstanceHolder {
    public static final TwoFAModule_ProvideTwoFAFeatureLauncherFactory INSTANCE = new TwoFAModule_ProvideTwoFAFeatureLauncherFactory();
  }
}

/*
 * Stateless factory that returns a new ScannerFeatureLauncherImpl on every get call. Components
 * share the single INSTANCE and wrap it in DoubleCheck, so each component keeps exactly one
 * launcher.
 */
package io.zalsarix.feature.scanner.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.zalsarix.feature.scanner.api.launcher.ScannerFeatureLauncher;
import io.zalsarix.feature.scanner.impl.launcher.ScannerFeatureLauncherImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScannerModule_ProvideScannerFeatureLauncherFactory implements Factory<ScannerFeatureLauncher> {
  @Override
  public final ScannerFeatureLauncher get() {
    return new ScannerFeatureLauncherImpl();
  }

  /**
   * Lazy holder: the JVM creates INSTANCE only when this nested class is first used.
   */
  public static final class InstanceHolder {
    public static final ScannerModule_ProvideScannerFeatureLauncherFactory INSTANCE = new ScannerModule_ProvideScannerFeatureLauncherFactory();
  }
}

/*
 * Builds the scanner feature's component, which hands out one ScannerFeatureLauncher per component
 * instance. The field wraps the shared stateless factory in DoubleCheck, so the first getLauncher
 * call creates the launcher and later calls return that same object.
 */
package io.zalsarix.feature.scanner.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import io.zalsarix.feature.scanner.api.launcher.ScannerFeatureLauncher;

@DaggerGenerated
public final class DaggerScannerComponent {
  public static final class Factory implements ScannerComponent.Factory {
  }

  public static final class ScannerComponentImpl implements ScannerComponent {
    public final Provider<ScannerFeatureLauncher> scannerFeatureLauncherProvider =
        DoubleCheck.provider(ScannerModule_ProvideScannerFeatureLauncherFactory.InstanceHolder.INSTANCE);

    @Override
    public final ScannerFeatureLauncher getLauncher() {
      return scannerFeatureLauncherProvider.get();
    }
  }
}

/*
 * Exposes the scanner feature's launcher to modules that depend on it.
 */
package io.zalsarix.feature.scanner.api.di

import io.zalsarix.feature.scanner.api.launcher.ScannerFeatureLauncher

interface ScannerFeatureApi {
    val launcher: ScannerFeatureLauncher
}

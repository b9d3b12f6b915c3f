package io.zalsarix.feature.pin.protection.api.di

import io.zalsarix.feature.pin.protection.api.launcher.PinProtectionFeatureLauncher

/**
 * Public contract of the PIN protection feature; other features get only its launcher.
 */
interface PinProtectionFeatureApi {
    val launcher: PinProtectionFeatureLauncher
}

/*
 * Reports on each invoke whether BiometricManager for the stored application says authentication
 * can proceed with the requested authenticators, so the answer follows current enrollment rather
 * than a cached value.
 */
package io.zalsarix.feature.pin.protection.impl.presentation.setup;

import android.app.Application;

import androidx.biometric.BiometricManager;

import kotlin.jvm.functions.Function0;

public final class BiometricAvailabilityCheck implements Function0<Boolean> {
    public final Application application;

    public BiometricAvailabilityCheck(Application application) {
        this.application = application;
    }

    @Override
    public final Boolean invoke() {
        // 15 = strong biometrics, 0 = authentication available
        return Boolean.valueOf(BiometricManager.from(this.application).canAuthenticate(15) == 0);
    }
}

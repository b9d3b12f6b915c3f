/*
 * Launches another feature's screen through an activity-result launcher. Kind 0 asks the scanner
 * feature for its launch intent, and any other kind asks the pin-protection feature; each feature
 * is resolved from the stored context with FeatureUtils.getFeature. The result goes to whatever
 * callback the launcher was registered with, not back here.
 */
package io.zalsarix.feature.more.impl.presentation.promo.compose;

import android.content.Context;
import android.content.Intent;

import androidx.activity.compose.ManagedActivityResultLauncher;

import io.zalsarix.feature.pin.protection.api.di.PinProtectionFeatureApi;
import io.zalsarix.feature.scanner.api.di.ScannerFeatureApi;
import io.zalsarix.lib.android.FeatureUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeatureLaunchAction implements Function0 {


    /**
     * Selects the target feature: only 0 means the scanner, and every other value falls to the
     * pin-protection branch.
     */
    public final int kind;
    public      final           ManagedActivityResultLauncher launcher;
    public      final           Context context;

    public FeatureLaunchAction(ManagedActivityResultLauncher managedActivityResultLauncher, Context context, int kind) {
        this.kind = kind;
        this.launcher = managedActivityResultLauncher;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Context context = this.context;
                Intent scannerIntent = FeatureUtils.getFeature(context, ScannerFeatureApi.class).getLauncher().createIntent(context);
                this.launcher.launch(scannerIntent);
                return Unit.INSTANCE;
            default:
                Context pinContext = this.context;
                Intent pinIntent = FeatureUtils.getFeature(pinContext, PinProtectionFeatureApi.class).getLauncher().createIntent(pinContext);
                this.launcher.launch(pinIntent);
                return Unit.INSTANCE;
        }
    }
}

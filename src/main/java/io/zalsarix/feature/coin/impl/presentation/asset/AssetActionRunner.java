/*
 * Wraps four no-argument actions for the asset screens, chosen by variant and run against the
 * stored activity. Variants 0 and 1 call onPrimaryAction and onSecondaryAction on AssetActivity's
 * view model. Variant 2 flips the view model's expanded flag. Any other variant triggers back
 * handling on an AssetActivityRestyle. The activity is stored as BaseActivity, so the caller must
 * pass the subclass that its variant casts to.
 */
package io.zalsarix.feature.coin.impl.presentation.asset;

import androidx.activity.ComponentActivity;

import io.zalsarix.lib.common.presentation.view.BaseActivity;
import io.reactivex.processors.BehaviorProcessor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AssetActionRunner implements Function0 {
    public final int variant;
    public final BaseActivity activity;

    public AssetActionRunner(BaseActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        BaseActivity baseActivity = activity;
        switch (variant) {
            case 0:
                {
                    AssetActivity assetActivity = (AssetActivity) baseActivity;
                    int stable = AssetActivity.$stable;
                    assetActivity.getViewModel().onPrimaryAction();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    AssetActivity assetActivity = (AssetActivity) baseActivity;
                    int stable = AssetActivity.$stable;
                    assetActivity.getViewModel().onSecondaryAction();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Toggles the current flag value
                    AssetActivity assetActivity = (AssetActivity) baseActivity;
                    int stable = AssetActivity.$stable;
                    BehaviorProcessor<Boolean> processor = assetActivity.getViewModel().expandedProcessor;
                    // The processor must already hold a value, because getValue is null before the
                    // first onNext and unboxing it would throw. With false stored, true is emitted
                    // to every subscriber.
                    processor.onNext(!processor.getValue().booleanValue());
                    return Unit.INSTANCE;
                }
            default:
                {
                    ComponentActivity restyle = (AssetActivityRestyle) baseActivity;
                    AssetActivityRestyle.Companion companion = AssetActivityRestyle.Companion;
                    // The dispatcher lets enabled OnBackPressedCallbacks handle the press first.
                    // With none enabled, the activity's default back behaviour runs.
                    restyle.getOnBackPressedDispatcher().onBackPressed();
                    return Unit.INSTANCE;
                }
        }
    }
}

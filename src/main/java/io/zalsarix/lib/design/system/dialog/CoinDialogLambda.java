/*
 * Captures every argument of one ModalDialogKt.CoinModalDialog call, plus the caller's changed
 * flags, so that invoke can repeat the same call with a Composer supplied later. invoke uses only
 * its first argument, cast to Composer, and ignores the second. The call receives the stored
 * changed value after its lowest bit is set and it is passed through RecomposeScopeImplKt.a.
 */
package io.zalsarix.lib.design.system.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.zalsarix.lib.design.system.models.CoinImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restarts {@link ModalDialogKt#CoinModalDialog} on recomposition.
 */
public final class CoinDialogLambda implements Function2 {
    public final int titleRes;
    public final CoinImage coinImage;
    public final String message;
    public final String details;
    public final int confirmTextRes;
    public final int dismissTextRes;
    public final boolean confirmEnabled;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    /**
     * Flags from the original call. invoke ORs in 1 on every call without writing back, so the
     * stored value itself never changes.
     */
    public final int changed;

    public CoinDialogLambda(int titleRes, CoinImage coinImage, String message, String details, int confirmTextRes,
            int dismissTextRes, boolean confirmEnabled, Function0 onConfirm, Function0 onDismiss, int changed) {
        this.titleRes = titleRes;
        this.coinImage = coinImage;
        this.message = message;
        this.details = details;
        this.confirmTextRes = confirmTextRes;
        this.dismissTextRes = dismissTextRes;
        this.confirmEnabled = confirmEnabled;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Example: a stored changed of 6 becomes 7 before RecomposeScopeImplKt.a, while an odd
        // value such as 7 stays 7.
        int updatedChanged = RecomposeScopeImplKt.a(changed | 1);
        ModalDialogKt.CoinModalDialog(this.titleRes, coinImage, this.message, details, confirmTextRes, dismissTextRes,
                confirmEnabled, onConfirm, onDismiss, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}

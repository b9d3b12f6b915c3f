/*
 * Adapts one of two composables to Compose's two-argument content function. The constructor chosen
 * fixes kind, and invoke casts the first argument to the Composer and forwards the stored pin
 * text, enabled flag, callback and modifier. Kind 0 calls PincodeIndicator and any other value
 * calls FiatChip. All fields are final, so an instance renders the same inputs on every
 * invocation, and the integer second argument is read but not used.
 */
package io.zalsarix.feature.pin.protection.impl.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.feature.currency.impl.presentation.dialog.CurrencyDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PinScreenContent implements Function2 {
    // 0 renders the pincode indicator, 1 the fiat chip
    public final int kind;
    public final String pin;
    public final int changedFlags;
    public final boolean enabled;
    public final Function0<Unit> onConfirm;
    public final Modifier modifier;

    /**
     * Sets kind to 0 for the PincodeIndicator path, where changedFlags is later passed through
     * unchanged as a separate flag argument.
     */
    public PinScreenContent(String pin, int changedFlags, boolean enabled, Function0 onConfirm, Modifier modifier, int unused) {
        this.kind = 0;
        this.pin = pin;
        this.changedFlags = changedFlags;
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.modifier = modifier;
    }

    /**
     * Sets kind to 1 for the FiatChip path, taking the same values in a different parameter order.
     */
    public PinScreenContent(int changedFlags, Modifier modifier, String pin, Function0 onConfirm, boolean enabled) {
        this.kind = 1;
        this.pin = pin;
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch(this.kind) {
            case 0: {
                {
                    Composer $composer = (Composer) p1;
                    ((Number) p2).intValue();
                    int $dirty = RecomposeScopeImplKt.updateChangedFlags(24961);
                    PincodeScreenKt.PincodeIndicator(this.pin, this.onConfirm, this.enabled, this.modifier, $composer, this.changedFlags, $dirty);
                    return Unit.INSTANCE;
                }
            }
            default: {
                {
                    Composer $composer = (Composer) p1;
                    ((Number) p2).intValue();
                    // Sets the lowest bit of the stored flags before updateChangedFlags, so stored
                    // 4 becomes 5; the kind 0 path instead routes a fixed value through
                    // updateChangedFlags.
                    int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    CurrencyDialogKt.FiatChip(this.pin, this.enabled, this.onConfirm, this.modifier, $composer, $dirty);
                    return Unit.INSTANCE;
                }
            }
        }
    }
}

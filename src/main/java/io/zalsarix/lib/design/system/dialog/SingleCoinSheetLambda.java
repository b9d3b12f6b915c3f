/*
 * Stores the arguments of one of two bottom sheet composables, each taking a list, a selection
 * callback, a dismiss callback and a SheetState, and repeats that call with a later Composer.
 * Variant 0 calls SingleCoinDialogFragmentKt.SingleCoinDialog, and any other value calls
 * AddWalletDialogKt.AddWalletDialog with the same argument order. Both branches set the lowest bit
 * of changed before RecomposeScopeImplKt.a and ignore the second invoke argument.
 */
package io.zalsarix.lib.design.system.dialog;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.zalsarix.feature.dashboard.impl.presentation.support.AddWalletDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

/**
 * Restart lambda shared by the single coin sheet (variant 0) and the add wallet dialog (variant 1).
 */
public final class SingleCoinSheetLambda implements Function2 {
    /**
     * Set by the only constructor. Only 0 is singled out, so any other number reaches
     * AddWalletDialog.
     */
    public final int variant;
    public final ImmutableList items;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final SheetState sheetState;
    public final int changed;
    /**
     * Forwarded unchanged in both branches, unlike changed.
     */
    public final int defaults;

    public SingleCoinSheetLambda(ImmutableList items, Function1 onSelect, Function0 onDismiss, SheetState sheetState,
            int changed, int defaults, int variant) {
        this.variant = variant;
        this.items = items;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.sheetState = sheetState;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // Example: a stored changed of 8 becomes 9 before being passed on.
                    int updatedChanged = RecomposeScopeImplKt.a(changed | 1);
                    SingleCoinDialogFragmentKt.SingleCoinDialog(items, this.onSelect, onDismiss, sheetState, composer,
                            updatedChanged, defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int updatedChanged = RecomposeScopeImplKt.a(changed | 1);
                    AddWalletDialogKt.AddWalletDialog(items, this.onSelect, onDismiss, sheetState, composer,
                            updatedChanged, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}

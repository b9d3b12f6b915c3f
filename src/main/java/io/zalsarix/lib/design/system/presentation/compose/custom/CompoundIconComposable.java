/*
 * Holds the arguments of one CompoundIcon call and replays that call each time it is invoked with
 * a Composer, so the icon can be drawn again with the same resource, tint and modifier.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompoundIconComposable implements Function2 {
    public final int iconRes;
    public final int tint;
    public final Modifier modifier;
    public final int changed;
    public final int flags;

    public CompoundIconComposable(int iconRes, int tint, int changed, int flags, Modifier modifier) {
        this.iconRes = iconRes;
        this.tint = tint;
        this.modifier = modifier;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // The lowest bit of the stored changed value is set before
        // RecomposeScopeImplKt.updateChangedFlags processes it, while flags is passed on as
        // stored.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The argument order differs from the constructor's: modifier comes first, then iconRes
        // and tint, then the updated flags, the composer and the stored flags.
        CompoundIconComponentKt.CompoundIcon(modifier, iconRes, tint, updatedFlags, composer, flags);
        return Unit.INSTANCE;
    }
}

/*
 * Holds the four arguments for ChipComponentKt.Chip. invoke repeats that call with them and the
 * given Composer, so the plain chip, which has no custom color, can be composed again from this
 * object alone.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipRecomposeAction implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean selected;

    public ChipRecomposeAction(boolean enabled, Function0 onClick, Modifier modifier, boolean selected, int flags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.selected = selected;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {

        // The Integer argument is cast and null-checked, then dropped. Only the Composer reaches
        // Chip.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Built from the same fixed constant on every call, independent of the incoming flags.
        int changed = RecomposeScopeImplKt.a(25015);
        ChipComponentKt.Chip(this.enabled, this.onClick, this.modifier, this.selected, composer, changed);
        return Unit.INSTANCE;
    }
}

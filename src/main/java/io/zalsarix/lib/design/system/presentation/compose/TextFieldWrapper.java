/*
 * Composable callback that replays one of two text-field helpers with the stored boolean, action,
 * modifier and enabled flag. Index 0 calls TextFieldComponentKt.f, and any other index calls
 * TextFieldComponentKt.g. Both receive the Composer and the stored changed value with its lowest
 * bit set and passed through updateChangedFlags.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldWrapper implements Function2 {
    public final int index;
    public final boolean value;
    public final Function0 action;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;

    /**
     * index is the last constructor parameter, not the first. Any value other than 0, such as 1 or
     * -1, selects g.
     */
    public TextFieldWrapper(boolean value, Function0 action, Modifier modifier, boolean enabled, int changed, int index) {
        this.index = index;
        this.value = value;
        this.action = action;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TextFieldComponentKt.f(this.value, this.action, this.modifier, this.enabled, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                int otherFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // This call is identical to the f branch except for the target, so both helpers
                // must accept the same argument list.
                TextFieldComponentKt.g(this.value, this.action, this.modifier, this.enabled, composer2, otherFlags);
                return Unit.INSTANCE;
        }
    }
}

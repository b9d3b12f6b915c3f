/*
 * Restarts one of three composables, picked by kind, with the captured background colour, the
 * flags and one extra value. Kind 0 goes to ColoredText, kind 1 to backButton, and any other kind
 * to coloredIcon. The Function2 entry unboxes its arguments and defers to the typed invoke.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.lib.design.system.presentation.theme.IconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconsLambda implements Function2 {
    // Selects which composable this lambda restarts.
    public final int kind;
    // Text, click handler or modifier, depending on kind.
    public final Object $value;
    public final long $backColor;
    public final int $$changed;
    public final int $$default;

    /**
     * The caller must pair kind with a matching value: a String for 0, a Function0 for 1 and a
     * Modifier otherwise. A mismatch makes the cast in invoke throw ClassCastException.
     */
    public IconsLambda(int changed, int defaults, int kind, long backColor, Object value) {
        this.kind = kind;
        this.$value = value;
        this.$backColor = backColor;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        switch (this.kind) {
            case 0:
                TextComponentKt.ColoredText((String) this.$value, this.$backColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return;
            case 1:
                ToolbarComponentKt.backButton((Function0) this.$value, this.$backColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return;
            default:
                // Unlike the other two calls, coloredIcon takes the flags and defaults first and
                // the modifier last.
                IconsKt.coloredIcon(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default, this.$backColor, composer, (Modifier) this.$value);
        }
    }
}

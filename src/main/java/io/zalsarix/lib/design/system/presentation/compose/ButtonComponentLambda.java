/*
 * Restarts the ColoredButton composable with the arguments captured when it was first called. The
 * generic Function2 entry unboxes the composer and flag arguments and forwards them to the typed
 * invoke, which replays every captured value in its original order.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.lib.design.system.models.ButtonColorScheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonComponentLambda implements Function2 {
    public final ButtonColorScheme $colors;
    public final Function3 $content;
    public final float $elevation;
    public final boolean $enabled;
    /**
     * These are flags captured from the original call. The typed invoke ORs in the lowest bit and
     * runs the result through updateChangedFlags before passing it on.
     */
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final boolean $sending;
    public final Function0<Unit> $onClick;

    public ButtonComponentLambda(Function0<Unit> onClick, Modifier modifier, ButtonColorScheme buttonScheme, boolean enabled, boolean sending, float elevation, Function3 content, int changed, int defaults) {
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$colors = buttonScheme;
        this.$enabled = enabled;
        this.$sending = sending;
        this.$elevation = elevation;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The changed argument received here is never read. Only the captured $$changed and $$default
     * reach ColoredButton, and $$default is passed unchanged.
     */
    public final void invoke(Composer composer, int changed) {
        ButtonComponentKt.ColoredButton(this.$onClick, this.$modifier, this.$colors, this.$enabled, this.$sending, this.$elevation, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}

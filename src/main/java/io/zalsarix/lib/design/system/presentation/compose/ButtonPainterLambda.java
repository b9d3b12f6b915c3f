/*
 * Replays the PainterIconButton composable with the values captured from its first call: colour,
 * painter, click handler, modifier, enabled flag and content colour. The Function2 entry unboxes
 * its arguments and defers to the typed invoke, which supplies the captured flags instead of the
 * incoming ones.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonPainterLambda implements Function2 {
    public final long $color;
    public final long $contentColor;
    public final boolean $enabled;
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final Function0<Unit> $onClick;

    public ButtonPainterLambda(long color, Painter icon, Function0<Unit> onClick, Modifier modifier, boolean enabled, long contentColor, int changed, int defaults) {
        this.$color = color;
        this.$painter = icon;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$contentColor = contentColor;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    /**
     * This field is declared after the constructor, but it is still final and is assigned there
     * from the icon argument.
     */
    public final Painter $painter;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The captured flags get their lowest bit set before updateChangedFlags. $$default reaches
     * PainterIconButton unchanged.
     */
    public final void invoke(Composer composer, int changed) {
        ButtonComponentKt.PainterIconButton(this.$color, this.$painter, this.$onClick, this.$modifier, this.$enabled, this.$contentColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}

/*
 * Restarts TransparentText with the captured text, modifier, colour and font weight.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final long $color;
    public final FontWeight $fontWeight;
    public final Modifier $modifier;
    public final String $text;

    /**
     * changed is not stored, so no flags travel from the first call to later restarts.
     */
    public TextLambda(String text, Modifier modifier, long color, FontWeight fontWeight, int changed) {
        this.$text = text;
        this.$modifier = modifier;
        this.$color = color;
        this.$fontWeight = fontWeight;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * TransparentText always gets updateChangedFlags of the constant 3457. Both the incoming
     * changed value and the constructor's changed are unused here.
     */
    public final void invoke(Composer composer, int changed) {
        TextComponentKt.TransparentText(this.$text, this.$modifier, this.$color, this.$fontWeight, composer, RecomposeScopeImplKt.updateChangedFlags(3457));
    }
}

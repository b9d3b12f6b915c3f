/*
 * Re-invokes IconLabeledButton with the fourteen values captured from its first call, so the same
 * labelled button with its colours, border and font can be composed again. Function2.invoke
 * unboxes its arguments and hands them to the typed invoke, which forwards every captured field in
 * the composable's parameter order.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import io.zalsarix.lib.design.system.models.ButtonColorScheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {
    public final boolean $enabled;
    public final float $fontSize;
    /**
     * This is a boxed Integer, so it can hold null. It is passed to IconLabeledButton as is,
     * without unboxing.
     */
    public final Integer $iconRes;
    public final int $$changed;
    public final int $$default;
    public final ButtonColorScheme $colors;
    /**
     * contentColor and borderColor hold Compose colour values packed into a long.
     */
    public final long $contentColor;
    public final float $elevation;
    public final float $borderWidth;
    public final long $borderColor;
    public final FontWeight $fontWeight;
    public final Modifier $modifier;
    public final Function0<Unit> $onClick;
    public final String $text;

    public ButtonContentLambda(String text, Function0<Unit> onClick, Modifier modifier, ButtonColorScheme buttonScheme, Integer iconRes, long contentColor, boolean enabled, float elevation, float borderWidth, long borderColor, FontWeight fontWeight, float fontSize, int changed, int defaults) {
        this.$text = text;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$colors = buttonScheme;
        this.$iconRes = iconRes;
        this.$contentColor = contentColor;
        this.$enabled = enabled;
        this.$elevation = elevation;
        this.$borderWidth = borderWidth;
        this.$borderColor = borderColor;
        this.$fontWeight = fontWeight;
        this.$fontSize = fontSize;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Sets the lowest bit of the captured change flags and normalises them with
     * updateChangedFlags. The incoming changed value is ignored, and $$default passes through
     * untouched.
     */
    public final void invoke(Composer composer, int changed) {
        ButtonComponentKt.IconLabeledButton(this.$text, this.$onClick, this.$modifier, this.$colors, this.$iconRes, this.$contentColor, this.$enabled, this.$elevation, this.$borderWidth, this.$borderColor, this.$fontWeight, this.$fontSize, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}

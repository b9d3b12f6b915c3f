/*
 * Replays LabeledButton with the values captured when it was first composed: text, click handler,
 * modifier, colour scheme, painter icon and its tint, enabled flag, elevation, and border and font
 * settings. The Function2 entry unboxes the composer and flag arguments and calls the typed
 * invoke, which hands every captured value back in order. Unlike the other button restarters here,
 * it carries two change-flag words.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.font.FontWeight;

import io.zalsarix.lib.design.system.models.ButtonColorScheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonWithIconLambda implements Function2 {
    public final float $borderWidth;
    public final long $borderColor;
    public final float $elevation;
    public final float $fontSize;
    public final FontWeight $fontWeight;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final int $$changed;
    /**
     * This is the second captured flag word. LabeledButton receives it after updateChangedFlags
     * but, unlike $$changed, without the lowest bit set.
     */
    public final int $$changed1;
    public final long $iconTint;
    public final int $$default;
    public final Painter $icon;
    public final Function0<Unit> $onClick;
    public final ButtonColorScheme $colors;
    public final String $text;

    public ButtonWithIconLambda(String text, Function0<Unit> onClick, Modifier modifier, ButtonColorScheme buttonScheme, Painter icon, long iconTint, boolean enabled, float elevation, float borderWidth, long borderColor, FontWeight fontWeight, float fontSize, int changed, int changed1, int defaults) {
        this.$text = text;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$colors = buttonScheme;
        this.$icon = icon;
        this.$iconTint = iconTint;
        this.$enabled = enabled;
        this.$elevation = elevation;
        this.$borderWidth = borderWidth;
        this.$borderColor = borderColor;
        this.$fontWeight = fontWeight;
        this.$fontSize = fontSize;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Only $$changed is ORed with 1. For example, captured values 0 and 0 become
        // updateChangedFlags(1) and updateChangedFlags(0). The argument changed is not used.
        ButtonComponentKt.LabeledButton(this.$text, this.$onClick, this.$modifier, this.$colors, this.$icon, this.$iconTint, this.$enabled, this.$elevation, this.$borderWidth, this.$borderColor, this.$fontWeight, this.$fontSize, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
    }
}

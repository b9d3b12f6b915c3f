/*
 * Builds the body of a themed button from four pieces: a rounded shape, container colours taken
 * from a ButtonColorScheme, padding on the sides only, and a RowIconLabel content lambda holding
 * the icon, tint, label and text styling. invoke first asks composer.r whether to do the work; if
 * not, it calls composer.H. Otherwise all the pieces go to ButtonKt.a, together with the click
 * handler, modifier and enabled flag. Both paths return Unit.INSTANCE.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import io.zalsarix.lib.design.system.models.ButtonColorScheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final ButtonColorScheme $colors;
    public final float $cornerRadius;
    public final long $disabledTextColor;
    public final boolean $enabled;
    public final float $fontSize;
    public final FontWeight $fontWeight;
    public final float $horizontalPadding;
    public final Painter $icon;
    public final long $iconTint;
    public final String $label;
    public final Modifier $modifier;
    public final Function0<Unit> $onClick;
    public final long $textColor;

    public ButtonLambda(float cornerRadius, ButtonColorScheme colors, float horizontalPadding, Function0<Unit> onClick, Modifier modifier, boolean enabled, Painter painter, long iconTint, String label, float fontSize, long textColor, long disabledTextColor, FontWeight fontWeight) {
        this.$cornerRadius = cornerRadius;
        this.$colors = colors;
        this.$horizontalPadding = horizontalPadding;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$icon = painter;
        this.$iconTint = iconTint;
        this.$label = label;
        this.$fontSize = fontSize;
        this.$textColor = textColor;
        this.$disabledTextColor = disabledTextColor;
        this.$fontWeight = fontWeight;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The second argument is true unless the two low bits of changed equal 2. For example,
        // changed 2 gives false and changed 3 gives true. When composer.r returns false, the body
        // is skipped in favour of composer.H.
        if (composer.r(changed & 1, (changed & 3) != 2)) {
            RoundedCornerShape shape = RoundedCornerShapeKt.c(this.$cornerRadius);

            ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
            long containerColor = this.$colors.getContainerColor_0d7_KjU();
            long disabledContainerColor = this.$colors.getDisabledContainerColor_0d7_KjU();
            buttonDefaults.getClass();
            // Only the enabled and disabled container colours come from the scheme. The two other
            // colour arguments are passed as 0L.
            ButtonColors buttonColors = ButtonDefaults.a(containerColor, 0L, disabledContainerColor, 0L, composer, 10);
            float f = 0;
            Dp.Companion companion = Dp.Companion;
            // $horizontalPadding is used on start and end, and zero on top and bottom. For
            // example, 16 gives (16, 0, 16, 0).
            PaddingValuesImpl paddingValuesImpl = new PaddingValuesImpl(this.$horizontalPadding, f, this.$horizontalPadding, f);
            // The icon, tint, label, font size, both text colours and the weight are handed to
            // RowIconLabel, which becomes the content argument of the ButtonKt.a call.
            ComposableLambdaImpl content = ComposableLambdaKt.c(-1638754012, composer, new RowIconLabel(this.$icon, this.$iconTint, this.$label, this.$fontSize, this.$textColor, this.$disabledTextColor, this.$fontWeight));

            ButtonKt.a(this.$onClick, this.$modifier, this.$enabled, shape, buttonColors, null, null, paddingValuesImpl, content, composer, 805502976, 320);

            return Unit.INSTANCE;
        }

        composer.H();
        return Unit.INSTANCE;
    }
}

/*
 * Draws a button's icon content. It uses the captured tint while enabled, and the theme palette's
 * buttonDisabledContent colour otherwise.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import io.zalsarix.lib.design.system.presentation.theme.CustomColorsPalette;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final boolean $enabled;
    public final Painter $painter;
    public final long $tint;

    public IconLambda(Painter painter, boolean enabled, long tint) {
        this.$painter = painter;
        this.$enabled = enabled;
        this.$tint = tint;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Drawing is skipped via composer.H when composer.r returns false. Its second argument is
        // false only when changed & 3 equals 2.
        if (!composer.r(changed & 1, (changed & 3) != 2)) {
            composer.H();
            return;
        }
        long color;
        // For example, enabled false with any $tint still yields the palette colour, which is read
        // from localCustomColorsPalette through composer.l.
        if (this.$enabled) {
            composer.P(390593304);
            color = this.$tint;
            composer.J();
        } else {
            composer.P(390645229);
            color = ((CustomColorsPalette) composer.l(ThemeKt.localCustomColorsPalette)).getButtonDisabledContent();
            composer.J();
        }
        // The painter and the chosen colour are passed to IconKt.a along with two null arguments.
        IconKt.a(this.$painter, null, null, color, composer, 48, 4);
    }
}

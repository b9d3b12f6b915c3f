/*
 * Draws one line of chip text at size 12 as a composable lambda. The two constructor flags choose
 * both the string and its color. invoke receives the Composer and an Integer of flags as untyped
 * arguments. When composer.r returns false, the body is skipped through composer.H and nothing is
 * drawn; otherwise the color is read from the CustomColorsPalette that
 * ThemeKt.localCustomColorsPalette provides.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import io.zalsarix.lib.design.system.presentation.ComposeToolsKt;
import io.zalsarix.lib.design.system.presentation.theme.CustomColorsPalette;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Chip1Content implements Function2 {
    /**
     * Picks the string: true gives "AcmeChip1 text", false the placeholder. While enabled, it also
     * picks the primary or the secondary text color.
     */
    public final boolean hasText;
    public final boolean enabled;

    public Chip1Content(boolean hasText, boolean enabled) {
        this.hasText = hasText;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {

        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The first argument is the low bit of the flags. The second is whether the two low bits
        // differ from 2. For example, flags 2 give 0 and false, while flags 3 give 1 and true.
        if (composer.r(intValue & 1, (intValue & 3) != 2)) {
            boolean filled = this.hasText;
            String text = filled ? "AcmeChip1 text" : "AcmeChip1 placeholder";
            // The same test id tag goes on the text whichever string is shown, so a lookup by that
            // tag finds both the text and the placeholder.
            Modifier withTestId = ComposeToolsKt.withTestId(Modifier.Companion, "adsLimitFromText");
            long color;
            // each branch reads the palette inside its own replace group
            if (!enabled) {
                composer.P(1289043421);
                color = ((CustomColorsPalette) composer.l(ThemeKt.localCustomColorsPalette)).getTextDisabled();
                composer.J();
            } else if (filled) {
                composer.P(1289180441);
                color = ((CustomColorsPalette) composer.l(ThemeKt.localCustomColorsPalette)).getTextPrimary();
                composer.J();
            } else {
                composer.P(1289317399);
                color = ((CustomColorsPalette) composer.l(ThemeKt.localCustomColorsPalette)).getTextSecondary();
                composer.J();
            }
            long fontSize = TextUnitKt.c(12);
            FontWeight.b.getClass();
            // Only the text, modifier, color, size and FontWeight.i vary here. All later arguments
            // are fixed literals passed as they stand.
            TextKt.b(text, withTestId, color, fontSize, FontWeight.i, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1597488, 0, 262056);
        } else {
            composer.H();
        }
        return Unit.INSTANCE;
    }
}

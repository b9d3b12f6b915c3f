/*
 * Draws the fixed label "AcmeChip2" at size 12 as a composable lambda. Its color depends on the
 * enabled and selected flags and a caller-supplied color. invoke unpacks the Composer and the
 * Integer flags, then either skips through composer.H or picks a color and draws the text with no
 * modifier.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import io.zalsarix.lib.design.system.presentation.theme.CustomColorsPalette;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Chip2Content implements Function2 {
    public final boolean enabled;
    public final boolean selected;
    /**
     * Used only when the chip is enabled and not selected. In every other case a palette color
     * replaces it.
     */
    public final long color;

    public Chip2Content(boolean enabled, boolean selected, long color) {
        this.enabled = enabled;
        this.selected = selected;
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {

        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The gate works as in the other chip content. Flags 2 pass false as the second argument,
        // and flags 3 pass true.
        if (composer.r(intValue & 1, (intValue & 3) != 2)) {
            long textColor;
            // each branch runs inside its own replace group
            if (!enabled) {
                composer.P(655896495);
                textColor = ((CustomColorsPalette) composer.l(ThemeKt.localCustomColorsPalette)).getTextDisabled();
                composer.J();
            } else if (selected) {
                composer.P(656011691);
                textColor = ((CustomColorsPalette) composer.l(ThemeKt.localCustomColorsPalette)).getTextPrimary();
                composer.J();
            } else {
                // This branch closes its group before assigning, so it reads no palette. It takes
                // the stored color as it is, with no theme lookup.
                composer.P(656115572);
                composer.J();
                textColor = this.color;
            }
            long fontSize = TextUnitKt.c(12);
            FontWeight.b.getClass();
            // The label and the null modifier are the same in every state; only textColor changes
            // between states.
            TextKt.b("AcmeChip2", null, textColor, fontSize, FontWeight.i, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
        } else {
            composer.H();
        }
        return Unit.INSTANCE;
    }
}

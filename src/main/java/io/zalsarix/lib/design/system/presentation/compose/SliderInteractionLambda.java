/*
 * Supplies slider content as a Function3 over SliderState. It is built by SliderDefaults.a from a
 * MutableInteractionSource together with the captured SliderColors, enabled flag and accent
 * colour. The MutableInteractionSource is either obtained through composer.z or created on demand.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SliderInteractionLambda implements Function3 {
    public final long $accentColor;
    public final SliderColors $colors;
    public final boolean $enabled;

    public SliderInteractionLambda(SliderColors sliderColors, boolean enabled, long accentColor) {
        this.$colors = sliderColors;
        this.$enabled = enabled;
        this.$accentColor = accentColor;
    }

    public final void invoke(SliderState sliderState, Composer composer, int changed) {
        // The second argument to composer.r is false only when changed & 17 equals 16. For
        // example, changed 16 gives false and changed 17 gives true; a false result from
        // composer.r ends in composer.H.
        if (!composer.r(changed & 1, (changed & 17) != 16)) {
            composer.H();
            return;
        }
        SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
        Object remembered = composer.z();
        Composer.Companion.getClass();
        // A new MutableInteractionSource is made and given to composer.s only when composer.z
        // returns Composer.Companion.b. Otherwise the returned object is cast and used as it is.
        if (remembered == Composer.Companion.b) {
            remembered = InteractionSourceKt.MutableInteractionSource();
            composer.s(remembered);
        }
        MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) remembered;
        sliderDefaults.a(mutableInteractionSource, null, this.$colors, this.$enabled, this.$accentColor, composer, 196614, 2);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object sliderState, Object composer, Object changed) {
        invoke((SliderState) sliderState, (Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }
}

/*
 * Supplies slider content as a Function3 over SliderState by calling SliderDefaults.d. Its inputs
 * are the state, a modifier from SizeKt.i, the captured enabled flag and colours, and a
 * SampleScreenContent(6) object obtained through composer.z or created and passed to composer.s.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SliderStateLambda implements Function3 {
    public final SliderColors $colors;
    public final boolean $enabled;

    public SliderStateLambda(boolean enabled, SliderColors sliderColors) {
        this.$enabled = enabled;
        this.$colors = sliderColors;
    }

    public final void invoke(SliderState sliderState, Composer composer, int changed) {
        int flags;
        // When the bits in changed & 6 are clear, the state is checked with composer.O if bit 8 is
        // clear, or composer.B otherwise. Flag 4 or 2 is then added for a true or false result.
        // For example, changed 0 with a true result becomes 4.
        if ((changed & 6) == 0) {
            int stateFlag = ((changed & 8) == 0 ? composer.O(sliderState) : composer.B(sliderState)) ? 4 : 2;
            flags = changed | stateFlag;
        } else {
            flags = changed;
        }
        // The second argument to composer.r is false only when flags & 19 equals 18.
        if (!composer.r(flags & 1, (flags & 19) != 18)) {
            composer.H();
            return;
        }
        SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
        Modifier modifier = SizeKt.i(Modifier.Companion, 4);
        Object remembered = composer.z();
        Composer.Companion.getClass();
        if (remembered == Composer.Companion.b) {
            remembered = new SampleScreenContent(6);
            composer.s(remembered);
        }
        // Only flags & 14 is copied from the computed flags, alongside SliderState.r and a fixed
        // constant. For example, flags 4 contributes 4.
        sliderDefaults.d(sliderState, modifier, this.$enabled, this.$colors, (Function2) remembered, null, 0, 0, composer, SliderState.r | 102260784 | (flags & 14), 160);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object sliderState, Object composer, Object changed) {
        invoke((SliderState) sliderState, (Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }
}

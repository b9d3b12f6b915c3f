/*
 * Restarts SliderComponent with its captured arguments: value, change callback, modifier, value
 * range, enabled flag, track colour and SliderColors. The Function2 entry unboxes the composer and
 * flag and calls the typed invoke.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.material3.SliderColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderComponentLambda implements Function2 {
    public final SliderColors $colors;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final Function1<? super Float, Unit> $onValueChange;
    public final long $trackColor;
    public final float $value;
    public final ClosedFloatingPointRange<Float> $valueRange;

    /**
     * The changed argument is accepted but not kept; this class has no flag fields.
     */
    public SliderComponentLambda(float value, Function1<? super Float, Unit> onValueChange, Modifier modifier, ClosedFloatingPointRange<Float> valueRange, boolean enabled, long trackColor,
                          SliderColors colors,
                          int changed) {
        this.$value = value;
        this.$onValueChange = onValueChange;
        this.$modifier = modifier;
        this.$valueRange = valueRange;
        this.$enabled = enabled;
        this.$trackColor = trackColor;
        this.$colors = colors;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Both the incoming changed value and the constructor's flags are ignored. SliderComponent
     * always gets updateChangedFlags of the same constant 24631, so every restart reports
     * identical flags, whatever the first call passed.
     */
    public final void invoke(Composer composer, int changed) {
        SliderComponentKt.SliderComponent(this.$value, this.$onValueChange, this.$modifier, this.$valueRange, this.$enabled, this.$trackColor,
                this.$colors, composer, RecomposeScopeImplKt.updateChangedFlags(24631));
    }
}

/*
 * Restarts the radioButton composable with the captured selected state, selection callback and
 * enabled flag.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RadioButtonLambda implements Function2 {
    public final boolean $enabled;
    public final Function1<? super Boolean, Unit> $onSelect;
    public final boolean $selected;
    public final int $$changed;
    public final int $$default;

    /**
     * changed and defaults are kept exactly as captured, so each restart repeats the original
     * call's flags.
     */
    public RadioButtonLambda(boolean selected, Function1<? super Boolean, Unit> onSelect, boolean enabled, int changed, int defaults) {
        this.$selected = selected;
        this.$onSelect = onSelect;
        this.$enabled = enabled;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The incoming changed value is ignored. The captured flags get their lowest bit set before
     * updateChangedFlags, and $$default is passed unchanged.
     */
    public final void invoke(Composer composer, int changed) {
        RadioButtonComponentKt.radioButton(this.$selected, this.$onSelect, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}

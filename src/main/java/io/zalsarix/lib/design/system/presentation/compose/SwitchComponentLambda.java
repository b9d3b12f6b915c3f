/*
 * Restarts SwitchComponent with the captured checked state, change callback, modifier and enabled
 * flag. The Function2 entry unboxes the composer and flags and calls the typed invoke.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchComponentLambda implements Function2 {
    public final boolean $checked;
    public final boolean $enabled;
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final Function1<? super Boolean, Unit> $onCheckedChange;

    public SwitchComponentLambda(boolean checked, Function1<? super Boolean, Unit> onCheckedChange, Modifier modifier, boolean enabled, int changed, int defaults) {
        this.$checked = checked;
        this.$onCheckedChange = onCheckedChange;
        this.$modifier = modifier;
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
     * The incoming changed value is not read. The captured $$changed gets its lowest bit set
     * before updateChangedFlags, and $$default is forwarded unchanged, so a restart repeats the
     * first call's arguments.
     */
    public final void invoke(Composer composer, int changed) {
        SwitchComponentKt.SwitchComponent(this.$checked, this.$onCheckedChange, this.$modifier, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}

/*
 * Compose restart block for an icon button. It stores every argument of the composable call and,
 * when the runtime invokes it with a Composer and an int, calls IconButtonComponentKt.a again with
 * the same values. The int it receives is unboxed but ignored; the flags come from the stored
 * changed value instead.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonContent implements Function2 {
    public final int icon;
    public final Function0 onClick;
    public final Modifier modifier;
    public final long color;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public IconButtonContent(int icon, Function0 onClick, Modifier modifier, long color, boolean enabled, int changed, int defaults) {
        this.icon = icon;
        this.onClick = onClick;
        this.modifier = modifier;
        this.color = color;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The stored changed flags get their lowest bit set and then pass through
        // updateChangedFlags. The defaults value is forwarded unchanged as the last argument.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        IconButtonComponentKt.a(this.icon, this.onClick, this.modifier, this.color, this.enabled, composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}

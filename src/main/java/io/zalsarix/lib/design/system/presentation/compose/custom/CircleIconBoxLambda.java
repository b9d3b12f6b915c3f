/*
 * Defers a CircleIconBox call with its icon, modifier, size, two colours, click handler and two
 * flag ints, so it can run as a Function2 over a Composer and an Integer.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CircleIconBoxLambda implements Function2 {

    public final int icon;

    public final Modifier modifier;

    public final float size;

    public final long boxColor;

    public final long iconColor;
    public final Function0 onClick;
    /**
     * changedFlags gets bit 0 set before updateChangedFlags, while defaultFlags is passed through
     * unchanged as the last argument.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public CircleIconBoxLambda(int i, Modifier modifier, float f2, long j, long j2, Function0 function0, int i2, int i3) {
        this.icon = i;
        this.modifier = modifier;
        this.size = f2;
        this.boxColor = j;
        this.iconColor = j2;
        this.onClick = function0;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is dropped; e.g. a changedFlags of 6 becomes updateChangedFlags(7),
        // while defaultFlags stays as captured.
        CircleIconBoxComponentKt.CircleIconBox(this.icon, this.modifier, this.size, this.boxColor, this.iconColor, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}

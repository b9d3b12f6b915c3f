/*
 * Captures every argument of PinInput so the composable can be called again with the same inputs
 * when its scope is recomposed. The Composer comes from the first argument of invoke, and the
 * second argument is never read.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PinInputComponentLambda implements Function2 {
    public final String value;
    public final boolean visible;
    public final Function1 onValueChange;
    public final Function0 onDone;
    public final Modifier modifier;
    public final int pinLength;
    public final FocusRequester focusRequester;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    /**
     * The changed and defaults masks are stored as given and reused unchanged on each invocation,
     * so a repeated call sees the same flags every time.
     */
    public PinInputComponentLambda(String value, boolean visible, Function1 onValueChange, Function0 onDone, Modifier modifier, int pinLength, FocusRequester focusRequester, boolean enabled, int changed, int defaults) {
        this.value = value;
        this.visible = visible;
        this.onValueChange = onValueChange;
        this.onDone = onDone;
        this.modifier = modifier;
        this.pinLength = pinLength;
        this.focusRequester = focusRequester;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }


    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        // Bit 0 is set on the saved mask before Compose adjusts it, which is the usual form for a
        // composable restarting itself. The defaults mask goes through untouched, so parameters
        // that used their defaults the first time keep doing so.
        final int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        PinInputComponentKt.PinInput(this.value, this.visible, this.onValueChange, this.onDone, this.modifier, this.pinLength, this.focusRequester, this.enabled, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Holds the arguments of a numberInputText call: variant, modifier, current value, hint, keyboard
 * type as an int, keyboard actions and a value-change callback. It calls
 * NumberInputTextKt.numberInputText with them each time it is invoked with a Composer.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NumberInputTextComposable implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final String value;
    public final String hint;
    /**
     * This int code is handed straight to numberInputText and is not checked or mapped here.
     */
    public final int keyboardType;
    public final KeyboardActions keyboardActions;
    public final Function1 onValueChange;
    public final int changed;
    public final int flags;

    public NumberInputTextComposable(int variant, Modifier modifier, String value, String hint, int keyboardType, KeyboardActions keyboardActions, Function1 onValueChange, int changed, int flags) {
        this.variant = variant;
        this.modifier = modifier;
        this.value = value;
        this.hint = hint;
        this.keyboardType = keyboardType;
        this.keyboardActions = keyboardActions;
        this.onValueChange = onValueChange;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // The stored changed value has its lowest bit set and is passed through
        // updateChangedFlags. Flags is forwarded unchanged after it.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        NumberInputTextKt.numberInputText(this.variant, this.modifier, this.value, this.hint, this.keyboardType, this.keyboardActions, this.onValueChange, composer, updatedFlags, this.flags);
        return Unit.INSTANCE;
    }
}

/*
 * Keeps all nine inputs of a MoneyTextField call: variant, enabled state, value-change callback,
 * modifier, current text, placeholder, maximum length, keyboard actions and text style. It repeats
 * the call with them whenever it is invoked with a Composer. Because every field is final, a new
 * instance is needed to show a different value or placeholder.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MoneyTextFieldComposable implements Function2 {
    public final int variant;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final String value;
    public final String placeholder;
    /**
     * This value is passed through as given. No bound is checked here, so zero or a negative value
     * reaches MoneyTextField untouched.
     */
    public final int maxLength;
    public final KeyboardActions keyboardActions;
    public final TextStyle textStyle;
    public final int changed;
    public final int flags;

    public MoneyTextFieldComposable(int variant, boolean enabled, Function1 onValueChange, Modifier modifier, String value, String placeholder, int maxLength, KeyboardActions keyboardActions, TextStyle textStyle, int changed, int flags) {
        this.variant = variant;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.value = value;
        this.placeholder = placeholder;
        this.maxLength = maxLength;
        this.keyboardActions = keyboardActions;
        this.textStyle = textStyle;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Bit 0 is set on the stored changed value before updateChangedFlags. The result follows
        // the composer in the call, and the stored flags come last.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MoneyTextFieldComponentKt.MoneyTextField(this.variant, this.enabled, this.onValueChange, this.modifier, this.value, this.placeholder, this.maxLength, this.keyboardActions, this.textStyle, composer, updatedFlags, this.flags);
        return Unit.INSTANCE;
    }
}

/*
 * Stores every argument of TextFieldComponentKt.ValueTextField, along with two int flag values.
 * invoke replays that call with the given Composer. The flag values are handed through
 * RecomposeScopeImplKt.a before the call, and the defaults value goes through unchanged. This lets
 * the field be composed again from one object that carries all of its inputs.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldRecomposeAction implements Function2 {
    public final TextFieldValue value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final String hint;
    public final boolean enabled;
    public final FocusRequester focusRequester;
    public final String supportingText;
    public final long textSize;
    public final boolean singleLine;
    public final int maxLines;
    public final KeyboardOptions keyboardOptions;
    public final String errorText;
    /**
     * This value is ORed with 1 and passed through RecomposeScopeImplKt.a before ValueTextField
     * receives it. defaultFlags is passed as the last argument, with no change.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public TextFieldRecomposeAction(TextFieldValue value, Function1 onValueChange, Modifier modifier, String hint, boolean enabled, FocusRequester focusRequester, String supportingText, long textSize, boolean singleLine, int maxLines, KeyboardOptions keyboardOptions, String errorText, int changedFlags, int defaultFlags) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.hint = hint;
        this.enabled = enabled;
        this.focusRequester = focusRequester;
        this.supportingText = supportingText;
        this.textSize = textSize;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.keyboardOptions = keyboardOptions;
        this.errorText = errorText;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {

        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing with 1 forces the lowest bit on. For example, 6 becomes 7, while an odd value such
        // as 5 stays 5.
        int changed = RecomposeScopeImplKt.a(this.changedFlags | 1);
        // The arguments follow the constructor's order exactly. If ValueTextField gains, loses or
        // reorders a parameter, the constructor, the fields and this call must all change
        // together.
        TextFieldComponentKt.ValueTextField(this.value, this.onValueChange, this.modifier, this.hint, this.enabled, this.focusRequester, this.supportingText, this.textSize, this.singleLine, this.maxLines, this.keyboardOptions, this.errorText, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Stores every argument of TextFieldComponentKt.StringTextField, along with three int flag values.
 * invoke replays that call with the given Composer. It has more parameters than the value-based
 * field, adding a label, a VisualTransformation, a trailing icon lambda and an explicit error
 * flag. The two changed values each go through RecomposeScopeImplKt.a, and defaultFlags is passed
 * as it is.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldVisualRecomposeAction implements Function2 {
    public final String value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final String hint;
    public final boolean enabled;
    public final FocusRequester focusRequester;
    public final String supportingText;
    public final long textSize;
    public final String label;
    public final boolean singleLine;
    public final int maxLines;
    public final KeyboardOptions keyboardOptions;
    public final VisualTransformation visualTransformation;
    /**
     * Stored and passed as a composable Function2. This class never calls it, and StringTextField
     * receives it unchanged.
     */
    public final Function2 trailingIcon;
    public final String errorText;
    /**
     * Kept separately from errorText and passed as given. This class does not derive one from the
     * other, so both must be set consistently by the creator.
     */
    public final boolean isError;
    public final int changedFlags;
    /**
     * Unlike changedFlags, this value is not ORed with 1 before RecomposeScopeImplKt.a.
     */
    public final int changedFlags2;
    public final int defaultFlags;

    public TextFieldVisualRecomposeAction(String value, Function1 onValueChange, Modifier modifier, String hint, boolean enabled, FocusRequester focusRequester, String supportingText, long textSize, String label, boolean singleLine, int maxLines, KeyboardOptions keyboardOptions, VisualTransformation visualTransformation, Function2 trailingIcon, String errorText, boolean isError, int changedFlags, int changedFlags2, int defaultFlags) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.hint = hint;
        this.enabled = enabled;
        this.focusRequester = focusRequester;
        this.supportingText = supportingText;
        this.textSize = textSize;
        this.label = label;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.keyboardOptions = keyboardOptions;
        this.visualTransformation = visualTransformation;
        this.trailingIcon = trailingIcon;
        this.errorText = errorText;
        this.isError = isError;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {

        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is forced on only for the first value. For example, changedFlags 4 becomes
        // 5, while changedFlags2 of 4 stays 4.
        int changed = RecomposeScopeImplKt.a(this.changedFlags | 1);
        int changed1 = RecomposeScopeImplKt.a(this.changedFlags2);
        // The argument order mirrors the constructor. Nineteen stored values, the Composer and the
        // three flag results must line up with StringTextField's parameter list, so any change to
        // that list must be repeated here, in the fields and in the constructor.
        TextFieldComponentKt.StringTextField(this.value, this.onValueChange, this.modifier, this.hint, this.enabled, this.focusRequester, this.supportingText, this.textSize, this.label, this.singleLine, this.maxLines, this.keyboardOptions, this.visualTransformation, this.trailingIcon, this.errorText, this.isError, composer, changed, changed1, this.defaultFlags);
        return Unit.INSTANCE;
    }
}

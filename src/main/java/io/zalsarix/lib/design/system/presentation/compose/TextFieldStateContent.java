/*
 * Compose restart block for a state-backed text field. The constructor stores the TextFieldState,
 * modifier, placeholder, label, text color, helper text, keyboard options and three flag ints.
 * invoke repeats TextFieldComponentKt.a with these and the Composer it receives. The first changed
 * int gets its lowest bit set before updateChangedFlags. The second changed int goes through
 * updateChangedFlags unchanged, and defaults passes as stored.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldStateContent implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final int $defaults;
    public final boolean $enabled;
    public final FocusRequester $focusRequester;
    public final String $helperText;
    public final String $label;
    public final int $maxLines;
    public final Modifier $modifier;
    /**
     * Holds the keyboardOptions constructor argument, which is passed as the tenth argument to a.
     */
    public final KeyboardOptions $msgKeyboardOptions;
    public final String $placeholder;
    public final boolean $readOnly;
    public final TextFieldState $state;
    public final long $textColor;

    public TextFieldStateContent(TextFieldState state, Modifier modifier, String placeholder, boolean enabled, FocusRequester focusRequester, String label, long textColor, boolean readOnly, int maxLines, KeyboardOptions keyboardOptions, String helperText, int changed, int changed1, int defaults) {
        this.$state = state;
        this.$modifier = modifier;
        this.$placeholder = placeholder;
        this.$enabled = enabled;
        this.$focusRequester = focusRequester;
        this.$label = label;
        this.$textColor = textColor;
        this.$readOnly = readOnly;
        this.$maxLines = maxLines;
        this.$msgKeyboardOptions = keyboardOptions;
        this.$helperText = helperText;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) p1;
        // The value is unboxed but not used; the flags come only from the stored fields.
        int intValue = ((Integer) p2).intValue();
        // The arguments follow constructor order, except that the Composer is inserted after the
        // helper text and ahead of the three flag ints.
        TextFieldComponentKt.a(this.$state, this.$modifier, this.$placeholder, this.$enabled, this.$focusRequester, this.$label, this.$textColor, this.$readOnly, this.$maxLines, this.$msgKeyboardOptions, this.$helperText, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1), this.$defaults);
        return unit;
    }
}

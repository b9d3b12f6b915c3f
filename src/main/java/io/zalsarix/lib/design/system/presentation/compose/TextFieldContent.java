/*
 * Compose restart block for a text field. It captures the text, the change callback, layout and
 * input options, and the changed and defaults ints. When invoked with a Composer, it calls
 * TextFieldComponentKt.d with the same values in constructor order. Only the changed value is
 * altered: its lowest bit is set and it passes through updateChangedFlags. The defaults value goes
 * through as stored.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public final String text;
    public final Function1 onTextChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final FocusRequester focusRequester;
    public final String label;
    public final boolean readOnly;
    public final int maxLines;
    public final KeyboardOptions keyboardOptions;
    public final Function2 trailingContent;
    /**
     * invoke never reads the int argument it receives, so this stored value is the only source of
     * flags for the repeated call.
     */
    public final int changed;
    public final int defaults;

    public TextFieldContent(String text, Function1 onTextChange, Modifier modifier, boolean enabled, FocusRequester focusRequester, String label, boolean readOnly, int maxLines,
            KeyboardOptions keyboardOptions, Function2 trailingContent, int changed, int defaults) {
        this.text = text;
        this.onTextChange = onTextChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.focusRequester = focusRequester;
        this.label = label;
        this.readOnly = readOnly;
        this.maxLines = maxLines;
        this.keyboardOptions = keyboardOptions;
        this.trailingContent = trailingContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The argument order matches the constructor: text, callback, modifier, enabled, focus
        // requester, label, readOnly, maxLines, keyboard options and trailing content. The
        // Composer and the two flag ints follow.
        TextFieldComponentKt.d(this.text, this.onTextChange, this.modifier, this.enabled, this.focusRequester, this.label, this.readOnly, this.maxLines, this.keyboardOptions, this.trailingContent, composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}

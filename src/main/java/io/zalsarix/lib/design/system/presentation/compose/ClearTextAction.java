/*
 * Clears a text input by sending an empty value to the stored callback, then sets the shared
 * MutableState to false. The kind chosen at construction decides whether the callback receives a
 * TextFieldValue or a plain String.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClearTextAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final MutableState state;

    public ClearTextAction(Function1 callback, MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {

        // Kind 0 sends a TextFieldValue built from an empty string. Kind 1 and every other kind
        // send the empty String, so the callback must accept the type that matches the kind.
        switch (this.kind) {
            case 0: {
                TextFieldValue newValue = new TextFieldValue("", 0L, 6);
                this.callback.invoke(newValue);
                Boolean hasText = Boolean.FALSE;
                // The state is written only after the callback returns. If the callback throws,
                // the flag keeps its old value.
                state.setValue(hasText);
                return Unit.INSTANCE;
            }
            case 1: {
                this.callback.invoke("");
                Boolean hasText = Boolean.FALSE;
                state.setValue(hasText);
                return Unit.INSTANCE;
            }
            default: {
                this.callback.invoke("");
                Boolean hasText = Boolean.FALSE;
                state.setValue(hasText);
                return Unit.INSTANCE;
            }
        }
    }
}

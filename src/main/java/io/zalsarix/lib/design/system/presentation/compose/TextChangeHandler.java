/*
 * Forwards each edit of a text input to the stored callback, then records in the shared
 * MutableState whether the new text is non-empty. The kind chosen at construction decides whether
 * the incoming value is a TextFieldValue or a plain String.
 */
package io.zalsarix.lib.design.system.presentation.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextChangeHandler implements Function1 {
    public final int kind;
    public final Function1 callback;
    public final MutableState state;

    public TextChangeHandler(Function1 callback, MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {

            case 0: {
                TextFieldValue newValue = (TextFieldValue) obj;
                this.callback.invoke(newValue);
                // The emptiness test reads the length through newValue.a.b. A length of 0 stores
                // false, and a length of 3 stores true.
                Boolean hasText = Boolean.valueOf(newValue.a.b.length() > 0);
                state.setValue(hasText);
                return Unit.INSTANCE;
            }
            case 1: {
                String text = (String) obj;
                // The callback runs before the length check. A null text therefore still reaches
                // the callback, then String.length throws NullPointerException and the state is
                // not updated.
                this.callback.invoke(text);
                Boolean hasText = Boolean.valueOf(text.length() > 0);
                state.setValue(hasText);
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) obj;
                this.callback.invoke(text);
                // Same result as kind 1: "" stores false, and "ab" stores true.
                Boolean hasText = Boolean.valueOf(text.length() > 0);
                state.setValue(hasText);
                return Unit.INSTANCE;
            }
        }
    }
}

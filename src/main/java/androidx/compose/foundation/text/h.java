/*
 * Pushes the latest text-field settings into long-lived state objects when invoked. It sets the
 * input transformation on the TransformedTextFieldState and copies haptics, clipboard, toolbar
 * handler, density, focus and editability into the TextFieldSelectionState. When the field is not
 * focused, it first calls the selection state's x method.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.platform.Clipboard;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class h implements Function0 {
    public final TransformedTextFieldState state;
    public final InputTransformation inputTransformation;
    public final TextFieldSelectionState selectionState;
    public final HapticFeedback hapticFeedback;
    public final Clipboard clipboard;
    public final BasicTextFieldKt$BasicTextField$textToolbarHandler$1$1 toolbarHandler;
    public final Density density;
    public final boolean focused;
    public final boolean editable;

    public h(
            TransformedTextFieldState state,
            InputTransformation inputTransformation,
            TextFieldSelectionState selectionState,
            HapticFeedback hapticFeedback,
            Clipboard clipboard,
            BasicTextFieldKt$BasicTextField$textToolbarHandler$1$1 toolbarHandler,
            Density density,
            boolean focused,
            boolean editable
    ) {
        this.state = state;
        this.inputTransformation = inputTransformation;
        this.selectionState = selectionState;
        this.hapticFeedback = hapticFeedback;
        this.clipboard = clipboard;
        this.toolbarHandler = toolbarHandler;
        this.density = density;
        this.focused = focused;
        this.editable = editable;
    }

    @Override
    public final Object invoke() {
        TextFieldDecorator decorator = BasicTextFieldKt.a;
        // This assignment runs on every invoke, before any selection-state work, whether or not
        // the field is focused.
        this.state.b = this.inputTransformation;

        TextFieldSelectionState selectionState = this.selectionState;
        boolean isFocused = this.focused;

        // x runs before d is overwritten, so during that call the selection state still holds the
        // previous focus value.
        if (!isFocused) {
            selectionState.x();
        }

        // Each of these fields is overwritten on every invoke with the values captured when this
        // object was built.
        selectionState.k = this.hapticFeedback;
        selectionState.j = this.clipboard;
        selectionState.l = this.toolbarHandler;
        selectionState.c = this.density;
        selectionState.d = isFocused;
        selectionState.f = this.editable;

        return Unit.INSTANCE;
    }
}

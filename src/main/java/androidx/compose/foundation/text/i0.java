/*
 * Captures every argument of one CoreTextFieldKt.a call and repeats that call with a given
 * Composer when invoked. The value arguments go through unchanged in their stored order. Of the
 * two flag words, the first gets its lowest bit set before updateChangedFlags and the second is
 * converted as stored. Unlike the BasicTextFieldKt.d holder, this one carries ImeOptions instead
 * of keyboard options and has no default-bits word.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class i0 implements Function2 {
    /**
     * The fields follow the parameter order of CoreTextFieldKt.a: textStyle and
     * visualTransformation come right after the modifier, and enabled comes after the brush.
     */
    public final TextFieldValue value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final TextStyle textStyle;
    public final VisualTransformation visualTransformation;
    public final Function1 onTextLayout;
    public final MutableInteractionSource interactionSource;
    public final Brush cursorBrush;
    public final boolean enabled;
    /**
     * maxLines and minLines share a type, so their order is kept only by position.
     */
    public final int maxLines;
    public final int minLines;
    public final ImeOptions imeOptions;
    public final KeyboardActions keyboardActions;
    public final boolean readOnly;
    public final boolean singleLine;
    public final Function3 decorationBox;
    public final int changedBits;
    public final int changedBits2;

    public i0(
            TextFieldValue value,
            Function1 onValueChange,
            Modifier modifier,
            TextStyle textStyle,
            VisualTransformation visualTransformation,
            Function1 onTextLayout,
            MutableInteractionSource interactionSource,
            Brush cursorBrush,
            boolean enabled,
            int maxLines,
            int minLines,
            ImeOptions imeOptions,
            KeyboardActions keyboardActions,
            boolean readOnly,
            boolean singleLine,
            Function3 decorationBox,
            int changedBits,
            int changedBits2
    ) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.imeOptions = imeOptions;
        this.keyboardActions = keyboardActions;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.decorationBox = decorationBox;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The Integer argument is only checked by the cast and a call on it; the flags come from
        // the stored words.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();

        // Worked example: a changedBits of 6 becomes 7 before conversion, while changedBits2 is
        // converted without that change.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits2);

        CoreTextFieldKt.a(
                value,
                onValueChange,
                modifier,
                textStyle,
                visualTransformation,
                onTextLayout,
                interactionSource,
                cursorBrush,
                enabled,
                maxLines,
                minLines,
                imeOptions,
                keyboardActions,
                readOnly,
                singleLine,
                decorationBox,
                composer,
                changed,
                changed2
        );

        return Unit.INSTANCE;
    }
}

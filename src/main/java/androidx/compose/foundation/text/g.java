/*
 * Captures every argument of one BasicTextFieldKt.d call, so that invoke can make the call again
 * with a new Composer. The captured values go through unchanged, along with three flag words. The
 * first stored word has its lowest bit set and is converted by updateChangedFlags, the second is
 * converted without that bit, and defaultBits is passed raw.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class g implements Function2 {
    /**
     * Each field is set once in the constructor and passed to BasicTextFieldKt.d in the same order
     * it is declared here.
     */
    public final String text;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final VisualTransformation visualTransformation;
    public final Function1 onTextLayout;
    public final MutableInteractionSource interactionSource;
    public final Brush cursorBrush;
    public final Function3 decorationBox;
    public final int changedBits;
    /**
     * changedBits is the first flag word and changedBits2 the second; only the first gets its
     * lowest bit forced in invoke.
     */
    public final int changedBits2;
    /**
     * Passed through unchanged, not through updateChangedFlags.
     */
    public final int defaultBits;

    public g(
            String text,
            Function1 onValueChange,
            Modifier modifier,
            boolean enabled,
            boolean readOnly,
            TextStyle textStyle,
            KeyboardOptions keyboardOptions,
            KeyboardActions keyboardActions,
            boolean singleLine,
            int maxLines,
            int minLines,
            VisualTransformation visualTransformation,
            Function1 onTextLayout,
            MutableInteractionSource interactionSource,
            Brush cursorBrush,
            Function3 decorationBox,
            int changedBits,
            int changedBits2,
            int defaultBits) {

        this.text = text;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.decorationBox = decorationBox;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();

        // Example: a stored 0x10 becomes 0x11 before conversion, while changedBits2 is converted
        // exactly as stored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits2);

        // maxLines and minLines are both ints, so swapping them here would compile and run without
        // any error.
        BasicTextFieldKt.d(
                text, onValueChange, modifier,
                enabled, readOnly, textStyle, keyboardOptions,
                keyboardActions, singleLine, maxLines, minLines,
                visualTransformation, onTextLayout,
                interactionSource, cursorBrush, decorationBox,
                composer, changed, changed2, defaultBits
        );

        return Unit.INSTANCE;
    }
}

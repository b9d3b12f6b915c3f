/*
 * Holds a modifier, a selection manager and a composable lambda. When invoked with a Composer, it
 * passes them to CoreTextFieldKt.b together with a flag word built from updateChangedFlags(385).
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class g0 implements Function2 {
    public final Modifier modifier;
    public final TextFieldSelectionManager selectionManager;
    public final ComposableLambdaImpl content;

    /**
     * The fourth argument is not stored, so the flags that invoke sends come only from the
     * constant.
     */
    public g0(Modifier modifier, TextFieldSelectionManager selectionManager, ComposableLambdaImpl content, int unused) {
        this.modifier = modifier;
        this.selectionManager = selectionManager;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();

        int changed = RecomposeScopeImplKt.updateChangedFlags(385);

        CoreTextFieldKt.b(modifier, selectionManager, content, composer, changed);
        return Unit.INSTANCE;
    }
}

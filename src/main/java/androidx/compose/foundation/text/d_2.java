/*
 * Stores two arguments and a kind, and invoke calls one of two composables with them and the
 * supplied Composer. Kind 0 goes to AnnotatedStringResolveInlineContentKt.a with a string and a
 * list; any other kind goes to ContextMenu_androidKt.b with a selection manager and a composable
 * lambda. Both branches set the lowest stored bit before updateChangedFlags.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class d_2 implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changedBits;

    /**
     * The argument order is first, bits, kind, second; swapping the two ints still compiles, but
     * it picks the wrong branch and the wrong flags.
     */
    public d_2(Object obj, int changedBits, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                AnnotatedString first = (AnnotatedString) this.first;
                List second = (List) this.second;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                AnnotatedStringResolveInlineContentKt.a(first, second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here, so first must then be a TextFieldSelectionManager.
            default: {
                TextFieldSelectionManager first = (TextFieldSelectionManager) this.first;
                ComposableLambdaImpl second = (ComposableLambdaImpl) this.second;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ContextMenu_androidKt.b(first, second, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}

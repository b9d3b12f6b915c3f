/*
 * Applies one of two callbacks to a captured TextFieldSelectionManager. Kind 0 turns a
 * DisposableEffectScope into a disposal object holding the manager; any other kind ignores the
 * Offset it receives and calls the manager's B method.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class f0 implements Function1 {
    public final int kind;
    public final TextFieldSelectionManager manager;

    public f0(TextFieldSelectionManager textFieldSelectionManager, int i) {
        this.kind = i;
        this.manager = textFieldSelectionManager;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                return new CoreTextFieldKt$CoreTextField$lambda$33$lambda$32$$inlined$onDispose$1(this.manager);
            }
            default: {
                Offset offset = (Offset) obj;
                // Any kind other than 0 reaches here, whatever offset was passed.
                this.manager.B();
                return Unit.INSTANCE;
            }
        }
    }
}

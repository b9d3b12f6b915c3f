/*
 * Replays one composable call, ContextMenuArea_androidKt.a, with a stored ContextMenuState,
 * dismiss callback, Modifier and content function. The constructor captures these four values
 * together with changed and classId. invoke casts its arguments to Composer and Integer, ignores
 * the unboxed int, and passes changed | 1 through RecomposeScopeImplKt.a before making the call.
 * Both branches return Unit.a.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContextMenuAreaLambda implements Function2 {
    // Selects which branch invoke takes; both make the same call.
    public final int classId;
    public final Function0 onDismissRequest;
    public final Function1 content;
    public final ContextMenuState state;
    public final Modifier modifier;
    /**
     * Combined with 1 before being passed through RecomposeScopeImplKt.a on each invoke.
     */
    public final int changed;

    /**
     * The first int becomes changed and the second becomes classId. The object parameters are
     * stored under the same names they are later passed with, in call order.
     */
    public ContextMenuAreaLambda(ContextMenuState newState, Function0 onDismissRequest, Modifier modifier, Function1 content, int i, int i2) {
        this.classId = i2;
        this.state = newState;
        this.onDismissRequest = onDismissRequest;
        this.modifier = modifier;
        this.content = content;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Whatever classId holds, invoke makes an identical call with identical arguments, so its
        // value never changes the result.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i = this.changed;
                // With changed = 0 the callee receives a(0 | 1) = a(1). A null obj2 throws
                // NullPointerException on unboxing before this call is reached.
                ContextMenuArea_androidKt.a(this.state, this.onDismissRequest, this.modifier, this.content, composer, RecomposeScopeImplKt.a(i | 1));
                return Unit.a;
            default:
                Composer otherComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                int otherChanged = this.changed;
                // Mirrors the first branch exactly, including the cast of obj to Composer and the
                // unboxing of obj2.
                ContextMenuArea_androidKt.a(this.state, this.onDismissRequest, this.modifier, this.content, otherComposer, RecomposeScopeImplKt.a(otherChanged | 1));
                return Unit.a;
        }
    }
}

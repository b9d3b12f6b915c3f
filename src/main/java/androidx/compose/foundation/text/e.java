/*
 * Wraps one captured value and a kind, and applies a single-argument callback chosen by the kind;
 * the type of the argument also depends on the kind. Depending on the kind, it places a list of
 * Placeables or a single one, adds cursor handle info to semantics, builds a disposal object for a
 * selection state, forwards a drag offset, or applies a clamped float change. Only the float
 * branch returns something other than Unit or a disposal object, namely the change it actually
 * applied.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;
import androidx.compose.foundation.text.selection.SelectionHandleInfo;
import androidx.compose.foundation.text.selection.SelectionHandlesKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class e implements Function1 {
    /**
     * 0 places a list, 1 writes semantics, 2 builds a disposal object, 3 forwards a drag offset
     * and 4 applies a float change; any other value treats value as one Placeable.
     */
    public final int kind;
    public final Object value;

    public e(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0: {
                ArrayList<Placeable> arrayList = (ArrayList) value;
                Placeable.PlacementScope scope = (Placeable.PlacementScope) argument;
                AnnotatedStringResolveInlineContentKt$InlineChildren$1$2$1 instance = AnnotatedStringResolveInlineContentKt$InlineChildren$1$2$1.a;
                int size = arrayList.size();
                // An indexed loop in list order; an empty list places nothing and still returns
                // Unit.
                for (int i = 0; i < size; i++) {
                    Placeable.PlacementScope.n(scope, arrayList.get(i), 0, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                OffsetProvider offsetProvider = (OffsetProvider) value;
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) argument;
                float f = AndroidCursorHandle_androidKt.a;
                // The Middle anchor and the final true are fixed; only the position varies, and it
                // is read from offsetProvider.a() when this call runs.
                SelectionHandleInfo info = new SelectionHandleInfo(Handle.Cursor, offsetProvider.a(), SelectionHandleAnchor.Middle, true);
                receiver.a(SelectionHandlesKt.c, info);
                return Unit.INSTANCE;
            }

            case 2: {
                TextFieldSelectionState state = (TextFieldSelectionState) value;
                DisposableEffectScope scope = (DisposableEffectScope) argument;
                TextFieldDecorator decorator = BasicTextFieldKt.a;
                // The scope argument is not read; the returned object captures only the selection
                // state.
                return new BasicTextFieldKt$BasicTextField$lambda$13$lambda$12$$inlined$onDispose$1(state);
            }
            case 3: {
                ((TextDragObserver) value).b(((Offset) argument).a);
                return Unit.INSTANCE;
            }
            case 4: {
                TextFieldScrollerPosition position = (TextFieldScrollerPosition) value;
                float floatValue = ((Float) argument).floatValue();
                MutableFloatState state = position.a;
                // The target is the stored value plus the requested change; it is compared against
                // b's value first and against 0 second.
                float target = ((SnapshotMutableFloatStateImpl) state).a() + floatValue;
                SnapshotMutableFloatStateImpl impl = (SnapshotMutableFloatStateImpl) position.b;
                // Worked example: with a stored 30 and an upper value of 100, a change of 80 gives
                // a target of 110, so the change is cut to 70 and 100 is stored. A change of -50
                // gives -20, so the change becomes -30 and 0 is stored.
                if (target > impl.a()) {
                    floatValue = impl.a() - ((SnapshotMutableFloatStateImpl) state).a();
                } else if (target < 0.0f) {
                    floatValue = -((SnapshotMutableFloatStateImpl) state).a();
                }
                float offset = ((SnapshotMutableFloatStateImpl) state).a() + floatValue;
                ((SnapshotMutableFloatStateImpl) state).m(offset);
                // Returns the change actually applied, which can be smaller than the request, so
                // the caller sees how much of it took effect.
                return Float.valueOf(floatValue);
            }
            default: {
                Placeable placeable = (Placeable) value;
                Placeable.PlacementScope.n((Placeable.PlacementScope) argument, placeable, 0, 0);
                return Unit.INSTANCE;
            }
        }

    }
}

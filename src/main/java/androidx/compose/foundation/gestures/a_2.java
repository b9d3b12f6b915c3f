/*
 * Function1 actions for gesture handling, picked by mode a, with b and c holding the objects each
 * mode casts to its own types. Modes 0, 2 and 3 take a DragEvent.DragDelta whose field a is a
 * packed Offset long. Mode 1 ignores its argument, and the last mode takes a boxed Long. The last
 * mode drains the pending value that mode 0 of gestures e stores in UpdatableAnimationState.e.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollSource;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class a_2 implements Function1 {

    // Selects which action this instance runs; b and c hold its captured values.
    public final int a;
    public final Object b;
    public final Object c;

    public a_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                AnchoredDraggableNode anchoredDraggableNode = (AnchoredDraggableNode) this.b;
                long delta = ((DragEvent.DragDelta) obj).a;
                if (DelegatableNodeKt.g(anchoredDraggableNode).A == LayoutDirection.Rtl) {
                    Orientation orientation = Orientation.Vertical;
                }
                long scaledDelta = Offset.j(delta, 1.0f);
                Orientation orientation = Orientation.Vertical;
                Float.intBitsToFloat((int) (scaledDelta >> 32));
                ((Object) null).getClass();
                Float.floatToRawIntBits(0.0f);
                Float.floatToRawIntBits(0.0f);
                NestedScrollSource.a.getClass();
                NestedScrollSource.Companion sourceCompanion = NestedScrollSource.a;
                throw null;
            case 1:
                ((BringIntoViewRequestPriorityQueue) this.b).a.k((ContentInViewNode.Request) this.c);
                return Unit.INSTANCE;
            case 2:
                DragScope dragScope = (DragScope) this.b;
                DraggableNode draggableNode = (DraggableNode) this.c;
                long j2 = ((DragEvent.DragDelta) obj).a;
                // With E set, Offset.j is called with -1.0f, otherwise with 1.0f, before one axis
                // is taken from the result.
                if (draggableNode.E) {
                    j2 = Offset.j(j2, -1.0f);
                } else {
                    j2 = Offset.j(j2, 1.0f);
                }
                Orientation orientation2 = draggableNode.A;
                Function3 function3 = DraggableKt.a;
                // The packed long holds one float's bits in its high 32 bits and another's in its
                // low 32. Vertical reads the low word and any other orientation the high word, and
                // those bits are reinterpreted as a float for dragScope.a.
                dragScope.a(Float.intBitsToFloat((int) (orientation2 == Orientation.Vertical ? j2 & 4294967295L : j2 >> 32)));
                return Unit.INSTANCE;
            case 3:
                DragEvent.DragDelta dragDelta2 = (DragEvent.DragDelta) obj;
                // Horizontal maps to 1 and every other orientation to 2; the int goes to Offset.a
                // together with 0.0f and the delta.
                int i = ((ScrollingLogic) this.c).d == Orientation.Horizontal ? 1 : 2;
                long j3 = NestedScrollSource.b;
                ((NestedScrollScope) this.b).a(j3, Offset.a(0.0f, i, dragDelta2.a));
                return Unit.INSTANCE;
            default:
                UpdatableAnimationState updatableAnimationState = (UpdatableAnimationState) this.b;
                ((Long) obj).longValue();
                // The value is read before it is cleared, so c receives each accumulated amount
                // once; a second call before anything writes e again passes 0.0f. The Long
                // argument is only unboxed, so a null frame time throws NullPointerException.
                float f2 = updatableAnimationState.e;
                updatableAnimationState.e = 0.0f;
                ((Function1) this.c).invoke(Float.valueOf(f2));
                return Unit.INSTANCE;
        }
    }
}

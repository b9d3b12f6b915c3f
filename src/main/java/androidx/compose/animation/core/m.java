/*
 * Runs one of three Function1 bodies chosen by field a, each using the float b and the captured
 * object c. Kind 0 is a per-frame callback that turns a frame time into a scaled play time for a
 * Transition, recording the first frame as the start. Kind 1 writes progress-bar semantics. Any
 * other kind configures a graphics layer with b, a shape and a true flag. Every branch returns
 * Unit.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.SnapshotMutableLongStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class m implements Function1 {
    // Selects which lambda body this instance runs
    public final int a;
    /**
     * Divisor for play time in kind 0, the progress value in kind 1, and the value given to c in
     * the layer branch.
     */
    public final float b;
    public final Object c;

    public m(float value, Object target, int kind) {
        this.a = kind;
        this.b = value;
        this.c = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object frameTime) {
        long playTime;
        switch (this.a) {
            case 0:
                Transition transition = (Transition) this.c;
                long frameTimeNanos = (Long) frameTime;
                MutableLongState mutableLongState = transition.g;
                // Frames are ignored while transition.i() returns true, so the start time and the
                // play time stay as they were.
                if (!transition.i()) {
                    // Long.MIN_VALUE marks that no start frame was recorded. The first frame
                    // stores its own time as the start and sets the state in transition.a to true,
                    // so its elapsed time is 0.
                    if (((SnapshotMutableLongStateImpl) mutableLongState).b() == Long.MIN_VALUE) {
                        ((SnapshotMutableLongStateImpl) mutableLongState).q(frameTimeNanos);
                        ((SnapshotMutableStateImpl) transition.a.a).setValue(Boolean.TRUE);
                    }
                    float divisor = this.b;
                    long elapsed = frameTimeNanos - ((SnapshotMutableLongStateImpl) mutableLongState).b();
                    // Elapsed time is divided by b before MathKt.c, so 1000000 ns with b 2.0 feeds
                    // 500000.0 to it. With b 0 the elapsed time is used unscaled, and j then gets
                    // true as its second argument.
                    playTime = divisor != 0.0f ? MathKt.c(elapsed / ((double) divisor)) : elapsed;
                    transition.p(playTime);
                    transition.j(playTime, divisor == 0.0f);
                }
                break;
            case 1:
                ClosedFloatingPointRange closedFloatingPointRange = (ClosedFloatingPointRange) this.c;
                // The value b is passed with the range through RangesKt.e, and the result becomes
                // the current value of a ProgressBarRangeInfo over that same range.
                SemanticsPropertiesKt.l((SemanticsPropertyReceiver) frameTime, new ProgressBarRangeInfo(((Number) RangesKt.e(this.b, closedFloatingPointRange)).floatValue(), closedFloatingPointRange));
                break;
            default:
                Shape shape = (Shape) this.c;
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) frameTime;
                // Layer branch: b goes to c, the captured shape goes to J1, and true goes to t.
                graphicsLayerScope.c(this.b);
                graphicsLayerScope.J1(shape);
                graphicsLayerScope.t(true);
                break;
        }
        return Unit.a;
    }

    /**
     * Fixes kind 0; the scale becomes the divisor of elapsed frame time.
     */
    public m(Transition transition, float scale) {
        this.a = 0;
        this.c = transition;
        this.b = scale;
    }
}

/*
 * Stateless Function1 mappings chosen by mode a, used as converters, filters and defaults by
 * gesture code. Modes 0 and 1 convert between AnimationData and AnimationVector4D by splitting or
 * building a packed long. The other modes halve a float, return fixed values, pick a
 * BringIntoViewSpec from a device feature, or filter pointer changes by type.
 */
package androidx.compose.foundation.gestures;

import android.content.Context;

import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.ComputedProvidableCompositionLocal;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class c_2 implements Function1 {

    // Selects which mapping this instance runs.
    public final int a;

    public c_2(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Mode 12 is set only by the TransformableNode constructor, and it reaches the default
        // branch.
        switch (this.a) {
            case 0:
                AnimationData animationData = (AnimationData) obj;
                int converterStability = AnimationDataConverter.a;
                // Field b's high 32 bits become the vector's second component and its low 32 bits
                // the third; a and c pass through as the first and fourth components.
                return new AnimationVector4D(animationData.a, Float.intBitsToFloat((int) (animationData.b >> 32)), Float.intBitsToFloat((int) (animationData.b & 4294967295L)), animationData.c);
            case 1:
                AnimationVector4D animationVector4D = (AnimationVector4D) obj;
                int converterStability2 = AnimationDataConverter.a;
                // Component b goes into the high word and c into the low word, the same layout
                // mode 0 splits. The mask stops a negative c's sign extension from overwriting the
                // high word.
                long floatToRawIntBits = (Float.floatToRawIntBits(animationVector4D.b) << 32) | (Float.floatToRawIntBits(animationVector4D.c) & 4294967295L);
                Offset.b.getClass();
                return new AnimationData(animationVector4D.a, animationVector4D.d, floatToRawIntBits);
            case 2:
                float floatValue = (Float) obj;
                AnchoredDraggableDefaults anchoredDraggableDefaults = AnchoredDraggableDefaults.a;
                // For example, 10.0f maps to 5.0f.
                return Float.valueOf(floatValue / 2.0f);
            case 3:
                PointerInputChange pointerInputChange = (PointerInputChange) obj;
                c_2 sharedLambda = AnchoredDraggableKt.a;
                // Accepts every pointer change; modes 7 and 8 do the same.
                return Boolean.TRUE;
            case 4:
                ((Integer) obj).getClass();
                c_2 sharedLambda2 = AnchoredDraggableKt.a;
                // Every Integer maps to NaN; a null argument throws NullPointerException from
                // getClass.
                return Float.valueOf(Float.NaN);
            case 5:
                CompositionLocalAccessorScope compositionLocalAccessorScope = (CompositionLocalAccessorScope) obj;
                ComputedProvidableCompositionLocal compositionLocal = BringIntoViewSpec_androidKt.a;
                // Reads the Context from the composition local. Without the leanback (TV) system
                // feature, Companion.c is returned; with it, BringIntoViewSpec_androidKt.b.
                if (!((Context) compositionLocalAccessorScope.g(AndroidCompositionLocals_androidKt.b)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    BringIntoViewSpec.a.getClass();
                    return BringIntoViewSpec.Companion.c;
                }
                return BringIntoViewSpec_androidKt.b;
            case 6:
                Offset offset = (Offset) obj;
                float detectorValue = DragGestureDetectorKt.a;
                return Unit.INSTANCE;
            case 7:
                PointerInputChange pointerInputChange2 = (PointerInputChange) obj;
                c_2 sharedLambda3 = Draggable2DElement.a;
                return Boolean.TRUE;
            case 8:
                PointerInputChange pointerInputChange3 = (PointerInputChange) obj;
                c_2 sharedLambda4 = DraggableElement.i;
                return Boolean.TRUE;
            case 9:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 10:
                PointerInputChange pointerInputChange4 = (PointerInputChange) obj;
                c_2 sharedLambda5 = ScrollableKt.a;
                PointerType.a.getClass();
                // Only changes whose type i equals PointerType.c are rejected; every other pointer
                // type passes.
                return Boolean.valueOf(!(pointerInputChange4.i == PointerType.c));
            case 11:
                ((Float) obj).floatValue();
                return Unit.INSTANCE;
            default:
                Offset offset2 = (Offset) obj;
                throw null;
        }
    }

    /**
     * The node argument is not kept; only the mode is set.
     */
    public c_2(TransformableNode node) {
        this.a = 12;
    }
}

/*
 * Wraps a no-argument action so it can be stored and run later, returning Unit once the action has
 * run. A type code is kept, but every branch, codes 0 to 4 and the default, invokes action exactly
 * once and returns Unit, so the code does not change what happens.
 */
package io.zalsarix.feature.coin.impl.presentation.asset;

import androidx.compose.foundation.shape.RoundedCornerShape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AssetCallbackInvoker implements Function0 {
    public final int type;
    public final Function0 action;

    /**
     * type may be any int; values outside 0 to 4 go to the default branch, which behaves like the
     * others.
     */
    public AssetCallbackInvoker(int type, Function0 action) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                Unit unit;
                RoundedCornerShape shape = AssetScreenRestyleKt.roundedShape;
                // Nothing here catches exceptions, so anything thrown by action reaches the caller
                // unchanged and Unit is not returned.
                action.invoke();
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                Unit unit1;
                RoundedCornerShape shape1 = AssetScreenRestyleKt.roundedShape;
                action.invoke();
                unit1 = Unit.INSTANCE;
                return unit1;
            case 2:
                Unit unit2;
                RoundedCornerShape shape2 = AssetScreenRestyleKt.roundedShape;
                action.invoke();
                unit2 = Unit.INSTANCE;
                return unit2;
            case 3:
                Unit unit3;
                RoundedCornerShape shape3 = AssetScreenRestyleKt.roundedShape;
                action.invoke();
                unit3 = Unit.INSTANCE;
                return unit3;
            case 4:
                Unit unit4;
                RoundedCornerShape shape4 = AssetScreenRestyleKt.roundedShape;
                action.invoke();
                unit4 = Unit.INSTANCE;
                return unit4;
            default:
                Unit unit5;
                RoundedCornerShape shape5 = AssetScreenRestyleKt.roundedShape;
                action.invoke();
                unit5 = Unit.INSTANCE;
                return unit5;
        }
    }
}

/*
 * Wraps a one-argument callback and a stored value into a no-argument action, so the value can be
 * forwarded later when the action runs. The type code picks what is forwarded: 0 passes the value
 * as a TimeFrame, 1 passes only the id of a HistoryOrderRendererView.Model, and any other code
 * passes the value as an Action. Every branch returns Unit after the callback runs.
 */
package io.zalsarix.feature.coin.impl.presentation.asset;

import androidx.compose.foundation.shape.RoundedCornerShape;

import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.HistoryOrderRendererView;
import io.zalsarix.lib.design.system.models.Action;
import io.zalsarix.lib.entity.models.TimeFrame;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AssetActionInvoker implements Function0 {
    public final int type;
    public final Function1 function;
    public final Object value;

    public AssetActionInvoker(Function1 function, Object value, int type) {
        this.type = type;
        this.function = function;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Each branch casts value to the type its code expects, so a mismatch such as type 1 with
        // a TimeFrame value throws ClassCastException here rather than at construction.
        switch (type) {
            case 0:
                TimeFrame frame = (TimeFrame) value;
                Unit unit;
                RoundedCornerShape shape = AssetScreenRestyleKt.roundedShape;
                function.invoke(frame);
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                HistoryOrderRendererView.Model model = (HistoryOrderRendererView.Model) value;
                Unit unit1;
                RoundedCornerShape shape1 = AssetScreenRestyleKt.roundedShape;
                // Only the model's id reaches the callback, not the whole model.
                function.invoke(model.id);
                unit1 = Unit.INSTANCE;
                return unit1;
            default:
                Action action = (Action) value;
                Unit unit2;
                RoundedCornerShape shape2 = AssetScreenRestyleKt.roundedShape;
                function.invoke(action);
                unit2 = Unit.INSTANCE;
                return unit2;
        }
    }
}

/*
 * Two one-argument handlers that write into a shared MutableState. Type 0 treats the argument as a
 * chosen TimeFrame: it updates the selected-frame state and then notifies the stored callback, but
 * only when the frame differs from the current one. Any other type treats the argument as
 * LayoutCoordinates, converts a width through the stored Density and stores the result as a Dp in
 * the state.
 */
package io.zalsarix.feature.coin.impl.presentation.asset;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import io.zalsarix.lib.entity.models.TimeFrame;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssetTimeFrameSelector implements Function1 {

    public final int type;
    public final Object target;
    public final MutableState state;



    public AssetTimeFrameSelector(Object target, MutableState state, int type) {
        this.type = type;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke(Object msg) {

        switch (type) {
            case 0:
                TimeFrame frame = (TimeFrame) msg;

                Unit unit;
                Function1 function = (Function1) target;
                MutableState<TimeFrame> selectedTimeFrameState = state;
                RoundedCornerShape shape = AssetScreenRestyleKt.roundedShape;

                TimeFrame selectedTimeFrame = selectedTimeFrameState.getValue();
                // Reference comparison: choosing the frame already selected does nothing, so the
                // callback fires only on a change, and the state already holds the new frame when
                // the callback runs.
                if (selectedTimeFrame != frame) {
                    selectedTimeFrameState.setValue(frame);
                    function.invoke(frame);
                }
                unit = Unit.INSTANCE;
                return unit;
            default:
                LayoutCoordinates coordinates = (LayoutCoordinates) msg;

                Density density = (Density) target;

                MutableState<Dp> cardWidthState = (MutableState) state;
                RoundedCornerShape shape1 = AssetScreenRestyleKt.roundedShape;

                // Keeps the low 32 bits of a() as an int; for example 0x0000012C000000C8 gives
                // 200.
                int width = (int) (coordinates.a() & 4294967295L);
                float cardWidth = density.C1(width);
                // A new Dp is built and setValue is called on every invocation, even when the
                // width is the same as before.
                cardWidthState.setValue(new Dp(cardWidth));
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}

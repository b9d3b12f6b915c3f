/*
 * Records the measured height of a laid-out element, as Dp, into heightState whenever invoked with
 * its LayoutCoordinates. Both classId branches do the same work.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.composable;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SizeToDpHandler implements Function1 {
    public final int classId;
    public final Density density;
    /**
     * Written on every call, so the stored Dp reflects the most recent coordinates passed in.
     */
    public final MutableState heightState;

    public SizeToDpHandler(Density density, MutableState mutableState, int i) {
        this.classId = i;
        this.density = density;
        this.heightState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                {
                    RoundedCornerShape roundedCornerShape = FiatWalletDetailsScreenKt.transactionCardShape;
                    LayoutCoordinates it = (LayoutCoordinates) obj;
                    // Low 32 bits of the packed size hold the height
                    float value = this.density.C1((int) (it.a() & 4294967295L));
                    this.heightState.setValue(new Dp(value));
                    break;
                }
            default:
                {
                    LayoutCoordinates coord = (LayoutCoordinates) obj;
                    // Same computation as case 0, with the Dp built into a local before it is
                    // stored.
                    float value = this.density.C1((int) (coord.a() & 4294967295L));
                    Dp dpValue = new Dp(value);
                    this.heightState.setValue(dpValue);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Provides a no-argument click action that forwards one fixed event to a stored one-argument
 * callback. A kind of 0 sends the AML verification asset event, and any other kind sends the
 * two-factor click event. The callback's return value is ignored, and Unit is returned.
 */
package app.asset.lambdas;

import androidx.compose.foundation.shape.RoundedCornerShape;

import io.zalsarix.feature.coin.impl.models.AssetEvent;
import io.zalsarix.feature.more.impl.presentation.main.composable.MoreScreenContentRestyleKt;
import io.zalsarix.feature.more.impl.presentation.main.support.MoreEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventClickLambda implements Function0 {
    public final int kind;
    /**
     * This is the same callback in both branches, so its parameter must accept both the asset
     * event and the more-screen event.
     */
    public final Function1 callback;

    public EventClickLambda(Function1 function, int i) {
        this.kind = i;
        this.callback = function;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 callback = this.callback;
                AssetEvent.AmlVerification amlVerification = AssetEvent.AmlVerification.INSTANCE;
                // The event is a singleton, so every click passes the same instance.
                callback.invoke(amlVerification);
                return Unit.INSTANCE;
            default:
                // Touching the file-level shape ensures its class is initialized
                RoundedCornerShape roundedShape = MoreScreenContentRestyleKt.roundedShape;
                this.callback.invoke(MoreEvent.OnTwoFaClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

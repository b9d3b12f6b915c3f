/*
 * Builds the More screen's status-bar-padded toolbar in one of two layouts, with the selector
 * fixed by which constructor is called. Selector 0 fills only the toolbar's Function3 content slot
 * with MoreScreenContent selector 0, the messages and debug buttons row. The other selector fills
 * the Function2 slot with MoreToolbarLambda over primaryState, and the Function3 slot with
 * ComposeContentLambda over secondaryState and the sink.
 */
package io.zalsarix.feature.more.impl.presentation.main.composable;

import android.content.Context;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.composable.ComposeContentLambda;
import io.zalsarix.feature.more.impl.presentation.main.support.MoreToolbarLambda;
import io.zalsarix.lib.design.system.presentation.compose.ToolbarComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Implements Function2 over the Composer and change flags, so an instance serves as a content
 * lambda with no scope.
 */
public final class MoreToolbarContent implements Function2 {
    // Selects which toolbar body invoke() composes
    public final int variant;
    public final Context context;
    public final State primaryState;
    public final Function1 onEvent;
    public final State secondaryState;

    /**
     * Both constructors take the same types, and only the order of the sink and the first State
     * tells them apart: this order yields selector 1, the other yields selector 0.
     */
    public MoreToolbarContent(Context context, State state, Function1 function1, State state2) {
        this.variant = 1;
        this.context = context;
        this.onEvent = function1;
        this.primaryState = state;
        this.secondaryState = state2;
    }

    public MoreToolbarContent(Context context, Function1 function1, State state, State state2) {
        this.variant = 0;
        this.context = context;
        this.onEvent = function1;
        this.primaryState = state;
        this.secondaryState = state2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function1 function1 = this.onEvent;
        State state = this.secondaryState;
        State state2 = this.primaryState;
        Context context = this.context;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                RoundedCornerShape roundedCornerShape = MoreScreenContentRestyleKt.roundedShape;
                // (intValue & 3) equals 2 only when the no-change bit is set without the force bit
                // 1; only then may shouldExecute skip to the group end and keep the previous
                // toolbar.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Modifier modifier = WindowInsetsPadding_androidKt.statusBarsPadding(Modifier.Companion);
                    // The nested MoreScreenContent gets primaryState and secondaryState in the
                    // same roles, so its debug check reads secondaryState as MoreModel; the fixed
                    // lambda key keeps that lambda's identity across recompositions.
                    ToolbarComponentKt.toolbar(modifier, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-531355106, true, new MoreScreenContent(context, function1, state2, state), composer, 54), false, composer, 3072, 22);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // This branch fills two slots, each remembered under its own key; the
                    // differing trailing arguments (3456, 18 here versus 3072, 22 above) go with
                    // the extra slot being passed.
                    ToolbarComponentKt.toolbar(WindowInsetsPadding_androidKt.statusBarsPadding(Modifier.Companion), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1936212540, true, new MoreToolbarLambda(context, state2, 0), composer2, 54), (Function3) ComposableLambdaKt.rememberComposableLambda(-1606042693, true, new ComposeContentLambda(4, state, function1), composer2, 54), false, composer2, 3456, 18);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Builds the AML order screen as three nested composable lambdas chosen by kind. Kind 0 wraps a
 * new kind-1 instance in ZalsarixTheme. Kind 1 provides brand colours derived from the activity's
 * loading state and wraps a kind-2 instance. Kind 2 renders AmlOrderScreen from the view model's
 * state. Each level builds the next as a new AmlOrderContent over the same activity, and each
 * returns Unit.
 */
package aml.order.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.compose.FlowExtKt;

import io.zalsarix.feature.aml.impl.presentation.order.AmlOrderActivity;
import io.zalsarix.feature.aml.impl.presentation.order.AmlOrderScreenKt;
import io.zalsarix.feature.aml.impl.presentation.order.AmlOrderViewModel;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.MultiEventDispatcher;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AmlOrderContent implements Function2 {
    // Selects which of the nested composable lambdas this instance runs.
    public final int kind;
    /**
     * Shared by every nesting level as the source of the loading-state flow, the view model and
     * the target of screen actions.
     */
    public final AmlOrderActivity activity;

    public AmlOrderContent(AmlOrderActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj1;
                int intValue = ((Integer) obj2).intValue();
                AmlOrderActivity.Companion companion = AmlOrderActivity.Companion;
                // The composer's r check gets bit 0 of the flags and whether the low two bits
                // differ from 2; for example flags 2 give 0 and false, flags 3 give 1 and true.
                // Content is emitted only when r returns true, and otherwise H is called.
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    ThemeKt.ZalsarixTheme(null, null, null, ComposableLambdaKt.c(-2066784329, composer, new AmlOrderContent(this.activity, 1)), composer, 3072, 7);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj1;
                int intValue2 = ((Integer) obj2).intValue();
                AmlOrderActivity.Companion companion2 = AmlOrderActivity.Companion;
                if (composer2.r(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The activity's loading state goes through FlowExtKt.c, and its current value
                    // is passed to localBrandColors.b, so the colours provided to the kind-2
                    // content follow the loading state.
                    CompositionLocalKt.a(ThemeKt.localBrandColors.b(FlowExtKt.c(this.activity.getLoadingState(), composer2).getValue()), ComposableLambdaKt.c(809362551, composer2, new AmlOrderContent(this.activity, 2)), composer2, 56);
                } else {
                    composer2.H();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj1;
                int intValue3 = ((Integer) obj2).intValue();
                AmlOrderActivity.Companion companion3 = AmlOrderActivity.Companion;
                if (composer3.r(intValue3 & 1, (intValue3 & 3) != 2)) {
                    MutableState state = FlowExtKt.c(((AmlOrderViewModel) this.activity.viewModel.getValue()).state, composer3);
                    // The dispatcher is rebuilt only when B reports a change for the activity or z
                    // returns the Composer.Companion.b marker; otherwise the object from z is
                    // reused.
                    boolean changed = composer3.B(this.activity);
                    Object onAction = composer3.z();
                    if (changed || onAction == Composer.Companion.b) {
                        onAction = new MultiEventDispatcher(this.activity, 27);
                        composer3.s(onAction);
                    }
                    // AmlOrderScreen gets the collected state and the cached dispatcher as its
                    // action callback.
                    AmlOrderScreenKt.AmlOrderScreen(state, (Function1) onAction, composer3, 0);
                } else {
                    composer3.H();
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Supplies the composable content of CurrenciesCollectionActivity at two nesting levels from one
 * class. The root instance wraps everything in ZalsarixTheme and hands it a composable lambda
 * built around a second instance with the same activity and page 1. That inner instance collects
 * the view model's state flow and the activity's loading flow, then passes both, together with an
 * action handler, to CurrenciesCollectionScreen.
 */
package io.zalsarix.feature.currency.impl.presentation.collection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.compose.FlowExtKt;

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.MultiEventDispatcher;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CurrenciesCollectionContent
        implements Function2 {
    // 0: themed root, otherwise: screen content
    public final int page;
    public final CurrenciesCollectionActivity activity;

    public CurrenciesCollectionContent(CurrenciesCollectionActivity activity, int page) {
        this.page = page;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Composer composer;
        switch (page) {
            case 0: {
                composer = (Composer) o;
                int param = (Integer) o1;
                // Both levels gate their work on the same two bit tests of the incoming int and
                // otherwise call composer.H. For example, param 2 gives param & 1 = 0 and param &
                // 3 = 2, so the second argument is false; param 3 gives 1 and true; param 0 gives
                // 0 and true.
                if (composer.r(param & 1, (param & 3) != 2)) {
                    ThemeKt.ZalsarixTheme(
                            null,
                            null,
                            null,
                            (Function2) ComposableLambdaKt.c(
                                    -438183214,
                                    composer,
                                    new CurrenciesCollectionContent(activity, 1)
                            ),
                            composer,
                            3072,
                            7
                    );
                }
                else {
                    composer.H();
                }
                return Unit.INSTANCE;
            }
            default: {
                composer = (Composer) o;
                int param = (Integer) o1;
                if (composer.r(param & 1, (param & 3) != 2)) {
                    // The view model is read through activity.viewModel each time this branch runs
                    // and must be a CurrenciesCollectionViewModel, or the cast throws.
                    final MutableState state =
                            FlowExtKt.c(((CurrenciesCollectionViewModel) activity.viewModel.getValue()).
                                    state, composer);
                    final MutableState loadingState = FlowExtKt.c(activity.getLoadingState(), composer);
                    boolean changed = composer.B(activity);
                    Object val = composer.z();
                    // A new MultiEventDispatcher for the activity is built only when changed is
                    // true or the value from composer.z equals Composer.Companion.b, and it is
                    // then passed to composer.s. In every other case the value from composer.z is
                    // used as onAction unchanged.
                    if (changed || val == Composer.Companion.b) {
                        val = new MultiEventDispatcher(
                                activity,
                                4
                        );
                        composer.s(val);
                    }
                    Function1 onAction = (Function1) val;
                    CurrenciesCollectionScreenKt.CurrenciesCollectionScreen(
                            state,
                            loadingState,
                            onAction,
                            composer,
                            0
                    );
                }
                else {
                    composer.H();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

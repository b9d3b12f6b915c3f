/*
 * Adapts four composables that take two leading values, a boolean, a callback or extra string, a
 * click action and a modifier to the two-argument composable function shape. Fields first, second
 * and callback are untyped, and the type code decides how invoke casts them: 0 for a history
 * section, 1 for a withdraw input field, 2 for a fee option card, and anything else for a limits
 * row. The constructor used must match the values given, or invoke fails with a
 * ClassCastException. Each branch passes its own fixed constant through RecomposeScopeImplKt.a
 * rather than a stored value.
 */
package io.zalsarix.feature.coin.impl.presentation.asset;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.HistoryHeaderRendererView;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable.FiatWalletWithdrawScreenKt;
import io.zalsarix.feature.coin.impl.presentation.input.TransferInputScreenKt;
import io.zalsarix.lib.design.system.presentation.compose.custom.LimitsRowComponentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AssetContentComposable implements Function2 {

    public final boolean flag;
    public final Modifier modifier;

    /**
     * A HistoryHeaderRendererView.Model for type 0 and a String for every other type.
     */
    public final Object first;

    /**
     * A List for type 0 and a String for every other type.
     */
    public final Object second;


    /**
     * Declared as Object because it holds a Function1 for types 0 and 1, a currency String for
     * type 2 and a Function0 for type 3.
     */
    public final Object callback;

    public final Function0 onAction;

    public final int type;


    /**
     * Takes type from the caller; types 0 and 1 can only come from here, since the other two
     * constructors fix 2 and 3.
     */
    public AssetContentComposable(Object first, Object second, boolean flag, Function1 callback, Function0 onAction, Modifier modifier, int i, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.callback = callback;
        this.onAction = onAction;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        switch (type) {
            case 0:
                HistoryHeaderRendererView.Model model = (HistoryHeaderRendererView.Model) first;
                List list = (List) second;
                Function1<String, Unit> onOrderSelected = (Function1) callback;


                ((Integer) integer).getClass();
                int changed = RecomposeScopeImplKt.a(196609);
                // The boolean flag goes in third, between the list and the selection callback.
                AssetScreenRestyleKt.HistorySection(model, list, flag,
                        onOrderSelected,
                        onAction,
                        modifier,
                        (Composer) composer, changed);
                break;
            case 1:
                String title = (String) first;
                String value = (String) second;
                Function1<String, Unit> onValueChanged = (Function1) callback;

                ((Integer) integer).getClass();

                changed = RecomposeScopeImplKt.a(196609);
                FiatWalletWithdrawScreenKt.WithdrawInputField(title, value,flag,
                        onValueChanged,
                        onAction,
                        modifier,
                        (Composer) composer, changed);
                break;
            case 2:
                String feeCardTitle = (String) first;
                String feeAmount = (String) second;
                String currency = (String) callback;


                ((Integer) integer).getClass();

                changed = RecomposeScopeImplKt.a(1);
                // For the fee card the callback slot carries the currency string, and onAction is
                // the card's only callback.
                TransferInputScreenKt.feeOptionCard(feeCardTitle, feeAmount, currency,
                        flag,
                        onAction,
                        modifier,
                        (Composer) composer, changed);
                break;
            default:
                String amountLimitValue = (String) first;
                String amountLimitCurrency = (String) second;
                Function0<Unit> onAmountLimitClick = (Function0) callback;


                ((Integer) integer).getClass();

                changed = RecomposeScopeImplKt.a(1572865);
                // LimitsRow takes its arguments in a different order: onAction comes before the
                // limit-click callback and flag comes after the modifier, so swapping the two
                // Function0 values would wire each click to the other handler.
                LimitsRowComponentKt.LimitsRow(amountLimitValue, amountLimitCurrency,
                        onAction,
                        onAmountLimitClick,
                        modifier,
                        flag,
                        (Composer) composer, changed);
                break;


        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes type 2 and stores the currency, a third String, in callback.
     */
    public AssetContentComposable(String first, String second, String callback, boolean flag, Function0 onAction, Modifier modifier, int i) {
        this.type = 2;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.flag = flag;
        this.onAction = onAction;
        this.modifier = modifier;
    }

    /**
     * Fixes type 3; here onAction comes before callback in the parameter list, the same order in
     * which LimitsRow receives them.
     */
    public AssetContentComposable(String first, String second, Function0 onAction, Function0 callback, Modifier modifier, boolean flag, int i) {
        this.type = 3;
        this.first = first;
        this.second = second;
        this.onAction = onAction;
        this.callback = callback;
        this.modifier = modifier;
        this.flag = flag;
    }
}

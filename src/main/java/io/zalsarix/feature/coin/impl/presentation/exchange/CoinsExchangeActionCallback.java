/*
 * Adapts the activity to a no-argument callback. `invoke` reads `kind` and calls one of four
 * methods on the activity's view model, and every branch returns `Unit.a`.
 * `CoinsExchangeContentLambda` creates these callbacks with kinds 0 to 3.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CoinsExchangeActionCallback implements Function0 {
    // Selects which view model action runs
    public final int kind;
    public final CoinsExchangeActivity activity;

    public CoinsExchangeActionCallback(CoinsExchangeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 accepts the exchange and kinds 1 and 2 apply the minimum and maximum limits. Any
        // other value, including 3 or a negative number, falls to the default branch and swaps the
        // assets.
        switch (this.kind) {
            case 0: {
                int index = CoinsExchangeActivity.defaultIndex;
                this.activity.getViewModel().acceptExchange();
                return Unit.a;
            }
            case 1: {
                int index = CoinsExchangeActivity.defaultIndex;
                this.activity.getViewModel().applyMinimumLimit();
                return Unit.a;
            }
            case 2: {
                int index = CoinsExchangeActivity.defaultIndex;
                this.activity.getViewModel().applyMaximumLimit();
                return Unit.a;
            }
            default: {
                int index = CoinsExchangeActivity.defaultIndex;
                this.activity.getViewModel().swapAssets();
                return Unit.a;
            }
        }
    }
}

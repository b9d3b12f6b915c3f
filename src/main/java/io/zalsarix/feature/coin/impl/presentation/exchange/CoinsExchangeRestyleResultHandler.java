/*
 * Handles results for the restyled exchange activity as a one-argument callback. Kind 0 treats the
 * argument as a `Throwable` and shows it with `ErrorUtils.showErrorDialog` on the activity. Any
 * other kind treats it as a `CoinsExchangeRoute` and passes it to `CoinsExchangeRouter.navigate`,
 * and both paths return `Unit.a`.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange;

import io.zalsarix.feature.coin.impl.presentation.exchange.support.CoinsExchangeRoute;
import io.zalsarix.feature.coin.impl.presentation.exchange.support.CoinsExchangeRouter;
import io.zalsarix.lib.common.presentation.ErrorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CoinsExchangeRestyleResultHandler implements Function1 {
    // Selects between error handling and route navigation
    public final int kind;
    public final CoinsExchangeActivityRestyle restyle;

    public CoinsExchangeRestyleResultHandler(CoinsExchangeActivityRestyle restyle, int kind) {
        this.kind = kind;
        this.restyle = restyle;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // The cast throws `ClassCastException` if a kind 0 handler receives anything other
                // than a `Throwable`, while null passes through to `showErrorDialog`.
                Throwable error = (Throwable) obj;
                CoinsExchangeActivityRestyle.Companion companion = CoinsExchangeActivityRestyle.companion;
                CoinsExchangeActivityRestyle restyle = this.restyle;
                ErrorUtils.showErrorDialog(restyle, error);
                return Unit.a;
            }
            default: {
                CoinsExchangeRoute route = (CoinsExchangeRoute) obj;
                CoinsExchangeActivityRestyle restyle = this.restyle;
                // `getClass()` on `router` throws `NullPointerException` when that field is null,
                // before the static `navigate` receives the activity and route.
                restyle.router.getClass();
                CoinsExchangeRouter.navigate(restyle, route);
                return Unit.a;
            }
        }
    }
}

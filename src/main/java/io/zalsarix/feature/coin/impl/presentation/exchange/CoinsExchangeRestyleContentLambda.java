/*
 * Supplies the content of the restyled exchange activity as composable lambdas. Kind 0 wraps
 * `ZalsarixTheme` around a new instance with kind 1. Kind 1, or any other kind, calls
 * `CoinsExchangeScreen` with the activity's view model and a callback built from `d_2` with the
 * activity and 18. Each body runs only when `composer.r` returns true for the low bits of changed,
 * otherwise `composer.H` is called.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange;

import androidx.compose.animation.core.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CoinsExchangeRestyleContentLambda implements Function2 {
    // Selects which composable body this lambda renders
    public final int kind;
    public final CoinsExchangeActivityRestyle restyle;

    public CoinsExchangeRestyleContentLambda(CoinsExchangeActivityRestyle restyle, int kind) {
        this.kind = kind;
        this.restyle = restyle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // `changedArg` is unboxed once before the switch, so both branches share `intValue`. A
        // non-Integer argument throws `ClassCastException` here, before any branch runs.
        int intValue = ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0: {
                CoinsExchangeActivityRestyle.Companion companion = CoinsExchangeActivityRestyle.companion;
                // With `intValue` 2 the test is `r(0, false)`; with 3 it is `r(1, true)`.
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    ThemeKt.ZalsarixTheme(null, null, null, ComposableLambdaKt.c(-1349901103, composer, new CoinsExchangeRestyleContentLambda(this.restyle, 1)), composer, 3072, 7);
                    break;
                } else {
                    composer.H();
                    break;
                }
            }
            default: {
                CoinsExchangeActivityRestyle.Companion companion = CoinsExchangeActivityRestyle.companion;
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    CoinsExchangeViewModel viewModel = this.restyle.getViewModel();
                    CoinsExchangeActivityRestyle coinsExchangeActivityRestyle = this.restyle;
                    // The callback is replaced only when `composer.B(activity)` returns true or
                    // `composer.z` returns `Composer.Companion.b`. Otherwise the object already
                    // stored is what `CoinsExchangeScreen` receives.
                    boolean activityChanged = composer.B(coinsExchangeActivityRestyle);
                    Object callback = composer.z();
                    if (activityChanged || callback == Composer.Companion.b) {
                        callback = new d_2(coinsExchangeActivityRestyle, 18);
                        composer.s(callback);
                    }
                    // The last argument is the constant 0, not a value derived from `intValue`.
                    CoinsExchangeScreenRestyleKt.CoinsExchangeScreen(viewModel, (Function0) callback, composer, 0);
                    break;
                } else {
                    composer.H();
                    break;
                }
            }
        }
        return Unit.a;
    }
}

/*
 * Builds the Compose content for the fiat wallet details activity, with one class serving two
 * roles chosen by classId. Role 0 wraps ZalsarixTheme around a nested instance. That instance is
 * made as new FiatWalletDetailsContent(activity, 1) and passed through ComposableLambdaKt.c, so
 * the themed root renders role 1 inside it. Role 1 hands the view model's uiState and the composer
 * to FlowExtKt.c. It gives the resulting MutableState, with a remembered MultiEventDispatcher, to
 * FiatWalletDetailsScreen.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.compose.FlowExtKt;

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.MultiEventDispatcher;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.composable.FiatWalletDetailsScreenKt;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FiatWalletDetailsContent implements Function2 {
    // 0: themed root content, otherwise: the details screen itself
    public final int classId;
    public final FiatWalletDetailsActivity activity;

    public FiatWalletDetailsContent(FiatWalletDetailsActivity activity, int i) {
        this.classId = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        // Only feeds the ternary in case 0, which therefore yields the same value as the default
        // case's test: for a second argument of 2, (2 & 3) is 2 and the test is false; for 3 it is
        // true.
        boolean fallback = false;
        FiatWalletDetailsActivity activity = this.activity;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (classId) {
            case 0:
                {
                    FiatWalletDetailsActivity.Companion companion = FiatWalletDetailsActivity.Companion;
                    if (composer.r(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        ThemeKt.ZalsarixTheme(null, null, null,
                                (Function2) ComposableLambdaKt.c(1272096769, composer, new FiatWalletDetailsContent(activity, 1)), composer, 3072,
                                7);
                    } else {
                        composer.H();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    FiatWalletDetailsActivity.Companion companion = FiatWalletDetailsActivity.Companion;
                    if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                        // The view model is fetched through the activity's viewModelLazy each time
                        // this branch runs, and its uiState flow goes to FlowExtKt.c together with
                        // the composer.
                        MutableState state = FlowExtKt.c(((FiatWalletDetailsViewModel) activity.viewModelLazy.getValue()).uiState, composer);
                        boolean changed = composer.B(activity);
                        Object onEvent = composer.z();
                        // Remembered event handler, recreated when the activity instance changes
                        remember: {
                            // The stored handler is reused only when changed is false and the
                            // stored value is not the Composer.Companion.b marker; if either
                            // condition fails, a new dispatcher with variant 3 is built and stored
                            // through composer.s.
                            if (!changed) {
                                Composer.Companion.getClass();
                                if (onEvent != Composer.Companion.b) {
                                    break remember;
                                }
                            }
                            onEvent = new MultiEventDispatcher(activity, 3);
                            composer.s(onEvent);
                        }
                        FiatWalletDetailsScreenKt.FiatWalletDetailsScreen(state, (Function1) onEvent, composer, 0);
                    } else {
                        composer.H();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

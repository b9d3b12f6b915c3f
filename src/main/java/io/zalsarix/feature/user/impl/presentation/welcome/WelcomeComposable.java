/*
 * Builds the welcome screen's content as three nested composable lambdas that share one activity
 * and differ only by variant. Variant 0 applies the light-primary theme around variant 1. Variant
 * 1 provides the activity's current loading state to LocalLoadingState around variant 2. Any other
 * variant collects the view model's UI state and renders WelcomeScreen with an event callback.
 * Each variant first passes bits of its int argument to r, and calls H instead when r returns
 * false.
 */
package io.zalsarix.feature.user.impl.presentation.welcome;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.compose.FlowExtKt;

import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WelcomeComposable implements Function2 {
    public final int variant;
    public final WelcomeActivity activity;

    public WelcomeComposable(WelcomeActivity welcomeActivity, int variant) {
        this.variant = variant;
        this.activity = welcomeActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        boolean z = false;
        WelcomeActivity welcomeActivity = this.activity;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                WelcomeActivity.Companion companion = WelcomeActivity.companion;
                // z stays false, so the second argument is just whether the low two bits differ
                // from 2: for example 2 gives false, while 0 or 3 gives true; the first argument
                // is bit 0 alone.
                if (composer.r(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    ThemeKt.ThemeWithLightPrimary(Boolean.FALSE, ComposableLambdaKt.c(231785556, composer, new WelcomeComposable(welcomeActivity, 1)), composer, 54);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                WelcomeActivity.Companion companion2 = WelcomeActivity.companion;
                if (composer2.r(intValue2 & 1, (intValue2 & 3) != 2 ? true : z)) {
                    CompositionLocalKt.a(ThemeKt.LocalLoadingState.b(FlowExtKt.c(welcomeActivity.getLoadingState(), composer2).getValue()), (Function2) ComposableLambdaKt.c(-266090604, composer2, new WelcomeComposable(welcomeActivity, 2)), composer2, 56);
                } else {
                    composer2.H();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                WelcomeActivity.Companion companion3 = WelcomeActivity.companion;
                if (composer3.r(intValue3 & 1, (intValue3 & 3) != 2 ? true : z)) {
                    MutableState state = FlowExtKt.c(welcomeActivity.getViewModel().uiState, composer3);
                    boolean changed = composer3.B(welcomeActivity);
                    Object callback = composer3.z();
                    // A new WelcomeCallback with variant 7 is built and handed to s only when B
                    // reports true for the activity or z's result equals the Companion's b value;
                    // otherwise the object from z is reused as the screen's callback.
                    if (changed || callback == Composer.Companion.b) {
                        callback = new WelcomeCallback(welcomeActivity, 7);
                        composer3.s(callback);
                    }
                    WelcomeScreenKt.WelcomeScreen(state, (Function1) callback, false, composer3, 0, 4);
                } else {
                    composer3.H();
                }
                return Unit.INSTANCE;
        }
    }
}

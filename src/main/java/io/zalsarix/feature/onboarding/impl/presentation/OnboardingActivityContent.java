/*
 * Composable content lambda for the onboarding activity, with two modes picked by variant. Variant
 * 0 applies the app theme, with its flag set to false, and passes a variant-1 instance of this
 * same class as the themed content; variant 1 draws OnboardingScreen with a callback tied to the
 * activity. Both modes return Unit.
 */
package io.zalsarix.feature.onboarding.impl.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.MultiEventDispatcher;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OnboardingActivityContent implements Function2 {
    public final int variant;
    public final OnboardingActivity activity;

    public OnboardingActivityContent(OnboardingActivity onboardingActivity, int variant) {
        this.variant = variant;
        this.activity = onboardingActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        OnboardingActivity activity = this.activity;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                OnboardingActivity.Companion companion = OnboardingActivity.Companion;

                // Passes the low bit of the flags and whether their two low bits differ from 2;
                // for flags 2 that is (0, false), for flags 3 it is (1, true). When the call
                // returns false this branch emits nothing and calls H instead.
                if (!composer.r(intValue & 1, (intValue & 3) != 2)) {
                    composer.H();
                } else {
                    ThemeKt.ZalsarixThemeWithNullableFlag(Boolean.FALSE, ComposableLambdaKt.c(-761156284, composer, new OnboardingActivityContent(activity, 1)), composer, 54);
                }
                return Unit.INSTANCE;
            default:
                OnboardingActivity.Companion companion2 = OnboardingActivity.Companion;
                if (!composer.r(intValue & 1, (intValue & 3) != 2)) {
                    composer.H();
                } else {
                    // Remembered callback, recreated when the activity instance changes.
                    boolean changed = composer.B(activity);
                    Object remembered = composer.z();
                    if (changed || remembered == Composer.Companion.b) {
                        remembered = new MultiEventDispatcher(activity, 7);
                        composer.s(remembered);
                    }

                    // The remembered dispatcher is cast to Function1 here, so MultiEventDispatcher
                    // must implement it or this line throws ClassCastException.
                    OnboardingScreenKt.OnboardingScreen((Function1) remembered, 0, composer, 0, 2);
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Wraps one OnboardingPagerContent call as a Function2 so it can be handed on as composable
 * content; the pager state, two fractions, callback, modifier and enabled flag are captured at
 * construction and passed through unchanged on every invocation.
 */
package io.zalsarix.feature.onboarding.impl.presentation;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OnboardingScreenContent implements Function2 {
    public final PagerState pagerState;
    public final float startFraction;
    public final float endFraction;
    public final Function0 callback;
    public final Modifier modifier;
    public final boolean enabled;

    public OnboardingScreenContent(PagerState pagerState, float startFraction, float endFraction, Function0 function0, Modifier modifier, boolean enabled, int changed) {
        this.pagerState = pagerState;
        this.startFraction = startFraction;
        this.endFraction = endFraction;
        this.callback = function0;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;

        // The flags given to OnboardingPagerContent come from RecomposeScopeImplKt.a(1) alone, so
        // the same value is forwarded no matter what int the caller passes.
        int updated = RecomposeScopeImplKt.a(1);


        OnboardingScreenKt.OnboardingPagerContent(pagerState, startFraction, endFraction, callback, this.modifier, this.enabled, composer, updated);
        return Unit.INSTANCE;
    }
}

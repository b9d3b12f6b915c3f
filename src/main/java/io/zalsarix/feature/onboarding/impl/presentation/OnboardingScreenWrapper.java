/*
 * Function2 with two modes, fixed by which constructor builds it. Variant 0 calls OnboardingScreen
 * again with the captured callback, value and defaults; variant 1 forwards to GifGridKt.g and
 * returns its result.
 */
package io.zalsarix.feature.onboarding.impl.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.GifGridKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OnboardingScreenWrapper implements Function2 {
    public final int variant;
    public final Function function;
    public final int value;
    public final int changed;
    public final int defaults;

    public OnboardingScreenWrapper(int value, int changed, int defaults, Function1 function1) {
        // The constructor decides how invoke casts function: this one sets 0, so the field always
        // holds a Function1 in that branch.
        this.variant = 0;
        this.function = function1;
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Function1 function1 = (Function1) this.function;
                Composer composer = (Composer) obj;
                // Sets the lowest bit on the stored flags, so changed 6 becomes 7 and 7 stays 7.
                int updated = RecomposeScopeImplKt.a(changed | 1);
                OnboardingScreenKt.OnboardingScreen(function1, value, composer, updated, defaults);
                return Unit.INSTANCE;
            }
            default: {
                Function0 function0 = (Function0) this.function;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Unlike variant 0, this branch also forwards the incoming int from obj2 as the
                // last argument.
                return GifGridKt.g(value, function0, changed, defaults, composer, intValue);
            }
        }
    }

    public OnboardingScreenWrapper(int value, Function0 function0, int changed, int defaults) {
        // Pairs variant 1 with a Function0, matching the cast in the default branch.
        this.variant = 1;
        this.value = value;
        this.function = function0;
        this.changed = changed;
        this.defaults = defaults;
    }
}

/*
 * Compose content lambda for the splash activity that takes a Composer and an int bit mask. With
 * variant 0 it turns the view model's statusFlow into a MutableState through FlowExtKt.c and
 * renders SplashScreen with an event callback bound to the view model. With any other variant it
 * calls AppTheme with a new variant-0 lambda as content, so the theme wraps the splash screen. In
 * both branches, content is drawn only when composer.r returns true, and otherwise the branch
 * calls composer.H.
 */
package io.zalsarix.feature.splash.impl.presentation.splash;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.compose.FlowExtKt;

import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class SplashContentLambda implements Function2 {
    // 0: splash screen content; otherwise: the content wrapped in the theme
    public final int variant;
    public final SplashActivity activity;

    public SplashContentLambda(SplashActivity splashActivity, int i) {
        this.variant = i;
        this.activity = splashActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        SplashActivity splashActivity = this.activity;
        Composer composer = (Composer) obj;
        // The second argument is a bit mask, and composer.r receives intValue & 1 together with
        // whether intValue & 3 differs from 2. For a mask of 2 both values are false, and for a
        // mask of 3 they are 1 and true.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                SplashActivity.Companion companion = SplashActivity.companion;
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    MutableState state = FlowExtKt.c(splashActivity.getViewModel().statusFlow, composer);
                    SplashViewModel viewModel = splashActivity.getViewModel();
                    // The bound obtainEvent reference is rebuilt and passed to composer.s only
                    // when B returns true for the view model or the value from z equals
                    // Composer.Companion.b. Otherwise the value read from z is reused as it is.
                    boolean changed = composer.B(viewModel);
                    Object remembered = composer.z();
                    if (changed || remembered == Composer.Companion.b) {
                        // The reference carries arity 1, the view model, its class, and the name
                        // and JVM signature of obtainEvent, so that after the casts it can be
                        // handed to SplashScreen as a Function1 event callback.
                        remembered = new SplashActivity$onCreate$1$1$1$1(1, viewModel, SplashViewModel.class, "obtainEvent",
                                "obtainEvent(Lio/zalsarix/feature/splash/impl/presentation/splash/SplashEvent;)V", 0);
                        composer.s(remembered);
                    }
                    SplashScreenKt.SplashScreen(state, (Function1) (KFunction) remembered, composer, 0);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
            default:
                SplashActivity.Companion companion2 = SplashActivity.companion;
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    // A new variant-0 lambda is created on each pass through this branch and given
                    // to AppTheme as the fourth argument, through ComposableLambdaKt.c. The first
                    // three arguments to AppTheme are null.
                    ThemeKt.AppTheme(null, null, null,
                            (Function2) ComposableLambdaKt.c(301616139, composer, new SplashContentLambda(splashActivity, 0)),
                            composer, 3072, 7);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Compose content for the Google 2FA screen. Index 0 wraps everything in ZalsarixTheme, using a
 * composable lambda built from this class with index 1 as the content. Index 1 reads the view
 * model's model state and the activity's loading flow. It builds or reuses six callbacks, four
 * TwoFaGoogleActivityCallback and two TwoFaGoogleActivityResultHandler instances, and passes them
 * to TwoFaGoogleScreen in a fixed positional order.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.google.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.compose.FlowExtKt;

import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TwoFaGoogleContent implements Function2 {
    public final TwoFaGoogleActivity activity;
    public final int caseIndex;

    public TwoFaGoogleContent(TwoFaGoogleActivity twoFaGoogleActivity, int i) {
        this.caseIndex = i;
        this.activity = twoFaGoogleActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument is an int whose low two bits decide, through composer.r, whether
        // this pass draws or takes the composer.H path.
        int intValue = ((Number) obj2).intValue();
        switch (this.caseIndex) {
            case 0:
                TwoFaGoogleActivity.Companion companion = TwoFaGoogleActivity.companion;
                // For intValue 2, (intValue & 3) != 2 is false; for 0, 1 or 3 it is true.
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    // Index 1 of this same class becomes the theme's content, so one type serves
                    // as both the outer wrapper and the inner screen body.
                    ThemeKt.ZalsarixTheme(null, null, null, (Function2) ComposableLambdaKt.c(-1525564072, composer, new TwoFaGoogleContent(this.activity, 1)), composer, 3072, 7);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
            default:
                TwoFaGoogleActivity.Companion companion2 = TwoFaGoogleActivity.companion;
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    TwoFaGoogleActivity twoFaGoogleActivity = this.activity;
                    // The view model's MutableState is passed as is, so the screen reads the same
                    // object that TwoFaGoogleViewModelHandler writes to.
                    MutableState<TwoFaGoogleModel> value = twoFaGoogleActivity.getViewModel().state;
                    // The activity's loading flow goes to FlowExtKt.c with the current composer,
                    // and the result is passed to the screen next to the model state.
                    MutableState loadingState = FlowExtKt.c(twoFaGoogleActivity.getLoadingState(), composer);
                    // Each callback is remembered and recreated only when the activity instance changes.
                    boolean changed = composer.B(twoFaGoogleActivity);
                    Object remembered = composer.z();
                    if (changed || remembered == Composer.Companion.b) {
                        remembered = new TwoFaGoogleActivityCallback(twoFaGoogleActivity, 0);
                        composer.s(remembered);
                    }
                    // Without the rebuild on change, a stored callback could keep calling into an
                    // earlier activity instance.
                    Function0 function0 = (Function0) remembered;
                    boolean changed2 = composer.B(twoFaGoogleActivity);
                    Object remembered2 = composer.z();
                    if (changed2 || remembered2 == Composer.Companion.b) {
                        remembered2 = new TwoFaGoogleActivityCallback(twoFaGoogleActivity, 1);
                        composer.s(remembered2);
                    }
                    Function0 function02 = (Function0) remembered2;
                    boolean changed3 = composer.B(twoFaGoogleActivity);
                    Object remembered3 = composer.z();
                    if (changed3 || remembered3 == Composer.Companion.b) {
                        remembered3 = new TwoFaGoogleActivityCallback(twoFaGoogleActivity, 2);
                        composer.s(remembered3);
                    }
                    Function0 function03 = (Function0) remembered3;
                    boolean changed4 = composer.B(twoFaGoogleActivity);
                    Object remembered4 = composer.z();
                    if (changed4 || remembered4 == Composer.Companion.b) {
                        remembered4 = new TwoFaGoogleActivityCallback(twoFaGoogleActivity, 3);
                        composer.s(remembered4);
                    }
                    Function0 function04 = (Function0) remembered4;
                    boolean changed5 = composer.B(twoFaGoogleActivity);
                    Object remembered5 = composer.z();
                    if (changed5 || remembered5 == Composer.Companion.b) {
                        remembered5 = new TwoFaGoogleActivityResultHandler(twoFaGoogleActivity, 0);
                        composer.s(remembered5);
                    }
                    // Result handler index 0 takes a Boolean and launches confirmation; index 1,
                    // built next, takes a String to copy.
                    Function1 function1 = (Function1) remembered5;
                    boolean changed6 = composer.B(twoFaGoogleActivity);
                    Object remembered6 = composer.z();
                    if (changed6 || remembered6 == Composer.Companion.b) {
                        remembered6 = new TwoFaGoogleActivityResultHandler(twoFaGoogleActivity, 1);
                        composer.s(remembered6);
                    }
                    // The arguments go in this order: back, enable, disable, reload, then the
                    // confirmation launcher and the copy handler. Swapping two callbacks of the
                    // same type would still compile but would wire the wrong action.
                    TwoFaGoogleActivityKt.TwoFaGoogleScreen(value, loadingState, function0, function02, function03, function04, function1, (Function1) remembered6, composer, 0);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
        }
    }
}

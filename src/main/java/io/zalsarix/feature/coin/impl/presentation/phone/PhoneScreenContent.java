/*
 * Supplies the composable bodies for PhoneActivity, choosing one by selector. Selector 0 is the
 * outer body: it applies ZalsarixTheme and passes it, as themed content, a new PhoneScreenContent
 * on the same activity with selector 1. Any other selector is that inner body. It reads the
 * PhoneViewModel through the activity's ViewModelLazy, turns the view model's uiState and the
 * activity's state flow into compose state, and renders PhoneScreen with an event handler that
 * forwards to the activity.
 */
package io.zalsarix.feature.coin.impl.presentation.phone;

import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.compose.FlowExtKt;

import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PhoneScreenContent implements Function2 {

    public final int selector;
    public final PhoneActivity activity;

    public PhoneScreenContent(PhoneActivity phoneActivity, int i) {
        this.selector = i;
        this.activity = phoneActivity;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        PhoneActivity activity = this.activity;
        switch (this.selector) {
            case 0: {
                // Wraps the phone screen into the app theme
                Composer composer = (Composer) o;
                int intValue = ((Integer) o2).intValue();
                PhoneActivity.Companion companion = PhoneActivity.companion;
                // The low two bits of the flags go to the composer's check; when it returns false,
                // this pass only calls H and renders nothing.
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    ThemeKt.ZalsarixTheme(null, null, null,
                            (Function2) ComposableLambdaKt.c(688469748, composer, new PhoneScreenContent(activity, 1)), composer, 3072, 7);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
            }
            default: {
                // getValue is called twice below; ViewModelLazy creates the view model once and
                // returns that same instance each time.
                ViewModelLazy viewModelLazy = activity.viewModelLazy;
                Composer composer = (Composer) o;
                int intValue = ((Integer) o2).intValue();
                PhoneActivity.Companion companion = PhoneActivity.companion;
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    TextFieldState inputState = ((PhoneViewModel) viewModelLazy.getValue()).inputState;
                    MutableState uiState = FlowExtKt.c(((PhoneViewModel) viewModelLazy.getValue()).uiState, composer);
                    MutableState activityState = FlowExtKt.c(activity.activityStateFlow(), composer);
                    boolean changed = composer.B(activity);
                    Object onEvent = composer.z();
                    // Remembers the event handler unless the activity instance changed
                    remember: {
                        if (!changed) {
                            if (onEvent != Composer.Companion.b) {
                                break remember;
                            }
                        }
                        // Stored back into the composer so the next pass reads this instance
                        // instead of the value compared above, which gives PhoneScreen a stable
                        // handler.
                        onEvent = new PhoneEventDispatcher(activity, 0);
                        composer.s(onEvent);
                    }
                    PhoneScreenKt.PhoneScreen(inputState, uiState, activityState, (Function1) onEvent, composer, 0);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Builds the unlock activity's Compose content in two nested stages selected by kind. The outer
 * stage, kind 0, applies the app theme with a false flag and supplies a remembered composable
 * lambda that is a new instance of this class with kind 1. The inner stage takes the MutableState
 * of PinSetupModel from the view model's getState and renders PincodeScreen with it, using a
 * remembered MultiEventDispatcher as the event callback. Both stages fall back to skipToGroupEnd
 * when the Composer lets them skip.
 */
package io.zalsarix.feature.pin.protection.impl.presentation.unlock;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.MultiEventDispatcher;
import io.zalsarix.feature.pin.protection.impl.models.PinSetupModel;
import io.zalsarix.feature.pin.protection.impl.presentation.PincodeScreenKt;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PinUnlockContent implements Function2 {
    // 0 wraps the screen in the theme, 1 renders the pincode screen
    public final int kind;
    public final PinUnlockActivity activity;

    public PinUnlockContent(PinUnlockActivity object, int i) {
        this.kind = i;
        this.activity = object;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch(this.kind) {
            case 0: {
                {
                    Composer $composer = (Composer) p1;
                    int $dirty = ((Number) p2).intValue();
                    // The body runs unless the low two bits of the changed word are 2; for example
                    // 6 & 3 = 2 lets the Composer skip, while 1 & 3 = 1 forces execution.
                    if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                        ThemeKt.ZalsarixThemeWithNullableFlag(Boolean.FALSE, (Function2) ComposableLambdaKt.rememberComposableLambda(336804424, true, new PinUnlockContent(this.activity, 1), $composer, 54), $composer, 54, 0);
                    } else {
                        $composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
            default: {
                {
                    Composer $composer = (Composer) p1;
                    int $nothing = ((Number) p2).intValue();
                    if ($composer.shouldExecute(($nothing & 3) != 2, $nothing & 1)) {
                        MutableState<PinSetupModel> uiState = this.activity.getViewModel().getState();
                        // Reuse the remembered handler unless the activity instance changed
                        boolean changed = $composer.changedInstance(this.activity);
                        Object handler = $composer.rememberedValue();
                        if (changed || handler == Composer.Companion.getEmpty()) {
                            // The dispatcher is built from the activity and the integer 8 as
                            // given, and because it is remembered, the same instance reaches
                            // PincodeScreen on every recomposition until the activity changes.
                            handler = new MultiEventDispatcher(this.activity, 8);
                            $composer.updateRememberedValue(handler);
                        }
                        // Passing the state object rather than its value lets PincodeScreen do the
                        // reading itself.
                        PincodeScreenKt.PincodeScreen(uiState, (Function1) handler, $composer, 0);
                    } else {
                        $composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
        }
    }
}

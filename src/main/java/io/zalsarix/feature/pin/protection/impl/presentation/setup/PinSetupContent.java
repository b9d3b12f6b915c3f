/*
 * Builds the setup activity's Compose content in two nested stages chosen by kind. Kind 0 applies
 * the app theme with a false flag and gives it a remembered composable lambda that is a new
 * instance of this class with kind 1. That inner stage reads the view model's MutableState of
 * PinSetupModel and passes it to PincodeScreen, along with a remembered PinSetupEventHandler that
 * receives screen events. Each stage skips its body when the Composer allows it.
 */
package io.zalsarix.feature.pin.protection.impl.presentation.setup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.zalsarix.feature.pin.protection.impl.models.PinSetupModel;
import io.zalsarix.feature.pin.protection.impl.presentation.PincodeScreenKt;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PinSetupContent implements Function2 {
    // 0 wraps the screen in the theme, 1 renders the pincode screen
    public final int kind;
    public final PinSetupActivity activity;

    public PinSetupContent(PinSetupActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch(this.kind) {
            case 0: {
                {
                    Composer $composer = (Composer) p1;
                    int $dirty = ((Number) p2).intValue();
                    // When the low two bits of the changed word equal 2, the first argument is
                    // false and the Composer may skip: 2 & 3 = 2 permits a skip, while 0 or 3 run
                    // the body.
                    if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                        ThemeKt.ZalsarixThemeWithNullableFlag(Boolean.FALSE, (Function2) ComposableLambdaKt.rememberComposableLambda((-1889411055), true, new PinSetupContent(this.activity, 1), $composer, 54), $composer, 54, 0);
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
                        MutableState<PinSetupModel> uiState = this.activity.getViewModel().getUiState();
                        // Reuse the remembered handler unless the activity instance changed
                        boolean changed = $composer.changedInstance(this.activity);
                        Object handler = $composer.rememberedValue();
                        // Empty marks the first composition, when nothing has been remembered in
                        // this slot yet.
                        if (changed || handler == Composer.Companion.getEmpty()) {
                            handler = new PinSetupEventHandler(this.activity);
                            $composer.updateRememberedValue(handler);
                        }
                        // The MutableState itself, not its current value, is passed, so
                        // PincodeScreen reads the model and picks up later updates.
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

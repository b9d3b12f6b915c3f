/*
 * Builds the Compose content of the transfer input activity in two nested layers. The type 0 layer
 * applies ZalsarixTheme to a type 1 instance of this class. The type 1 layer reads the activity's
 * view model, state flow, screen arguments and options, and passes them to TransferInputScreen.
 */
package io.zalsarix.feature.coin.impl.presentation.input;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.compose.FlowExtKt;

import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransferInputContentLambda implements Function2 {
    public final int type;
    public final TransferInputActivity activity;

    public TransferInputContentLambda(TransferInputActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    // Type 0 wraps the content in the app theme; any other type renders the transfer input screen.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        boolean execute = false;
        TransferInputActivity transferInputActivity = this.activity;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        TransferInputActivity.Companion companion = TransferInputActivity.Companion;
        if (i != 0) {
            // For example, intValue 2 leaves execute false because 2 & 3 = 2, while 3 makes it
            // true. Execute and bit 0 are then handed to r.
            if ((intValue & 3) != 2) {
                execute = true;
            }
            if (composer.r(intValue & 1, execute)) {
                // viewModelLazy is resolved through getValue on each run, and its inputState goes
                // in as the first argument. The activity's state flow is collected through
                // FlowExtKt.c before being passed along.
                TransferInputScreenKt.TransferInputScreen(((TransferInputViewModel) transferInputActivity.viewModelLazy.getValue()).inputState, FlowExtKt.c(transferInputActivity.getStateFlow(), composer), transferInputActivity.screenArgs, transferInputActivity.screenOptions, composer, 0);
            } else {
                // When r returns false, H is called in place of drawing the screen.
                composer.H();
            }
            return Unit.a;
        } else if ((intValue & 3) != 2) {
            execute = true;
        }
        if (composer.r(intValue & 1, execute)) {
            // The content lambda is a fresh type 1 instance keyed -1566866834, so the screen
            // always renders inside the theme.
            ThemeKt.ZalsarixTheme(null, null, null, (Function2) ComposableLambdaKt.c(-1566866834, composer, new TransferInputContentLambda(transferInputActivity, 1)), composer, 3072, 7);
        } else {
            composer.H();
        }
        return Unit.a;
    }

}

/*
 * Builds the Compose UI for the two-factor email screen and handles one of its callbacks, chosen
 * by kind. Kind 0 is the root content and wraps kind 1 in the app theme. Kind 1 reads the view
 * model's model state and the activity's loading flow, creates remembered callbacks bound to the
 * activity, and hands them to TwoFaEmailScreen. Any other kind is passed in as one of those
 * callbacks and launches the confirmation activity. Every branch acts on the same stored activity.
 */
package app.compose.screens;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.compose.FlowExtKt;

import app.ui.callbacks.CallbackRouter;

import io.zalsarix.feature.twofa.impl.presentation.more.compose.TwoFaEmailActivity;
import io.zalsarix.feature.twofa.impl.presentation.more.compose.TwoFaEmailActivityKt;
import io.zalsarix.feature.twofa.impl.presentation.more.compose.TwoFaEmailModel;
import io.zalsarix.feature.twofa.impl.presentation.more.confirmation.TwoFaSettingsConfirmationActivity;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TwoFaEmailContent implements Function2 {
    /**
     * Kinds 0 and 1 expect (Composer, Integer) arguments and any other value expects (Boolean,
     * String), so the kind must match how the instance is called.
     */
    public final int kind;
    public final TwoFaEmailActivity activity;

    public TwoFaEmailContent(TwoFaEmailActivity twoFaEmailActivity, int i) {
        this.kind = i;
        this.activity = twoFaEmailActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        TwoFaEmailActivity twoFaEmailActivity = this.activity;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Compose skip check on the changed mask: bit 0 and a test of the low two bits are
                // passed to r, and when r declines, no content is emitted on this pass.
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    // Wraps a new kind 1 instance as a composable lambda and passes it as the
                    // theme's content, so the screen is drawn inside the app theme.
                    ThemeKt.ZalsarixTheme(null, null, null, (Function2) ComposableLambdaKt.c(283045401, composer, new TwoFaEmailContent(twoFaEmailActivity, 1)), composer, 3072, 7);
                } else {
                    composer.H();
                }
                return Unit.a;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    MutableState<TwoFaEmailModel> modelState = twoFaEmailActivity.getViewModel().modelState;
                    // The loading flow is turned into a MutableState through FlowExtKt.c with this
                    // composer, while the model state is taken directly from the view model.
                    MutableState loadingState = FlowExtKt.c(twoFaEmailActivity.getLoadingState(), composer);
                    // All six callbacks use the same memo pattern. Each is rebuilt and stored with
                    // s only when B reports the activity changed or z returns the Companion.b
                    // marker; otherwise the object z returned is reused. The blocks must stay in
                    // this order, because stored values are matched by position across passes.
                    boolean changed = composer.B(twoFaEmailActivity);
                    Object remembered = composer.z();
                    if (changed || remembered == Composer.Companion.b) {
                        remembered = new TwoFaEmailActivityAction(twoFaEmailActivity, 0);
                        composer.s(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    boolean changed2 = composer.B(twoFaEmailActivity);
                    Object remembered2 = composer.z();
                    if (changed2 || remembered2 == Composer.Companion.b) {
                        remembered2 = new TwoFaEmailActivityAction(twoFaEmailActivity, 1);
                        composer.s(remembered2);
                    }
                    Function0 function02 = (Function0) remembered2;
                    boolean changed3 = composer.B(twoFaEmailActivity);
                    Object remembered3 = composer.z();
                    if (changed3 || remembered3 == Composer.Companion.b) {
                        remembered3 = new TwoFaEmailActivityAction(twoFaEmailActivity, 2);
                        composer.s(remembered3);
                    }
                    Function0 function03 = (Function0) remembered3;
                    boolean changed4 = composer.B(twoFaEmailActivity);
                    Object remembered4 = composer.z();
                    if (changed4 || remembered4 == Composer.Companion.b) {
                        // The fourth callback takes one argument, so it is a CallbackRouter of
                        // kind 1 rather than an activity action.
                        remembered4 = new CallbackRouter(twoFaEmailActivity, 1);
                        composer.s(remembered4);
                    }
                    Function1 function1 = (Function1) remembered4;
                    boolean changed5 = composer.B(twoFaEmailActivity);
                    Object remembered5 = composer.z();
                    if (changed5 || remembered5 == Composer.Companion.b) {
                        remembered5 = new TwoFaEmailActivityAction(twoFaEmailActivity, 3);
                        composer.s(remembered5);
                    }
                    Function0 function04 = (Function0) remembered5;
                    boolean changed6 = composer.B(twoFaEmailActivity);
                    Object remembered6 = composer.z();
                    if (changed6 || remembered6 == Composer.Companion.b) {
                        // Kind 2 of this class becomes the two-argument callback, and its default
                        // branch below opens the confirmation screen.
                        remembered6 = new TwoFaEmailContent(twoFaEmailActivity, 2);
                        composer.s(remembered6);
                    }
                    // Argument order matters: three actions, then the router, then the fourth
                    // action, then the two-argument callback.
                    TwoFaEmailActivityKt.TwoFaEmailScreen(modelState, loadingState, function0, function02, function03, function1, function04, (Function2) remembered6, composer, 0);
                } else {
                    composer.H();
                }
                return Unit.a;
            }
            default:
                // The Boolean and String from the screen go into the confirmation intent
                // unchanged, along with 2 and a null argument. The intent is then launched through
                // the activity's startActivityLauncher.
                boolean booleanValue = (Boolean) obj;
                String str = (String) obj2;
                ActivityResultLauncher<Intent> activityResultLauncher = twoFaEmailActivity.startActivityLauncher;
                TwoFaSettingsConfirmationActivity.Companion companion = TwoFaSettingsConfirmationActivity.companion;
                companion.getClass();
                activityResultLauncher.a(TwoFaSettingsConfirmationActivity.Companion.createIntent(twoFaEmailActivity, 2, booleanValue, null, str));
                return Unit.a;
        }
    }
}

/*
 * Builds the Compose content of SimpleAmlVerificationActivity in two nested layers chosen by kind.
 * Kind 0 applies the app theme around a remembered kind-1 instance. Kind 1 reads the view model's
 * state, collects the activity's loading flow with lifecycle awareness and renders
 * SimpleAmlVerificationScreen. After rendering, kind 1 finishes the activity whenever the model
 * reports a successful finish. In both layers, skipToGroupEnd replaces the body when shouldExecute
 * returns false.
 */
package io.zalsarix.feature.aml.impl.presentation.verification;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.compose.FlowExtKt;

import io.zalsarix.feature.aml.impl.models.SimpleAmlVerificationModel;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VerificationContentLambda implements Function2 {
    public final int kind;
    /**
     * Supplies the view model, the loading flow, the event handler and finish() to the kind-1
     * body.
     */
    public final SimpleAmlVerificationActivity activity;

    public VerificationContentLambda(SimpleAmlVerificationActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        int i = this.kind;
        boolean z = false;
        SimpleAmlVerificationActivity activity = this.activity;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                SimpleAmlVerificationActivity.Companion companion = SimpleAmlVerificationActivity.Companion;
                // The arguments are whether the low two flag bits differ from 2, and bit 0. For
                // flags 2 they are false and 0.
                if (composer.shouldExecute((intValue & 3) != 2 ? true : z, intValue & 1)) {
                    // rememberComposableLambda, with key -1801170366 and tracking set to true,
                    // wraps the kind-1 instance so the composer can keep it across recompositions.
                    // The instance is passed as the theme's content, with flags 3072 and 7.
                    ThemeKt.ZalsarixTheme(null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1801170366, true, new VerificationContentLambda(activity, 1), composer, 54), composer, 3072, 7);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                SimpleAmlVerificationActivity.Companion companion2 = SimpleAmlVerificationActivity.Companion;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Object remembered = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // getState is called only while the slot still holds the empty marker. Later
                    // recompositions reuse the MutableState stored here.
                    if (remembered == empty) {
                        remembered = ((SimpleAmlVerificationViewModel) activity.viewModel.getValue()).getState();
                        composer.updateRememberedValue(remembered);
                    }
                    MutableState mutableState = (MutableState) remembered;
                    // Reading the value during composition ties this body to changes of the model.
                    SimpleAmlVerificationModel model = (SimpleAmlVerificationModel) mutableState.getValue();
                    androidx.compose.runtime.State loadingState = FlowExtKt.collectAsStateWithLifecycle(activity.getLoadingState(), (androidx.lifecycle.LifecycleOwner) null, null, null, composer, 0, 7);
                    boolean changed = composer.changedInstance(activity);
                    Object onEvent = composer.rememberedValue();
                    // A new SimpleAmlVerificationEventHandler3 is created only for a different
                    // activity instance or an empty slot.
                    if (changed || onEvent == empty) {
                        onEvent = new SimpleAmlVerificationEventHandler3(activity);
                        composer.updateRememberedValue(onEvent);
                    }
                    SimpleAmlVerificationScreenKt.SimpleAmlVerificationScreen(model, loadingState, (Function1) onEvent, composer, 0);
                    // The state is read again after the screen call, and finish() runs from inside
                    // composition whenever isSuccessFinish is true.
                    if (((SimpleAmlVerificationModel) mutableState.getValue()).isSuccessFinish()) {
                        activity.finish();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

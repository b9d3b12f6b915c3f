/*
 * Supplies the Compose content of the address screen as two nested composable lambdas chosen by
 * variant. Variant 0 applies the app theme and nests a variant-1 instance for the same activity.
 * Variant 1 passes FlowExtKt.c results for the view model's state and for activity.activityState()
 * to AddressScreen, along with a remembered event handler and a router. Each variant calls
 * skipToGroupEnd instead of its body when composer.r returns false.
 */
package io.zalsarix.feature.coin.impl.presentation.address;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.compose.FlowExtKt;

import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddressContent implements Function2 {
    public final int variant;
    public final AddressActivity activity;

    public AddressContent(AddressActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        AddressActivity activity = this.activity;
        switch (variant) {
            case 0:
                {
                    // Wraps the address screen in the app theme
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    AddressActivity.Companion companion = AddressActivity.Companion;
                    // changed carries the caller's change bits. For changed = 2, the second
                    // argument is false and the first is 0; for changed = 3, they are true and 1.
                    // The body runs only when composer.r returns true.
                    if (composer.r(changed & 1, (changed & 3) != 2)) {
                        ThemeKt.ZalsarixTheme(null, null, null,
                                (Function2) ComposableLambdaKt.c(-114150674, composer, new AddressContent(activity, 1)),
                                composer, 3072, 7);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    AddressActivity.Companion companion = AddressActivity.Companion;
                    if (composer.r(changed & 1, (changed & 3) != 2)) {
                        MutableState state = FlowExtKt.c(((AddressViewModel) activity.viewModel.getValue()).state,
                                composer);
                        MutableState activityState = FlowExtKt.c(activity.activityState(), composer);
                        boolean activityChanged = composer.B(activity);
                        Object onEvent = composer.rememberedValue();
                        // The handler is rebuilt only when composer.B flags the activity or the
                        // remembered value is Composer.Companion.b. Otherwise the stored
                        // AddressEventHandler is reused, so AddressScreen gets the same callback
                        // instance across recompositions.
                        remember: {
                            if (!activityChanged) {
                                Composer.Companion.getClass();
                                if (onEvent != Composer.Companion.b) {
                                    break remember;
                                }
                            }
                            onEvent = new AddressEventHandler(activity, 0);
                            composer.updateRememberedValue(onEvent);
                        }
                        AddressScreenKt.AddressScreen(state, activityState, (Function1) onEvent,
                                new AddressRouter(activity), composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

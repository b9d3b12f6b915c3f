/*
 * Turns a fixed selector into one no-argument callback. Each instance holds an event sink and an
 * integer, and invoke() passes one preset event or route object to the sink and returns Unit.
 * Composables such as the More screen toolbar build an instance per button and keep it in
 * remembered state, so a click handler is just an instance of this class with a chosen number. The
 * sink is an untyped Function1, so screen events, navigation routes, promo-code, settings, pin and
 * two-factor events all reach it through the same path.
 */
package io.zalsarix.feature.more.impl.presentation.main.composable;

import androidx.compose.foundation.shape.RoundedCornerShape;

import io.zalsarix.feature.more.impl.presentation.ChangePasswordFlowRoute;
import io.zalsarix.feature.more.impl.presentation.DebugRoute;
import io.zalsarix.feature.more.impl.presentation.DocumentsRoute;
import io.zalsarix.feature.more.impl.presentation.SecurityRoute;
import io.zalsarix.feature.more.impl.presentation.SettingsRoute;
import io.zalsarix.feature.more.impl.presentation.main.support.MoreEvent;
import io.zalsarix.feature.more.impl.presentation.promo.PromoCodeEvent;
import io.zalsarix.feature.more.impl.presentation.settings.SettingsEvent;
import io.zalsarix.feature.pin.protection.impl.models.PinSetupEvent;
import io.zalsarix.feature.twofa.impl.presentation.more.main.MainTwoFaEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Implements Function0<Unit> so an instance can be passed wherever Compose expects an onClick or
 * onDismiss lambda.
 */
public final class MoreEventDispatcher implements Function0<Unit> {
    // Selects which event or route invoke() sends
    public final int variant;
    /**
     * Receives the chosen object. It is a raw Function1, so nothing at compile time checks that
     * the receiver accepts routes as well as events, and its return value is ignored.
     */
    public final Function1 onEvent;

    /**
     * Stores the sink and selector without checks; a null sink fails only when invoke() runs, with
     * a NullPointerException.
     */
    public MoreEventDispatcher(Function1 function1, int i) {
        this.variant = i;
        this.onEvent = function1;
    }

    @Override
    public final Unit invoke() {
        // Each branch makes exactly one call to the sink and then returns Unit.INSTANCE; variant
        // is final, so an instance sends the same kind of value on every call.
        Function1 function1 = this.onEvent;
        switch (this.variant) {
            // Selectors 0 to 4 send the pincode click and the settings, security, documents and
            // debug routes; MoreScreenContent uses selector 4 for its debug icon button.
            case 0:
                RoundedCornerShape roundedCornerShape = MoreScreenContentRestyleKt.roundedShape;
                function1.invoke(MoreEvent.OnPincodeClicked.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                RoundedCornerShape roundedCornerShape2 = MoreScreenContentRestyleKt.roundedShape;
                function1.invoke(SettingsRoute.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                RoundedCornerShape roundedCornerShape3 = MoreScreenContentRestyleKt.roundedShape;
                function1.invoke(SecurityRoute.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                RoundedCornerShape roundedCornerShape4 = MoreScreenContentRestyleKt.roundedShape;
                function1.invoke(DocumentsRoute.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                RoundedCornerShape roundedCornerShape5 = MoreScreenContentRestyleKt.roundedShape;
                function1.invoke(DebugRoute.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                RoundedCornerShape roundedCornerShape6 = MoreScreenContentRestyleKt.roundedShape;
                function1.invoke(MoreEvent.OnKycStatusViewClicked.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                RoundedCornerShape roundedCornerShape7 = MoreScreenContentRestyleKt.roundedShape;
                // The dismiss and error-reset events in selectors 6 to 8, 10 to 12 and 18 are
                // built fresh with a null argument on every call, unlike the singleton objects
                // sent by the other cases.
                function1.invoke(new MoreEvent.DismissActionDialog(null));
                return Unit.INSTANCE;
            case 7:
                RoundedCornerShape roundedCornerShape8 = MoreScreenContentRestyleKt.roundedShape;
                function1.invoke(new MoreEvent.OnErrorChange(null));
                return Unit.INSTANCE;
            case 8:
                RoundedCornerShape roundedCornerShape9 = MoreScreenContentRestyleKt.roundedShape;
                function1.invoke(new MoreEvent.DismissKycDialog(null));
                return Unit.INSTANCE;
            // Selectors 9 to 12 send the same values as 5 to 8, so either range gives the KYC
            // click, action-dialog dismiss, error reset and KYC-dialog dismiss.
            case 9:
                function1.invoke(MoreEvent.OnKycStatusViewClicked.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                function1.invoke(new MoreEvent.DismissActionDialog(null));
                return Unit.INSTANCE;
            case 11:
                function1.invoke(new MoreEvent.OnErrorChange(null));
                return Unit.INSTANCE;
            case 12:
                function1.invoke(new MoreEvent.DismissKycDialog(null));
                return Unit.INSTANCE;
            case 13:
                function1.invoke(MoreEvent.OnTwoFaClicked.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                function1.invoke(MoreEvent.OnPincodeClicked.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                function1.invoke(SecurityRoute.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                function1.invoke(SettingsRoute.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                function1.invoke(DebugRoute.INSTANCE);
                return Unit.INSTANCE;
            // Selectors 18 to 23 send promo-code events; 20 builds its input-dialog event with an
            // empty string as the argument.
            case 18:
                function1.invoke(new PromoCodeEvent.OnErrorChange(null));
                return Unit.INSTANCE;
            case 19:
                function1.invoke(PromoCodeEvent.OnBackPressed.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                function1.invoke(new PromoCodeEvent.ShowInputDialog(""));
                return Unit.INSTANCE;
            case 21:
                function1.invoke(PromoCodeEvent.OnApplyClick.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                function1.invoke(PromoCodeEvent.HideInputDialog.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                function1.invoke(PromoCodeEvent.HideSuccessDialog.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                function1.invoke(ChangePasswordFlowRoute.INSTANCE);
                return Unit.INSTANCE;
            // Selectors 24 to 28 send the password-change route, the rate-application event and
            // three pin-setup events.
            case 25:
                function1.invoke(SettingsEvent.RateApplication.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                function1.invoke(PinSetupEvent.Logout.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                function1.invoke(PinSetupEvent.OnBackspaceClick.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                function1.invoke(PinSetupEvent.DismissErrorDialog.INSTANCE);
                return Unit.INSTANCE;
            // Any other selector, including negative values and values above 28, falls through to
            // the two-factor repeat event, so an unmatched number still sends that event instead
            // of failing.
            default:
                function1.invoke(MainTwoFaEvent.OnRepeatClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Forwards a no-argument click to the stored onEvent function as one fixed WelcomeEvent picked by
 * the variant, then returns Unit.
 */
package io.zalsarix.feature.user.impl.presentation.welcome;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WelcomeEventDispatcher implements Function0 {
    /**
     * Values 0 to 4 send the Google, Apple, email and Telegram sign-in events and then the sign-up
     * event, in that order; every other value, negatives included, sends OnDismissError.
     */
    public final int variant;
    /**
     * Called exactly once per invoke with a singleton event instance; whatever it returns is
     * discarded.
     */
    public final Function1 onEvent;

    public WelcomeEventDispatcher(Function1 function1, int variant) {
        this.variant = variant;
        this.onEvent = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit result;
        switch (this.variant) {
            case 0:
                this.onEvent.invoke(WelcomeEvent.OnGoogleSingInClick.INSTANCE);
                result = Unit.INSTANCE;
                break;
            case 1:
                this.onEvent.invoke(WelcomeEvent.OnAppleSingInClick.INSTANCE);
                result = Unit.INSTANCE;
                break;
            case 2:
                this.onEvent.invoke(WelcomeEvent.OnEmailSingInClick.INSTANCE);
                result = Unit.INSTANCE;
                break;
            case 3:
                this.onEvent.invoke(WelcomeEvent.OnTelegramSingInClick.INSTANCE);
                result = Unit.INSTANCE;
                break;
            case 4:
                this.onEvent.invoke(WelcomeEvent.OnSingUpClick.INSTANCE);
                result = Unit.INSTANCE;
                break;
            default:
                this.onEvent.invoke(WelcomeEvent.OnDismissError.INSTANCE);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}

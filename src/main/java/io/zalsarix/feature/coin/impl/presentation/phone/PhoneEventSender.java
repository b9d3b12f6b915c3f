/*
 * Adapts a no-argument callback into a phone screen action, picking the action by the selector
 * fixed at construction. Selectors 0 to 4 treat target as an event handler (Function1) and send it
 * exactly one PhoneEvent. Any other selector treats target as a PhoneViewModel and returns a value
 * read from its inputState.
 */
package io.zalsarix.feature.coin.impl.presentation.phone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PhoneEventSender implements Function0 {

    /**
     * Decides both the branch taken in invoke and what type target must be; pairing a selector
     * with the wrong target type fails with ClassCastException.
     */
    public final int selector;
    public final Object target;

    public PhoneEventSender(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        switch (i) {
            case 0:
                ((Function1) this.target).invoke(PhoneEvent.OnBackPressed.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.target).invoke(PhoneEvent.OnContinueClick.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.target).invoke(PhoneEvent.DismissErrorDialog.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((Function1) this.target).invoke(new PhoneEvent.DismissKycDialog(null));
                return Unit.INSTANCE;
            case 4:
                ((Function1) this.target).invoke(PhoneEvent.DismissInviteDialog.INSTANCE);
                return Unit.INSTANCE;
            default:
                // This branch returns the value read from inputState rather than Unit.
                return ((PhoneViewModel) this.target).inputState.c().c;
        }
    }
}

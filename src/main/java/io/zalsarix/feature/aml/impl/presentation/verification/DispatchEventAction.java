/*
 * Turns one fixed kind into exactly one SimpleAmlVerificationEvent sent to the listener on each
 * call. Kind 0 sends OnErrorChange(null), 1 sends OnCryptoSpecifyDismissRequested, 2
 * OnCheckAddressClick, 3 OnBackPressed, and any other value OnRepeatClick.
 */
package io.zalsarix.feature.aml.impl.presentation.verification;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchEventAction implements Function0 {
    public final int kind;
    public final Function1 listener;

    public DispatchEventAction(Function1 function1, int i) {
        this.kind = i;
        this.listener = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Function1 function1 = this.listener;
        switch (i) {
            case 0:
                // A new OnErrorChange carrying null is allocated on every call, while the other
                // cases send shared INSTANCE objects.
                function1.invoke(new SimpleAmlVerificationEvent.OnErrorChange(null));
                return Unit.INSTANCE;
            case 1:
                function1.invoke(SimpleAmlVerificationEvent.OnCryptoSpecifyDismissRequested.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                function1.invoke(SimpleAmlVerificationEvent.OnCheckAddressClick.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                function1.invoke(SimpleAmlVerificationEvent.OnBackPressed.INSTANCE);
                return Unit.INSTANCE;
            // Kinds 4 and above, and negative kinds, all end up sending OnRepeatClick.
            default:
                function1.invoke(SimpleAmlVerificationEvent.OnRepeatClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

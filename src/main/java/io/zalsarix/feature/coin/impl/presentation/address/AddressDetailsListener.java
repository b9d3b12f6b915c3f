/*
 * Adapts a Kotlin callback that takes address events into a one-argument listener. Variant 0 wraps
 * the received String in OnDetailsChanged, and any other variant wraps the received Throwable in
 * DismissKycDialog. Either event goes to onAction and Unit is returned. Passing the wrong argument
 * type for the variant throws ClassCastException.
 */
package io.zalsarix.feature.coin.impl.presentation.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddressDetailsListener implements Function1 {
    public final int variant;
    public final Function1 onAction;

    public AddressDetailsListener(Function1 onAction, int variant) {
        this.variant = variant;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o) {
        switch (variant) {
            case 0:
                {
                    String details = (String) o;
                    AddressEvent.OnDetailsChanged changed = new AddressEvent.OnDetailsChanged(details);
                    onAction.invoke(changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Throwable error = (Throwable) o;
                    AddressEvent.DismissKycDialog dialog = new AddressEvent.DismissKycDialog(error);
                    onAction.invoke(dialog);
                    return Unit.INSTANCE;
                }
        }
    }
}

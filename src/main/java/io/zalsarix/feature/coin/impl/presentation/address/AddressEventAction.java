/*
 * Turns a fixed address event into a no-argument callback. Variant 0 sends OnBackPressed, 1 sends
 * OnContinueClick, 2 sends DismissErrorDialog, and any other value sends DismissKycDialog. Each
 * call sends a fresh dispatch to onAction and returns Unit.
 */
package io.zalsarix.feature.coin.impl.presentation.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AddressEventAction implements Function0 {
    public final int variant;
    public final Function1 onAction;

    public AddressEventAction(Function1 onAction, int variant) {
        this.variant = variant;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    onAction.invoke(AddressEvent.OnBackPressed.INSTANCE);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    onAction.invoke(AddressEvent.OnContinueClick.INSTANCE);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    onAction.invoke(AddressEvent.DismissErrorDialog.INSTANCE);
                    return Unit.INSTANCE;
                }
            // No Throwable is available without an argument, so this dismissal carries null.
            // AddressDetailsListener's other path passes a real error instead.
            default:
                {
                    AddressEvent.DismissKycDialog dialog = new AddressEvent.DismissKycDialog(null);
                    onAction.invoke(dialog);
                    return Unit.INSTANCE;
                }
        }
    }
}

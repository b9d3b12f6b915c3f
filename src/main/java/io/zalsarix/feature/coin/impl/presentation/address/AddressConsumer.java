/*
 * Bridges an RxJava Consumer to a Kotlin callback: accept forwards each received item to onAction.
 * The variant decides which type onAction is cast to before the call: variant 0 expects an a_2
 * instance, and any other value expects an AddressEventHandler. A mismatch between variant and
 * callback throws ClassCastException on the first item.
 */
package io.zalsarix.feature.coin.impl.presentation.address;

import androidx.compose.foundation.contextmenu.a_2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class AddressConsumer implements Consumer {
    public final int variant;
    public final Function1 onAction;

    public AddressConsumer(Function1 onAction, int variant) {
        this.variant = variant;
        this.onAction = onAction;
    }

    @Override
    public final void accept(Object o) {
        int variant = this.variant;
        Function1 onAction = this.onAction;
        switch (variant) {
            case 0:
                {
                    a_2 function = (a_2) onAction;
                    AddressViewModel.Companion companion = AddressViewModel.Companion;
                    function.invoke(o);
                    return;
                }
            default:
                {
                    AddressEventHandler handler = (AddressEventHandler) onAction;
                    AddressViewModel.Companion companion = AddressViewModel.Companion;
                    handler.invoke(o);
                    return;
                }
        }
    }
}

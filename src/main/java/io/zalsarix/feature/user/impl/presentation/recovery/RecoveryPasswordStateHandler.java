/*
 * Kotlin function for the recovery view model's request lifecycle: index 0 calls the loading
 * event's j with Boolean.TRUE, ignoring its argument, and any other index calls the error event's
 * j with the argument cast to Throwable.
 */
package io.zalsarix.feature.user.impl.presentation.recovery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecoveryPasswordStateHandler implements Function1 {
    public final int index;
    public final RecoveryPasswordViewModel model;

    public RecoveryPasswordStateHandler(RecoveryPasswordViewModel recoveryPasswordViewModel, int i) {
        this.index = i;
        this.model = recoveryPasswordViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                this.model.loadingEvent.j(Boolean.TRUE);
                break;
            default:
                this.model.errorEvent.j((Throwable) obj);
                break;
        }
        return Unit.a;
    }
}

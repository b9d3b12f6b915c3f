/*
 * Function1 callbacks for the recipient lookup that write into RecipientViewModel. Selectors 0 and
 * 2 forward the received Throwable to errorEvent. Selector 1 and any other selector set loading to
 * true and ignore the argument. In the lookup built by RecipientResultHandler, selector 1 is the
 * subscribe step and selector 2 is the error consumer.
 */
package io.zalsarix.feature.coin.impl.presentation.recipient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecipientStateHandler implements Function1 {

    public final int $selector;
    public final RecipientViewModel model;

    public RecipientStateHandler(RecipientViewModel recipientViewModel, int i) {
        this.$selector = i;
        this.model = recipientViewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        RecipientViewModel recipientViewModel;
        switch (this.$selector) {
            case 0:
                recipientViewModel = this.model;
                // The argument must be a Throwable; any other type fails with ClassCastException.
                recipientViewModel.errorEvent.l((Throwable) p1);
                return Unit.INSTANCE;
            case 1:
                recipientViewModel = this.model;
                // Paired with RecipientLoadingReset, which sets loading back to false when the
                // request ends.
                recipientViewModel.loading.l(true);
                return Unit.INSTANCE;
            case 2:
                recipientViewModel = this.model;
                recipientViewModel.errorEvent.l((Throwable) p1);
                return Unit.INSTANCE;
            default:
                recipientViewModel = this.model;
                recipientViewModel.loading.l(true);
                return Unit.INSTANCE;
        }
    }
}

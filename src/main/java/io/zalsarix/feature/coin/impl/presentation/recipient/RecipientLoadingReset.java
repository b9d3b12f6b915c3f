/*
 * An RxJava Action that sets the RecipientViewModel's loading value to false. Selector 1 is used
 * as the doFinally step of the recipient lookup, so loading is cleared after success, after error
 * and on disposal. Both branches do the same thing.
 */
package io.zalsarix.feature.coin.impl.presentation.recipient;

import io.reactivex.functions.Action;

public final class RecipientLoadingReset implements Action {

    public final int $selector;
    public final RecipientViewModel model;

    public RecipientLoadingReset(RecipientViewModel recipientViewModel, int i) {
        this.$selector = i;
        this.model = recipientViewModel;
    }

    @Override
    public final void run() {
        switch (this.$selector) {
            case 0:
                this.model.loading.l(Boolean.FALSE);
                return;
            default:
                this.model.loading.l(Boolean.FALSE);
                return;
        }
    }
}

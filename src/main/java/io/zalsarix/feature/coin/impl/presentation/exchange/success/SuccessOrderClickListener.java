/*
 * Handles two kinds of click on the success-order screen, chosen by the constructor id: id 0
 * toggles the details section, and any other id hands the click to the activity's back-pressed
 * dispatcher.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.success;

import android.view.View;

public final class SuccessOrderClickListener implements View.OnClickListener {
    public final int id;
    public final SuccessOrderActivity activity;

    public SuccessOrderClickListener(SuccessOrderActivity successOrderActivity, int i) {
        this.id = i;
        this.activity = successOrderActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        SuccessOrderActivity successOrderActivity = this.activity;
        switch (i) {
            case 0:
                // The activity's flag is flipped first and then read back, so the expander and the
                // content agree on the new value; false becomes true, giving VISIBLE (0), and true
                // gives INVISIBLE (4).
                boolean z = !successOrderActivity.expanded;
                successOrderActivity.expanded = z;
                successOrderActivity.getBinding().detailsExpander.setExpanded(z);
                successOrderActivity.getBinding().detailsContent.setVisibility(successOrderActivity.expanded ? 0 : 4);
                break;
            default:
                int stable = SuccessOrderActivity.STABLE;
                successOrderActivity.getOnBackPressedDispatcher().c();
                break;
        }
    }
}

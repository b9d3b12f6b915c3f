/*
 * Handles a click by forwarding it to the activity's OnBackPressedDispatcher, so the back arrow
 * follows the same registered back callbacks as the system back button.
 */
package io.zalsarix.feature.aml.impl.presentation.history;

import android.view.View;

public final class AmlHistoryBackClickListener implements View.OnClickListener {
    public final AmlHistoryActivity activity;

    public AmlHistoryBackClickListener(AmlHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AmlHistoryActivity.Companion companion = AmlHistoryActivity.Companion;
        this.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}

/*
 * Click listener that ignores the clicked view and calls c on the OnBackPressedDispatcher of the
 * ActivationActivity it holds.
 */
package io.zalsarix.feature.user.impl.presentation.activation;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {

    public BackClickListener(ActivationActivity activity) {
        this.activity = activity;
    }

    public final ActivationActivity activity;

    @Override
    public void onClick(View v) {
        ActivationActivity.Companion companion = ActivationActivity.companion;
        activity.getOnBackPressedDispatcher().c();
    }
}

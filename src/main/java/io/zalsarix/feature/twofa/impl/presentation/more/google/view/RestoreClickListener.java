/*
 * Click handler shared by the disable screen's toolbar and restore button; the type given at
 * construction decides whether a click submits the key or goes back.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.google.view;

import android.view.View;

import io.zalsarix.lib.common.view.InputUtils;

public final class RestoreClickListener implements View.OnClickListener {
    // 0 submits the entered restore key, any other value navigates back
    public final int type;
    public final TwoFADisableGAActivity activity;

    public RestoreClickListener(TwoFADisableGAActivity twoFADisableGAActivity, int type) {
        this.type = type;
        this.activity = twoFADisableGAActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int clickType = this.type;
        TwoFADisableGAActivity twoFADisableGAActivity = this.activity;
        switch (clickType) {
            case 0:
                // Sends the key with surrounding whitespace trimmed; the button is enabled only
                // while that trimmed text is non-empty.
                twoFADisableGAActivity.presenter.disableGoogleAuth(
                        InputUtils.trimmedText(twoFADisableGAActivity.restoreKeyEditText));
                return;
            default:
                int code = TwoFADisableGAActivity.defaultCode;
                // Going through the dispatcher lets registered back callbacks run as they would
                // for the system back button.
                twoFADisableGAActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}

/*
 * One listener class serves three controls of TwoFaProtectionActivity, chosen by the type passed
 * at construction. Back routes through the activity's back dispatcher, and paste fills the PIN
 * field from the clipboard up to the activity's pinLength. Any other type opens
 * TwoFADisableGAActivity and closes the current screen.
 */
package io.zalsarix.feature.twofa.impl.presentation.legacy.confirmation.view;

import android.content.Intent;
import android.view.View;

import io.zalsarix.feature.twofa.impl.presentation.more.google.view.TwoFADisableGAActivity;
import io.zalsarix.lib.common.view.ClipboardUtils;

public final class TwoFaProtectionClickListener implements View.OnClickListener {
    public final int type;
    public final TwoFaProtectionActivity activity;

    public static final int CLICK_BACK = 0;

    public static final int CLICK_PASTE = 1;    public static final int CLICK_LOST = 2;

    public TwoFaProtectionClickListener(TwoFaProtectionActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case CLICK_BACK:
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;

            case CLICK_PASTE:
                ClipboardUtils.INSTANCE.pasteFromClipboard(activity.binding.pinEditText, activity.pinLength);
                break;

            // Any value other than CLICK_BACK and CLICK_PASTE lands here, not only CLICK_LOST. The
            // activity finishes right after starting the next screen, so going back does not
            // return to it.
            default:
                Intent intent = new Intent(activity, TwoFADisableGAActivity.class);
                // At sign-in the login came with this prompt: the reset then runs signed out with it.
                intent.putExtra("EXTRA_LOGIN", activity.getIntent().getStringExtra("EXTRA_LOGIN"));
                activity.startActivity(intent);
                activity.finish();
                break;
        }
    }
}

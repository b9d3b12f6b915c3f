/*
 * Single-argument callbacks for the Google 2FA screen. Index 0 launches the settings confirmation
 * screen for a Boolean choice. Any other index copies a String to the clipboard and may confirm it
 * with a toast.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.google.compose;

import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import io.zalsarix.feature.twofa.impl.presentation.more.confirmation.TwoFaSettingsConfirmationActivity;
import io.zalsarix.lib.android.VersionUtils;
import io.zalsarix.lib.common.view.ClipboardUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TwoFaGoogleActivityResultHandler implements Function1 {
    public final TwoFaGoogleActivity activity;
    public final int caseIndex;

    public TwoFaGoogleActivityResultHandler(TwoFaGoogleActivity twoFaGoogleActivity, int i) {
        this.caseIndex = i;
        this.activity = twoFaGoogleActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ActivityResultLauncher<Intent> activityResultLauncher = this.activity.googleLauncher;
                // Type 3 with a null email and phone sends the confirmation screen to its
                // updateSettings branch, so a true argument ends up as updateSettings(code, true).
                // The intent goes through googleLauncher, which receives the result.
                Intent createIntent = TwoFaSettingsConfirmationActivity.Companion.createIntent(this.activity, 3, booleanValue, (String) null, (String) null);
                activityResultLauncher.launch(createIntent);
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                TwoFaGoogleActivity.Companion companion = TwoFaGoogleActivity.companion;
                ClipboardUtils.copyToClipboard(this.activity, str);
                // On Android 13 and later the system shows its own notice for clipboard copies.
                // The long toast naming the copied value is shown only on older versions.
                if (!VersionUtils.isAndroid13OrLater()) {
                    Toast.makeText(this.activity, this.activity.getString(com.casheron.R.string.common_copied_mask, str), 1).show();
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Routes the confirmation screen's user actions by case index: submit the entered code, switch to
 * the disable-Google screen, paste a code, reflect loading, show errors, and close with success.
 * Submission reads the activity's type, confirmationRequired flag, email and phone, then picks one
 * interactor call. It passes the resulting settings source to the view model's observeSettings.
 * The view model reports back through loading, error and success, which the later cases turn into
 * view changes and a result code.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.confirmation;

import android.content.Intent;

import io.zalsarix.feature.twofa.impl.domain.TwoFaInteractor;
import io.zalsarix.feature.twofa.impl.presentation.more.google.view.TwoFADisableGAActivity;
import io.zalsarix.lib.common.presentation.ErrorUtils;
import io.zalsarix.lib.common.view.ClipboardUtils;
import io.zalsarix.lib.common.view.InputUtils;
import io.zalsarix.lib.core.essential.PanicKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TwoFaSettingsConfirmationActivityHandler implements Function1 {
    public final TwoFaSettingsConfirmationActivity activity;
    public final int caseIndex;

    public TwoFaSettingsConfirmationActivityHandler(TwoFaSettingsConfirmationActivity twoFaSettingsConfirmationActivity, int i) {
        this.caseIndex = i;
        this.activity = twoFaSettingsConfirmationActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                TwoFaSettingsConfirmationActivity.Companion companion = TwoFaSettingsConfirmationActivity.companion;
                TwoFaSettingsConfirmationViewModel twoFaSettingsConfirmationViewModel = (TwoFaSettingsConfirmationViewModel) this.activity.viewModel.getValue();
                TwoFaSettingsConfirmationActivity twoFaSettingsConfirmationActivity = this.activity;
                // These values are read from the activity. For example, the Google settings screen
                // launches it with type 3 and a null email and phone.
                boolean confirmationRequired = twoFaSettingsConfirmationActivity.confirmationRequired;
                int type = twoFaSettingsConfirmationActivity.type;
                CharSequence text = twoFaSettingsConfirmationActivity.binding().codeInput.getText();
                String string = InputUtils.toTrimmedString(text);
                String email = this.activity.email;
                String phone = this.activity.phone;
                TwoFaInteractor twoFaInteractor = twoFaSettingsConfirmationViewModel.interactor;
                // Type 0 aborts through panic. Types 1, 2 and 3 each call the interactor. Any
                // other type makes no call and just returns.
                if (type == 0) {
                    // Type 0 has no confirmation flow.
                    PanicKt.panic();
                    throw null;
                }
                // The type 1 branch is the else of this check. With confirmationRequired it
                // disables settings using the phone; otherwise it loads settings by key.
                if (type != 1) {
                    if (type != 2) {
                        // Type 3 ignores email and phone and passes the flag straight through. For
                        // example, code "123456" with true becomes updateSettings("123456", true).
                        if (type == 3) {
                            twoFaSettingsConfirmationViewModel.observeSettings(twoFaInteractor.updateSettings(string, confirmationRequired));
                        }
                    } else if (confirmationRequired) {
                        // A null email becomes the empty string, so enableSettings always gets a
                        // non-null email.
                        if (email == null) {
                            email = "";
                        }
                        twoFaSettingsConfirmationViewModel.observeSettings(twoFaInteractor.enableSettings(email, string));
                    } else {
                        twoFaSettingsConfirmationViewModel.observeSettings(twoFaInteractor.loadSettingsByCode(string));
                    }
                } else if (confirmationRequired) {
                    // The same null-to-empty rule applies to the phone before disableSettings.
                    if (phone == null) {
                        phone = "";
                    }
                    twoFaSettingsConfirmationViewModel.observeSettings(twoFaInteractor.disableSettings(phone, string));
                } else {
                    twoFaSettingsConfirmationViewModel.observeSettings(twoFaInteractor.loadSettingsByKey(string));
                }
                return Unit.INSTANCE;
            case 1:
                TwoFaSettingsConfirmationActivity.Companion companion2 = TwoFaSettingsConfirmationActivity.companion;
                // The disable screen is started before this one finishes. The result is set to 10,
                // which differs from the -1 used in the default case.
                this.activity.startActivity(new Intent(this.activity, TwoFADisableGAActivity.class));
                this.activity.setResult(10);
                this.activity.finish();
                return Unit.INSTANCE;
            case 2:
                TwoFaSettingsConfirmationActivity.Companion companion6 = TwoFaSettingsConfirmationActivity.companion;
                TwoFaSettingsConfirmationActivity twoFaSettingsConfirmationActivity2 = this.activity;
                // The paste length comes from the lazy pinLength delegate and is read on each
                // paste.
                ClipboardUtils.pasteFromClipboard(twoFaSettingsConfirmationActivity2.binding().codeInput, ((Number) ((Lazy) twoFaSettingsConfirmationActivity2.pinLength$delegate).getValue()).intValue());
                return Unit.INSTANCE;
            case 3:
                TwoFaSettingsConfirmationActivity.Companion companion3 = TwoFaSettingsConfirmationActivity.companion;
                Boolean bool = (Boolean) obj;
                // true shows the progress bar (VISIBLE, 0) and hides the confirm button (GONE, 8);
                // false does the reverse. Exactly one of the two is visible at any time.
                this.activity.binding().progressBar.setVisibility(bool.booleanValue() ? 0 : 8);
                this.activity.binding().confirmButton.setVisibility(!bool.booleanValue() ? 0 : 8);
                return Unit.INSTANCE;
            case 4:
                Throwable th = (Throwable) obj;
                TwoFaSettingsConfirmationActivity.Companion companion4 = TwoFaSettingsConfirmationActivity.companion;
                ErrorUtils.showErrorDialog(this.activity, th);
                return Unit.INSTANCE;
            default:
                TwoFaSettingsConfirmationActivity.Companion companion5 = TwoFaSettingsConfirmationActivity.companion;
                // -1 is Activity.RESULT_OK, and the activity closes right after setting it.
                this.activity.setResult(-1);
                this.activity.finish();
                return Unit.INSTANCE;
        }
    }
}

/*
 * Runs one of two RxJava Action steps against a ResetPasswordViewModel. Kind 0 hands FALSE to
 * progressEvent's j. Any other kind wipes the stored PINs and tokens and then hands the login to
 * messageEvent's j. ResetPasswordHandler uses kind 0 as the finally step and kind 1 as the
 * completion step of the reset request.
 */
package io.zalsarix.feature.user.impl.presentation.reset;

import io.zalsarix.feature.preferences.api.data.PreferencesContainer;
import io.reactivex.functions.Action;

// Скрытие прогресса по завершении и очистка данных после успешного сброса пароля.
public final class ResetCleanupAction implements Action {
    public final int kind;
    public final ResetPasswordViewModel model;

    public ResetCleanupAction(ResetPasswordViewModel resetPasswordViewModel, int i) {
        kind = i;
        model = resetPasswordViewModel;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (kind) {
            case 0:
                this.model.progressEvent.j(Boolean.FALSE);
                return;
            default: {
                ResetPasswordViewModel model = this.model;
                PreferencesContainer preferencesContainer = model.preferencesContainer;
                // Both PIN values are nulled before savePreferences so the saved state holds no
                // PIN. The reset flag, token clearing and analytics reset follow, and the login
                // goes out last.
                preferencesContainer.getApplicationPreferences().setLegacyPin(null);
                preferencesContainer.getApplicationPreferences().setEncryptedPin(null);
                preferencesContainer.savePreferences();
                preferencesContainer.setPinResetFlag(true);
                model.tokenStorage.clear();
                model.userAnalyticsPlugin.resetUser();
                model.messageEvent.j(model.login);
                return;
            }
        }
    }
}

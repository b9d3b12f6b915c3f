/*
 * Feeds results of the view model's RxJava streams back into its Compose model state, with one
 * Function1 per kind. Kind 0 turns received TwoFASettings into a fresh TwoFaEmailModel. Kind 1
 * stores an error, but treats a RestException with code 160 specially. Kind 2 stores any error
 * unconditionally. Any other kind receives a subscription's Disposable and updates the model.
 * Every kind writes to the same modelState by replacing its whole value.
 */
package app.compose.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import io.zalsarix.exception.RestException;
import io.zalsarix.feature.twofa.impl.presentation.more.compose.TwoFaEmailModel;
import io.zalsarix.feature.twofa.impl.presentation.more.compose.TwoFaEmailViewModel;
import io.zalsarix.lib.core.error.models.TwoFASettings;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TwoFaEmailViewModelCallback implements Function1 {
    // Selects which callback invoke() runs.
    public final int kind;
    public final TwoFaEmailViewModel viewModel;

    public TwoFaEmailViewModelCallback(TwoFaEmailViewModel twoFaEmailViewModel, int i) {
        this.kind = i;
        this.viewModel = twoFaEmailViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                TwoFASettings twoFASettings = (TwoFASettings) obj;
                TwoFaEmailViewModel.Companion companion = TwoFaEmailViewModel.companion;
                // Email two-factor counts as active only when the settings are enabled and the
                // type equals 2. For example, enabled with type 1 leaves z false, so the email
                // becomes null.
                boolean z = false;
                if (twoFASettings.isEnabled()) {
                    if (2 == twoFASettings.getType()) {
                        z = true;
                    }
                }
                String email = z ? twoFASettings.getEmail() : null;
                MutableState<TwoFaEmailModel> mutableState = this.viewModel.modelState;
                // A null email is replaced by the empty string, so the new model never holds a
                // null email. z is boxed for the model's Boolean parameter.
                TwoFaEmailModel twoFaEmailModel = new TwoFaEmailModel(false, email == null ? "" : email, Boolean.valueOf(z), 89);
                ((SnapshotMutableStateImpl) mutableState).setValue(twoFaEmailModel);
                return Unit.a;
            case 1:
                MutableState<TwoFaEmailModel> mutableState2 = this.viewModel.modelState;
                Throwable th = (Throwable) obj;
                if (th instanceof RestException) {
                    TwoFaEmailViewModel.Companion companion2 = TwoFaEmailViewModel.companion;
                    // For code 160 the copy sets a dedicated flag, the true argument, and does not
                    // record the throwable. Every other failure, REST or not, falls through and
                    // records it in the copy.
                    if (((RestException) th).getCode() == 160) {
                        SnapshotMutableStateImpl snapshotMutableStateImpl = (SnapshotMutableStateImpl) mutableState2;
                        snapshotMutableStateImpl.setValue(TwoFaEmailModel.copy$default((TwoFaEmailModel) snapshotMutableStateImpl.getValue(), null, false, null, false, true, false, 109));
                        return Unit.a;
                    }
                }
                SnapshotMutableStateImpl snapshotMutableStateImpl2 = (SnapshotMutableStateImpl) mutableState2;
                snapshotMutableStateImpl2.setValue(TwoFaEmailModel.copy$default((TwoFaEmailModel) snapshotMutableStateImpl2.getValue(), th, false, null, false, false, false, 124));
                return Unit.a;
            // Behaves the same as kind 1's fallback, without the special-code check.
            case 2:
                Throwable th2 = (Throwable) obj;
                SnapshotMutableStateImpl snapshotMutableStateImpl3 = (SnapshotMutableStateImpl) this.viewModel.modelState;
                snapshotMutableStateImpl3.setValue(TwoFaEmailModel.copy$default((TwoFaEmailModel) snapshotMutableStateImpl3.getValue(), th2, false, null, false, false, false, 124));
                return Unit.a;
            default:
                // Only the arrival of the subscription matters here. The state becomes a copy of
                // the current model built with the given arguments.
                Disposable disposable = (Disposable) obj;
                SnapshotMutableStateImpl snapshotMutableStateImpl4 = (SnapshotMutableStateImpl) this.viewModel.modelState;
                TwoFaEmailModel twoFaEmailModel4 = (TwoFaEmailModel) snapshotMutableStateImpl4.getValue();
                snapshotMutableStateImpl4.setValue(TwoFaEmailModel.copy$default(twoFaEmailModel4, null, false, null, false, false, false, 55));
                return Unit.a;
        }
    }
}

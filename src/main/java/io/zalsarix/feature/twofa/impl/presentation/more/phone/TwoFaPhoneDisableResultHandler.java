/*
 * Applies the results of two-factor settings calls to the view model's modelState, with the
 * reaction chosen by id. Id 0 turns loaded settings into a new TwoFaPhoneDisableModel. Id 1 stores
 * any failure in the model. Any other id does the same, except that a RestException with code 160
 * clears the error and sets a flag. Each branch replaces the state's value rather than changing
 * the model in place.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.phone;

import androidx.compose.runtime.SnapshotMutableStateImpl;

import io.zalsarix.exception.RestException;
import io.zalsarix.lib.core.error.models.TwoFASettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TwoFaPhoneDisableResultHandler implements Function1 {
    public final int id;
    public final TwoFaPhoneDisableViewModel $tmp0_rcvr;

    public TwoFaPhoneDisableResultHandler(TwoFaPhoneDisableViewModel $receiver, int id) {
        this.id = id;
        this.$tmp0_rcvr = $receiver;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0: {
                TwoFASettings it = (TwoFASettings) obj;
                TwoFaPhoneDisableViewModel.Companion companion = TwoFaPhoneDisableViewModel.companion;
                // type 1 is SMS two-factor authentication
                boolean isSmsEnabled = it.isEnabled() && 1 == it.getType();
                // The phone is read only for enabled SMS settings. Otherwise, or when getPhone
                // returns null, the model gets an empty string, so this branch never stores a null
                // phone.
                String maskedPhone = isSmsEnabled ? it.getPhone() : null;
                if (maskedPhone == null) {
                    maskedPhone = "";
                }
                // The first argument is false and the SMS check is boxed. For example, enabled
                // type 1 with phone p gives (false, p, TRUE), and a disabled setting gives (false,
                // "", FALSE).
                this.$tmp0_rcvr.modelState.setValue(new TwoFaPhoneDisableModel(false, maskedPhone, Boolean.valueOf(isSmsEnabled), 9));
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable throwable = (Throwable) obj;
                // The cast requires the view model's state to be a SnapshotMutableStateImpl. Any
                // other MutableState type throws ClassCastException here.
                SnapshotMutableStateImpl<TwoFaPhoneDisableModel> modelState = (SnapshotMutableStateImpl<TwoFaPhoneDisableModel>) this.$tmp0_rcvr.modelState;
                // Copies the current model through copyModel$default with mask 28, passing the
                // throwable and two false flags.
                modelState.setValue(TwoFaPhoneDisableModel.copyModel$default(modelState.getValue(), throwable, false, false, 28));
                return Unit.INSTANCE;
            }
            default: {
                Throwable throwable = (Throwable) obj;
                SnapshotMutableStateImpl<TwoFaPhoneDisableModel> modelState = (SnapshotMutableStateImpl<TwoFaPhoneDisableModel>) this.$tmp0_rcvr.modelState;
                if (throwable instanceof RestException) {
                    TwoFaPhoneDisableViewModel.Companion companion = TwoFaPhoneDisableViewModel.companion;
                    // error code 160 is not shown as an error but sets the model's flag
                    if (((RestException) throwable).getCode() == 160) {
                        // Here null replaces the throwable and the last flag is true, so code 160
                        // leaves no stored error. Code 400, for example, goes to the next branch
                        // and stores the exception.
                        modelState.setValue(TwoFaPhoneDisableModel.copyModel$default(modelState.getValue(), null, false, true, 21));
                    } else {
                        modelState.setValue(TwoFaPhoneDisableModel.copyModel$default(modelState.getValue(), throwable, false, false, 28));
                    }
                } else {
                    // A failure that is not a RestException, such as an IOException, is stored
                    // exactly like a REST error other than 160.
                    modelState.setValue(TwoFaPhoneDisableModel.copyModel$default(modelState.getValue(), throwable, false, false, 28));
                }
                return Unit.INSTANCE;
            }
        }
    }
}

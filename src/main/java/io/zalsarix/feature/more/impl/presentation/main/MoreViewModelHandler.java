/*
 * Provides the separate steps of MoreViewModel's loading flows as one Function1, selected by kind.
 * Three flows share one shape. First a Long is mapped to a fetch (0 user, 1 KYC requirements, 5
 * two-factor settings). Next the loaded value is written to savedState under its key and returned
 * (9, 2, 6). Then the screen model is updated (11, 3, 7), and an error restarts the load (12, 4,
 * 8). Kind 10 marks the username as loading when given a Disposable, and any other kind handles an
 * activity result for the PIN setting. Every screen update replaces the MoreModel held in the view
 * model's state.
 */
package io.zalsarix.feature.more.impl.presentation.main;

import androidx.activity.result.ActivityResult;
import androidx.camera.camera2.internal.u;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import com.casheron.R;

import io.zalsarix.feature.kyc.api.domain.models.KycRequirements;
import io.zalsarix.feature.kyc.api.domain.models.KycStatus;
import io.zalsarix.feature.more.impl.models.UserIconState;
import io.zalsarix.feature.more.impl.models.UsernameState;
import io.zalsarix.feature.more.impl.presentation.main.support.KycMoreConverter;
import io.zalsarix.feature.more.impl.presentation.main.support.MoreModel;
import io.zalsarix.lib.core.error.models.TFA;
import io.zalsarix.lib.core.error.models.TwoFASettings;
import io.zalsarix.lib.design.system.models.BackgroundState;
import io.zalsarix.lib.design.system.models.StatusFieldIconModel;
import io.zalsarix.lib.design.system.models.StatusViewModel;
import io.zalsarix.lib.entity.models.parcelable.User;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MoreViewModelHandler implements Function1 {
    public final int kind;
    public final MoreViewModel viewModel;

    public MoreViewModelHandler(MoreViewModel moreViewModel, int kind) {
        this.kind = kind;
        this.viewModel = moreViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        MoreViewModel moreViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                Long tick = (Long) value;
                // The Long value only triggers the step; the result is whatever getUser returns.
                return moreViewModel.brokerRepository.getUser();
            case 1:
                Long kycTick = (Long) value;
                return moreViewModel.kycInteractor.getKycRequirements();
            case 2:
                KycRequirements loadedRequirements = (KycRequirements) value;
                MoreViewModel.Companion kycCompanion = MoreViewModel.companion;
                KycStatus kycStatus = loadedRequirements.getKycStatus();
                // Saves the status under KEY_KYC and returns the requirements unchanged, so the
                // caller still receives the full object.
                moreViewModel.savedState.put(kycStatus, "KEY_KYC");
                return loadedRequirements;
            case 3:
                KycRequirements requirements = (KycRequirements) value;
                SnapshotMutableStateImpl kycModelState = (SnapshotMutableStateImpl) moreViewModel.state;
                moreViewModel.kycConverter.getClass();
                // Replaces the model with a copy that holds the converted status and a profile
                // icon; the trailing mask tells copy$default which other fields keep their current
                // values. Any status other than USER_IS_VERIFIED gets the red profile
                // illustration.
                kycModelState.setValue(MoreModel.copy$default((MoreModel) kycModelState.getValue(), null, KycMoreConverter.toStatusViewModel(requirements.getKycStatus()), null, null, new UserIconState.Value(requirements.getKycStatus() != KycStatus.USER_IS_VERIFIED ? R.drawable.ill_profile_red_64 : R.drawable.ill_profile_64), null, null, null, 987));
                return Unit.INSTANCE;
            case 4:
                Throwable kycError = (Throwable) value;
                MoreViewModel.Companion kycRetryCompanion = MoreViewModel.companion;
                // Any KYC error starts the load again with 5000L; no error type is inspected.
                moreViewModel.loadKycStatus(5000L);
                return Unit.INSTANCE;
            case 5:
                Long twoFaTick = (Long) value;
                return moreViewModel.brokerRepository.getTwoFASettings();
            case 6:
                TwoFASettings settings = (TwoFASettings) value;
                MoreViewModel.Companion twoFaCompanion = MoreViewModel.companion;
                // Converts the settings to a TFA value, saves that under KEY_2FA and returns it,
                // so the result is the TFA rather than the raw settings.
                TFA tfa = TwoFASettings.Companion.toTFA(settings);
                moreViewModel.savedState.put(tfa, "KEY_2FA");
                return tfa;
            case 7:
                TFA tfaStatus = (TFA) value;
                SnapshotMutableStateImpl twoFaModelState = (SnapshotMutableStateImpl) moreViewModel.state;
                // Only TFA.DISABLED shows the cross icon, negative text and ATTENTION background.
                // Every other TFA value shows the check icon, positive text and DEFAULT
                // background.
                twoFaModelState.setValue(MoreModel.copy$default((MoreModel) twoFaModelState.getValue(), null, null, tfaStatus == TFA.DISABLED ? new StatusViewModel.Status(new StatusFieldIconModel.IconFill(R.drawable.ic_cross_20), R.string.more_main_2fa_negative, BackgroundState.ATTENTION) : new StatusViewModel.Status(new StatusFieldIconModel.IconFill(R.drawable.ic_check_20), R.string.more_main_2fa_positive, BackgroundState.DEFAULT), null, null, null, null, null, 1015));
                return Unit.INSTANCE;
            case 8:
                Throwable twoFaError = (Throwable) value;
                MoreViewModel.Companion twoFaRetryCompanion = MoreViewModel.companion;
                // Same retry rule as the KYC flow: any error restarts the two-factor load with
                // 5000L.
                moreViewModel.load2FaStatus(5000L);
                return Unit.INSTANCE;
            case 9:
                User loadedUser = (User) value;
                moreViewModel.savedState.put(loadedUser, "KEY_USER");
                return loadedUser;
            case 10:
                Disposable disposable = (Disposable) value;
                SnapshotMutableStateImpl loadingModelState = (SnapshotMutableStateImpl) moreViewModel.state;
                // Sets the username to Loading and leaves the other model fields as they are.
                loadingModelState.setValue(MoreModel.copy$default((MoreModel) loadingModelState.getValue(), null, null, null, null, null, null, UsernameState.Loading.INSTANCE, null, 895));
                return Unit.INSTANCE;
            case 11:
                User user = (User) value;
                // The login and first name go to the support interactor before the on-screen
                // username is set from the login.
                moreViewModel.supportInteractor.setUserInfo(user.getLogin(), user.getFirstName());
                String username = u.f("+", user.getLogin());
                SnapshotMutableStateImpl userModelState = (SnapshotMutableStateImpl) moreViewModel.state;
                userModelState.setValue(MoreModel.copy$default((MoreModel) userModelState.getValue(), null, null, null, null, null, null, new UsernameState.Value(username), null, 895));
                return Unit.INSTANCE;
            case 12:
                Throwable userError = (Throwable) value;
                MoreViewModel.Companion userRetryCompanion = MoreViewModel.companion;
                // Errors restart the user load with 5000L, as in the other two flows.
                moreViewModel.loadUserProfile(5000L);
                return Unit.INSTANCE;
            default:
                ActivityResult activityResult = (ActivityResult) value;
                // -1 is Activity.RESULT_OK
                boolean resultOk = activityResult.a == -1;
                // The pin status is refreshed for every result, cancelled ones included. The
                // refresh happens before isPinEnabled is checked, so the check runs after it.
                moreViewModel.updatePinStatus();
                // The confirmation message is set only when the activity returned OK and the pin
                // is then enabled; otherwise the model is left unchanged.
                if (resultOk && moreViewModel.isPinEnabled()) {
                    SnapshotMutableStateImpl pinModelState = (SnapshotMutableStateImpl) moreViewModel.state;
                    pinModelState.setValue(MoreModel.copy$default((MoreModel) pinModelState.getValue(), null, null, null, null, null, null, null, R.string.security_pin_set_message, 511));
                }
                return Unit.INSTANCE;
        }
    }
}

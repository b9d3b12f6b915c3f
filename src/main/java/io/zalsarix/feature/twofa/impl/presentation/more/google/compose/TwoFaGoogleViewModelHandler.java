/*
 * Result and error callbacks for the Google 2FA view model, each writing a new TwoFaGoogleModel
 * into the shared state MutableState. Index 1 receives loaded settings. It either marks two-factor
 * as already enabled or starts a second request for the Google keys, whose success and failure
 * come back through indexes 3 and 4 of this class. Indexes 0, 2 and 4 turn errors into model
 * state, and the default index copies the model with fixed values.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.google.compose;

import androidx.compose.runtime.MutableState;

import io.zalsarix.exception.RestException;
import io.zalsarix.feature.system.message.impl.presentation.list.MultiTargetCallback;
import io.zalsarix.lib.core.error.models.TwoFASettings;
import io.zalsarix.lib.entity.models.parcelable.GoogleTwoFAKeys;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TwoFaGoogleViewModelHandler implements Function1 {
    public final TwoFaGoogleViewModel viewModel;
    public final int caseIndex;

    public TwoFaGoogleViewModelHandler(TwoFaGoogleViewModel twoFaGoogleViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = twoFaGoogleViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                Throwable th = (Throwable) obj;
                TwoFaGoogleViewModel.Companion companion = TwoFaGoogleViewModel.companion;
                MutableState<TwoFaGoogleModel> mutableState = this.viewModel.state;
                // A RestException with code 160 does not store the error: the model is copied with
                // a null error and the last flag true, using mask 93. Any other Throwable is
                // stored with mask 124.
                if ((th instanceof RestException) && ((RestException) th).getCode() == 160) {
                    mutableState.setValue(TwoFaGoogleModel.copy$default(mutableState.getValue(), null, false, false, true, 93));
                } else {
                    mutableState.setValue(TwoFaGoogleModel.copy$default(mutableState.getValue(), th, false, false, false, 124));
                }
                return Unit.INSTANCE;
            case 1:
                TwoFASettings twoFASettings = (TwoFASettings) obj;
                TwoFaGoogleViewModel.Companion companion2 = TwoFaGoogleViewModel.companion;
                // Both conditions must hold. Disabled settings of type 3, or enabled settings of
                // another type, fall through to loading the keys. Type 3 is also the value
                // TwoFaGoogleActivityResultHandler launches the confirmation screen with.
                if (twoFASettings.isEnabled() && 3 == twoFASettings.getType()) {
                    MutableState<TwoFaGoogleModel> mutableState2 = this.viewModel.state;
                    // A fresh model replaces the old one instead of a copy, with no keys and the
                    // enabled flag set to TRUE.
                    mutableState2.setValue(new TwoFaGoogleModel(false, null, null, Boolean.TRUE, 61));
                } else {
                    TwoFaGoogleViewModel twoFaGoogleViewModel = this.viewModel;
                    CompositeDisposable compositeDisposable = twoFaGoogleViewModel.disposables;
                    // The keys request is given the IO scheduler and then the main scheduler, the
                    // same pair the reset flow uses.
                    Single single = twoFaGoogleViewModel.interactor.loadGoogleKeys().j(twoFaGoogleViewModel.schedulers.getIoScheduler()).f(twoFaGoogleViewModel.schedulers.getMainScheduler());
                    // Success goes to index 3 and failure to index 4, each wrapped in
                    // MultiTargetCallback. The result is handed to the view model's
                    // CompositeDisposable.
                    MultiTargetCallback multiTargetCallback = new MultiTargetCallback(new TwoFaGoogleViewModelHandler(twoFaGoogleViewModel, 3), 13);
                    TwoFaGoogleViewModelHandler twoFaGoogleViewModelHandler = new TwoFaGoogleViewModelHandler(twoFaGoogleViewModel, 4);
                    compositeDisposable.b(single.h(multiTargetCallback, new MultiTargetCallback(twoFaGoogleViewModelHandler, 14)));
                }
                return Unit.INSTANCE;
            case 2:
                Throwable th2 = (Throwable) obj;
                TwoFaGoogleViewModel twoFaGoogleViewModel2 = this.viewModel;
                MutableState<TwoFaGoogleModel> mutableState3 = twoFaGoogleViewModel2.state;
                // This is the same error copy as the non-160 branch of index 0.
                mutableState3.setValue(TwoFaGoogleModel.copy$default(mutableState3.getValue(), th2, false, false, false, 124));
                return Unit.INSTANCE;
            case 3:
                GoogleTwoFAKeys googleTwoFAKeys = (GoogleTwoFAKeys) obj;
                MutableState<TwoFaGoogleModel> mutableState4 = this.viewModel.state;
                // The keys replace the whole model, with the secret and restore keys set and the
                // flag FALSE. Index 3 is created above only in the branch for settings that are
                // not enabled Google 2FA.
                mutableState4.setValue(new TwoFaGoogleModel(false, googleTwoFAKeys.getSecretKey(), googleTwoFAKeys.getRestoreKey(), Boolean.FALSE, 33));
                return Unit.INSTANCE;
            case 4:
                Throwable th3 = (Throwable) obj;
                TwoFaGoogleViewModel twoFaGoogleViewModel3 = this.viewModel;
                MutableState<TwoFaGoogleModel> mutableState5 = twoFaGoogleViewModel3.state;
                // This is the same error copy as index 2, for a failed keys request.
                mutableState5.setValue(TwoFaGoogleModel.copy$default(mutableState5.getValue(), th3, false, false, false, 124));
                return Unit.INSTANCE;
            default:
                // Ignores its argument and copies the current model with null and false values
                // under mask 111.
                TwoFaGoogleViewModel twoFaGoogleViewModel4 = this.viewModel;
                MutableState<TwoFaGoogleModel> mutableState6 = twoFaGoogleViewModel4.state;
                mutableState6.setValue(TwoFaGoogleModel.copy$default(mutableState6.getValue(), null, false, false, false, 111));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Runs one of three screen actions, chosen by id, each against the view model that the given
 * activity's lazy delegate returns. Id 0 calls c() on the activity's back-pressed dispatcher. Id 1
 * sends updateSettings(null) through the interactor and wires the result to two callbacks. Any
 * other id reloads settings. TwoFaPhoneDisableContent builds one instance for each of ids 0, 1 and
 * 2 and passes them to the screen as its Function0 arguments.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.phone;

import io.zalsarix.feature.system.message.impl.presentation.list.FeatureCallbackDispatcher;
import io.zalsarix.feature.system.message.impl.presentation.list.MultiTargetCallback;
import io.zalsarix.lib.core.error.models.TwoFASettings;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TwoFaPhoneDisableActions implements Function0 {
    /**
     * Selects the branch in invoke. Only 0 and 1 have their own case, so 2 and every other value
     * fall through to loadSettings.
     */
    public final int id;
    public final TwoFaPhoneDisableActivity $tmp0_rcvr;

    public TwoFaPhoneDisableActions(TwoFaPhoneDisableActivity $receiver, int id) {
        this.id = id;
        this.$tmp0_rcvr = $receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                TwoFaPhoneDisableActivity.Companion companion = TwoFaPhoneDisableActivity.companion;
                this.$tmp0_rcvr.getOnBackPressedDispatcher().c();
                break;
            case 1:
                TwoFaPhoneDisableActivity.Companion companion2 = TwoFaPhoneDisableActivity.companion;
                // The view model is looked up from the activity's delegate on each call rather
                // than kept here, so this object holds only the activity.
                TwoFaPhoneDisableViewModel viewModel = (TwoFaPhoneDisableViewModel) this.$tmp0_rcvr.viewModel$delegate.getValue();
                CompositeDisposable disposables = viewModel.disposables;
                final TwoFaPhoneDisableViewModel this_$receiver = viewModel;
                // updateSettings is called with null. The returned Single then gets the IO
                // scheduler through j and the main scheduler through f.
                Single<TwoFASettings> settings = this_$receiver.twoFaInteractor.updateSettings(null);
                Single defaultObservable = settings.j(this_$receiver.schedulersProvider.getIoScheduler()).f(this_$receiver.schedulersProvider.getMainScheduler());
                FeatureCallbackDispatcher featureCallbackDispatcher = new FeatureCallbackDispatcher(7);
                MultiTargetCallback multiTargetCallback = new MultiTargetCallback(featureCallbackDispatcher, 21);
                // Id 2 selects the handler's default branch. There a RestException with code 160
                // clears the error and sets a flag instead of storing the failure.
                TwoFaPhoneDisableResultHandler twoFaPhoneDisableResultHandler = new TwoFaPhoneDisableResultHandler(this_$receiver, 2);
                // The value that h returns for the two callbacks is passed to b on the view
                // model's own disposables.
                disposables.b(defaultObservable.h(multiTargetCallback, new MultiTargetCallback(twoFaPhoneDisableResultHandler, 22)));
                break;
            default:
                TwoFaPhoneDisableActivity.Companion companion3 = TwoFaPhoneDisableActivity.companion;
                ((TwoFaPhoneDisableViewModel) this.$tmp0_rcvr.viewModel$delegate.getValue()).loadSettings();
                break;
        }
        // Every branch returns Unit, so the caller cannot tell which action ran.
        return Unit.INSTANCE;
    }
}

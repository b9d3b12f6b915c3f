/*
 * Turns a case index into one of three activity actions: show an error dialog for a Throwable,
 * finish the activity, or send the typed code to reset the Google keys. The reset path reads the
 * code input and calls the view model's broker repository with the stored token. It then wires
 * loading, success and error back into the view model through TwoFADisableGAViewModelHandler and
 * TwoFADisableGAViewModelAction, so the activity only sees view-model state.
 */
package io.zalsarix.feature.twofa.impl.presentation.legacy.reset;

import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;
import io.zalsarix.feature.system.message.impl.presentation.list.MultiTargetCallback;
import io.zalsarix.lib.common.presentation.ErrorUtils;
import io.zalsarix.lib.common.view.InputUtils;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.internal.operators.completable.CompletablePeek;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TwoFADisableGAActivityHandler implements Function1 {
    public final TwoFADisableGAActivity activity;
    public final int caseIndex;

    public TwoFADisableGAActivityHandler(TwoFADisableGAActivity twoFADisableGAActivity, int i) {
        this.caseIndex = i;
        this.activity = twoFADisableGAActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 expects a Throwable argument and index 1 ignores its argument. Every other
        // index, negatives included, runs the reset and also ignores its argument.
        switch (this.caseIndex) {
            case 0:
                Throwable th = (Throwable) obj;
                TwoFADisableGAActivity.Companion companion = TwoFADisableGAActivity.companion;
                ErrorUtils.showErrorDialog(this.activity, th);
                return Unit.INSTANCE;
            case 1:
                TwoFADisableGAActivity.Companion companion2 = TwoFADisableGAActivity.companion;
                this.activity.finish();
                return Unit.INSTANCE;
            default:
                TwoFADisableGAActivity.Companion companion3 = TwoFADisableGAActivity.companion;
                TwoFADisableGAActivity twoFADisableGAActivity = this.activity;
                TwoFADisableGAViewModel twoFADisableGAViewModel = (TwoFADisableGAViewModel) twoFADisableGAActivity.viewModel.getValue();
                // The code is read from the input when the handler fires, so it holds whatever the
                // user has typed at that moment.
                CharSequence text = twoFADisableGAActivity.getBinding().codeInput.getText();
                String string = InputUtils.toTrimmedString(text);
                CompositeDisposable compositeDisposable = twoFADisableGAViewModel.disposables;
                RxSchedulersProvider schedulersProvider = twoFADisableGAViewModel.schedulersProvider;
                // The repository call is given the IO scheduler and then the main scheduler.
                // View-model handler index 0, which sets isLoading to true, is attached to the
                // chain through MultiTargetCallback.
                CompletablePeek peek = twoFADisableGAViewModel.brokerRepository.resetGoogleKeys(twoFADisableGAViewModel.tokenStorage.getToken(), string).k(schedulersProvider.getIoScheduler()).g(schedulersProvider.getMainScheduler()).f(new MultiTargetCallback(new TwoFADisableGAViewModelHandler(twoFADisableGAViewModel, 0), 2));
                TwoFADisableGAViewModelAction loadingFinishedAction = new TwoFADisableGAViewModelAction(twoFADisableGAViewModel, 0);
                BiPredicate<Object, Object> equalsPredicate = ObjectHelper.a;
                // CompletableDoFinally runs action index 0, which sets isLoading to false, after
                // completion, error or disposal, so the loading flag clears however the request
                // ends.
                Completable completable = new CompletableDoFinally(peek, loadingFinishedAction);
                TwoFADisableGAViewModelAction twoFADisableGAViewModelAction = new TwoFADisableGAViewModelAction(twoFADisableGAViewModel, 1);
                TwoFADisableGAViewModelHandler twoFADisableGAViewModelHandler = new TwoFADisableGAViewModelHandler(twoFADisableGAViewModel, 1);
                // Action index 1 posts to successEvent and handler index 1 posts the Throwable to
                // errorEvent. The result is handed to the view model's CompositeDisposable.
                compositeDisposable.b(completable.i(twoFADisableGAViewModelAction, new MultiTargetCallback(twoFADisableGAViewModelHandler, 3)));
                return Unit.INSTANCE;
        }
    }
}

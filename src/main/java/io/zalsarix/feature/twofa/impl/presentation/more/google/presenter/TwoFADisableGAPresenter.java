/*
 * Runs the request that resets the Google Authenticator keys for the disable screen and reports
 * the outcome to its activity. disableGoogleAuth picks the one- or two-argument repository call
 * depending on whether login is set, and runs it on the IO scheduler. It shows progress while
 * subscribed, then closes the activity on completion or shows the error. The activity must assign
 * view and login before a reset starts. The subscription is kept in disposables so that setLoading
 * can dispose it.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.google.presenter;

import androidx.annotation.NonNull;

import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;
import io.zalsarix.feature.twofa.impl.domain.TwoFaInteractorImpl;
import io.zalsarix.feature.twofa.impl.presentation.more.google.TwoFADisableGAContract;
import io.zalsarix.feature.twofa.impl.presentation.more.google.view.TwoFADisableGAActivity;
import io.reactivex.disposables.CompositeDisposable;

public class TwoFADisableGAPresenter implements TwoFADisableGAContract.Presenter {

    public final TwoFaInteractorImpl interactor;
    public final RxSchedulersProvider schedulersProvider;
    public final CompositeDisposable disposables;
    /**
     * Set by the activity in initialize; the progress, finish and error callbacks all dereference
     * it.
     */
    public TwoFADisableGAActivity view;
    /** The login typed at sign-in, when the reset comes from the sign-in code prompt (signed out); null otherwise. */
    public String login;


    public TwoFADisableGAPresenter(@NonNull TwoFaInteractorImpl interactor, @NonNull RxSchedulersProvider schedulersProvider) {
        this.interactor = interactor;
        this.schedulersProvider = schedulersProvider;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void detachView() {
    }

    @Override
    public void setLoading(boolean loading) {
        // Clearing disposes any running reset, so its result callbacks never reach a stopped
        // activity, while doFinally still hides the progress. The boolean argument does not change
        // this.
        disposables.clear();
    }

    @Override
    public void disableGoogleAuth(@NonNull String code) {
        // Signed in, the key resets the session's authenticator; signed out, the guest restore takes the login with it.
        final var disableGoogleAuth = (login == null ? interactor.getRepository().resetGoogleKeys(code) : interactor.getRepository().resetGoogleKeys(login, code))
                .subscribeOn(schedulersProvider.getIoScheduler())
                .observeOn(schedulersProvider.getMainScheduler())
                .doOnSubscribe(disposable -> view.showProgress(true))
                .doFinally(() -> view.showProgress(false));

        final var subscription = disableGoogleAuth.subscribe(view::finish,
                view::onError);

        disposables.add(subscription);
    }


}

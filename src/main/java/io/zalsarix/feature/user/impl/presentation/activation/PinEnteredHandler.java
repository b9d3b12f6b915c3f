/*
 * Plays one of two roles, depending on what activity holds. Given an ActivationActivity, it is the
 * pin-entry listener that starts sign-in or activation through the view model. Given an
 * ActivationEventHandler, it is an RxJava Consumer that forwards each value to that handler.
 * onPinEntered casts the held object to ActivationActivity and accept casts it to
 * ActivationEventHandler, so an instance works only in the role that matches what it was built
 * with.
 */
package io.zalsarix.feature.user.impl.presentation.activation;

import androidx.lifecycle.ViewModelKt;

import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;
import io.zalsarix.lib.design.system.presentation.custom.view.PinEditText;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleObserveOn;

import kotlinx.coroutines.BuildersKt;

/**
 * Введен пин-код
 */
public final class PinEnteredHandler implements PinEditText.OnPinEnteredListener, Consumer {



    public PinEnteredHandler(Object o, int i) {
        activity = o;
        kind=i;
    }

    public final Object activity;
    public final int kind;



    @Override
    public void onPinEntered(String pin) {
        ActivationActivity.Companion companion = ActivationActivity.companion;
        ActivationViewModel model = ((ActivationActivity) activity).getViewModel();

        model.loadingData.l(Boolean.FALSE);
        // With an empty stored password, signIn gets the login and pin. SingleDoOnSubscribe runs
        // kind 4, which forwards to ActivationEventHandler kind 3 and sets LOADING. The consumers
        // passed to h are kind 5, which reaches handler kind 4 (PasswordReset: timer,
        // WAITING_INPUT, analytics, resetPasswordEvent), and kind 6, which reaches handler kind 5
        // (Throwable: timer, WAITING_INPUT, errorEvent).
        if (model.password.length() == 0) {
            String login = model.login;
            CompositeDisposable disposables = model.disposables;
            Single signInSingle = model.brokerRepository.signIn(login, pin);
            RxSchedulersProvider rxSchedulers = model.rxSchedulers;
            SingleObserveOn observed = signInSingle.j(rxSchedulers.getIoScheduler()).f(rxSchedulers.getMainScheduler());
            ActivationEventHandler loadingHandler = new ActivationEventHandler(model, 3);
            PinEnteredHandler subscribeHandler = new PinEnteredHandler(loadingHandler, 4);
            Single withLoading = new SingleDoOnSubscribe<>(observed, subscribeHandler);
            ActivationEventHandler successHandler = new ActivationEventHandler(model, 4);
            PinEnteredHandler successConsumer = new PinEnteredHandler(successHandler, 5);
            ActivationEventHandler errorHandler = new ActivationEventHandler(model, 5);
            disposables.b(withLoading.h(successConsumer, new PinEnteredHandler(errorHandler, 6)));
            return;
        }
        String login = model.login;
        String password = model.password;
        // With a non-empty password, the login, stored password and pin go into
        // ActivationViewModel$activate$1, which is passed with model.dispatchers.getMain() to
        // BuildersKt.c.
        BuildersKt.c(ViewModelKt.a(model), model.dispatchers.getMain(), null, new ActivationViewModel$activate$1(model, login, password, pin, null), 2);
    }

    @Override
    public void accept(Object o) {

    // Every branch, default included, does the same cast and forward, so kind changes nothing in
    // accept.
    switch (kind){


        case 1:{
            ActivationViewModel.Companion companion = ActivationViewModel.companion;
            ((ActivationEventHandler) activity).invoke(o);
             return;
        }
        case 2: {
            ActivationViewModel.Companion companion = ActivationViewModel.companion;
            ((ActivationEventHandler) activity).invoke(o);
            return ;
        }
        case 3: {
            ActivationViewModel.Companion companion = ActivationViewModel.companion;
            ((ActivationEventHandler) activity).invoke(o);
            return ;
        }
        case 4: {
            ActivationViewModel.Companion companion = ActivationViewModel.companion;
            ((ActivationEventHandler) activity).invoke(o);
            return ;
        }
        case 5: {
            ActivationViewModel.Companion companion = ActivationViewModel.companion;
            ((ActivationEventHandler) activity).invoke(o);
            return ;
        }
        case 6: {
            ActivationViewModel.Companion companion = ActivationViewModel.companion;
            ((ActivationEventHandler) activity).invoke(o);
            return ;
        }
        default: {
            ActivationViewModel.Companion companion = ActivationViewModel.companion;
            ((ActivationEventHandler) activity).invoke(o);
            return ;
        }



    }
    }
}

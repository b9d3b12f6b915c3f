/*
 * Kotlin Function1 for the transfer confirmation dialog, with index choosing its role. Index 0
 * takes a Boolean progress flag and adjusts the fragment. Any other index takes a confirmation
 * code and starts a withdrawal through the view model's BrokerRepository. The withdrawal runs on
 * the IO scheduler and reports back on the main scheduler, and the view model holds its
 * Disposable.
 */
package io.zalsarix.feature.coin.impl.presentation.transfer.confirmation;

import io.zalsarix.feature.coin.impl.models.ConfirmTransferArguments;
import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeDispatcher;
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;
import io.reactivex.Completable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.internal.operators.completable.CompletablePeek;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransferConfirmationCallback implements Function1 {

    public final int index;
    public final TransferConfirmationDialogFragment fragment;

    public TransferConfirmationCallback(TransferConfirmationDialogFragment transferConfirmationDialogFragment, int index) {
        this.index = index;
        this.fragment = transferConfirmationDialogFragment;
    }

    @Override
    public final Object invoke(Object o) {
        switch (index) {
            case 0:
                {
                    // The cast throws if the argument is not a Boolean, so index 0 must only be
                    // wired to a progress callback.
                    boolean inProgress = (Boolean) o;
                    // Пока идёт перевод, диалог нельзя закрыть
                    fragment.setCancelable(!inProgress);
                    fragment.setExpandOnDrag(inProgress);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String confirmationCode = (String) o;
                    TransferConfirmationViewModel transferConfirmationViewModel =
                            (TransferConfirmationViewModel) fragment.getViewModel();
                    RxSchedulersProvider schedulersProvider = transferConfirmationViewModel.getSchedulersProvider();
                    BrokerRepository brokerRepository = transferConfirmationViewModel.getBrokerRepository();
                    // Supplies the coin code, recipient, amount and fee for the request; because
                    // only compareTo > 0 passes the fee, a fee of 0 or -1 is sent as null while
                    // 0.5 is sent as is.
                    ConfirmTransferArguments arguments = transferConfirmationViewModel.getArguments();
                    // Комиссия передаётся только если она больше нуля
                    Completable completable = brokerRepository.createWithdrawal(arguments.getCryptoCurrency().getCoinFormat().getCode(),
                            arguments.getRecipient().getValue(), arguments.getAmount(),
                            arguments.getFee().compareTo(BigDecimal.ZERO) > 0 ? arguments.getFee() : null, confirmationCode)
                            .subscribeOn(schedulersProvider.getIoScheduler())
                            .observeOn(schedulersProvider.getMainScheduler());
                    ViewModelStateCallback subscribeCallback = new ViewModelStateCallback(transferConfirmationViewModel, 0);
                    // doOnSubscribe returns a CompletablePeek in RxJava 2, which this cast relies
                    // on; the callback with index 0 is reached through dispatcher 23 when the
                    // request is subscribed.
                    CompletablePeek peek = (CompletablePeek) completable.doOnSubscribe(new CoinsExchangeDispatcher(subscribeCallback, 23));
                    ViewModelStateAction finallyAction = new ViewModelStateAction(transferConfirmationViewModel, 0);
                    BiPredicate<Object, Object> predicate = ObjectHelper.equalsPredicate();
                    // doFinally runs the action with index 0 once, after completion, error or
                    // disposal, so this step of the view model happens on every exit path.
                    Completable transfer = new CompletableDoFinally(peek, finallyAction);
                    ViewModelStateAction completeAction = new ViewModelStateAction(transferConfirmationViewModel, 1);
                    ViewModelStateCallback errorCallback = new ViewModelStateCallback(transferConfirmationViewModel, 1);
                    // Subscribing here starts the request; success goes to the action with index
                    // 1, and errors go to the callback with index 1 through dispatcher 24.
                    transferConfirmationViewModel.addDisposable(transfer.subscribe(completeAction, new CoinsExchangeDispatcher(errorCallback, 24)));
                    return Unit.INSTANCE;
                }
        }
    }
}

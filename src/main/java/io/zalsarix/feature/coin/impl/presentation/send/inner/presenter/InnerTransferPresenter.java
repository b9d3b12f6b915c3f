/*
 * Drives the inner transfer screen by wiring Rx streams from the KYC interactor, from the transfer
 * interactor's wallet and crypto processors, and from its own amount and fee processors to
 * InnerTransferResultConsumer instances and the activity. loadCoinByCode must run before
 * detachView, because detachView reads the stored recipient. The activity field must also be set
 * before detachView, since its error handlers and setLoadingState are bound there. All
 * subscriptions go into one CompositeDisposable, which setLoading clears.
 */
package io.zalsarix.feature.coin.impl.presentation.send.inner.presenter;

import androidx.annotation.NonNull;

import coin.transfer.callbacks.InnerTransferResultConsumer;

import io.zalsarix.feature.coin.impl.domain.send.inner.InnerTransferInteractorImpl;
import io.zalsarix.feature.coin.impl.presentation.send.inner.InnerTransferContract;
import io.zalsarix.feature.coin.impl.presentation.send.inner.view.InnerTransferActivity;
import io.zalsarix.feature.kyc.api.domain.KycInteractor;
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;
import io.zalsarix.feature.reactive.api.utils.RxUtils;
import io.zalsarix.lib.entity.models.parcelable.affected.Crypto;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest;
import io.reactivex.functions.BiFunction;
import io.reactivex.processors.BehaviorProcessor;

import java.math.BigDecimal;


import sources.InnerTransferSingle;

public class InnerTransferPresenter implements InnerTransferContract.Presenter {

    /**
     * Holds the subscriptions made by start and detachView; clear in setLoading disposes them but
     * leaves the container usable for later additions.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    // Последние значения хранятся в BehaviorProcessor, чтобы новые подписчики сразу их получали
    public final BehaviorProcessor<Crypto> cryptoSubject = BehaviorProcessor.create();
    public final BehaviorProcessor<BigDecimal> amountSubject = BehaviorProcessor.create();
    /**
     * Combined both with cryptoSubject and with amountSubject in detachView, so neither
     * combination emits until this has a value.
     */
    public final BehaviorProcessor<BigDecimal> feeSubject = BehaviorProcessor.create();

    @NonNull
    public final InnerTransferInteractorImpl interactor;
    @NonNull
    public final RxSchedulersProvider schedulers;
    @NonNull
    public final KycInteractor kycInteractor;

    public InnerTransferActivity activity;

    public String recipient;

    public boolean active = true;

    public InnerTransferPresenter(
            @NonNull InnerTransferInteractorImpl interactor,
            @NonNull RxSchedulersProvider schedulers,
            @NonNull KycInteractor kycInteractor
    ) {
        this.interactor = interactor;
        this.schedulers = schedulers;
        this.kycInteractor = kycInteractor;
    }

    /**
     * Only stores the recipient; nothing is loaded here, and detachView reads the value later when
     * it builds the loading Singles.
     */
    @Override
    public final void loadCoinByCode(@NonNull String recipient) {
        this.recipient = recipient;
    }

    @Override
    public final void setAmount(@NonNull BigDecimal amount) {
        amountSubject.onNext(amount);
    }


    /**
     * Subscribes to the mapped KYC status on the IO scheduler and delivers it on the main thread;
     * values go to the consumer with index 0 and errors to the one with index 1.
     */
    @Override
    public final void start() {
        disposables.add(
                kycInteractor.kycStatusMapped()
                        .subscribeOn(schedulers.getIoScheduler())
                        .observeOn(schedulers.getMainScheduler())
                        .subscribe(
                                new InnerTransferResultConsumer(this, 0),
                                new InnerTransferResultConsumer(this, 1)
                        )
        );
    }

    @Override
    public final void detachView() {

        // Emits false each time the distinct crypto or the distinct fee changes, once both have a
        // value, and hands it to the consumer with index 2 on the main thread.
        disposables.add(
                Flowable.combineLatest(
                        cryptoSubject.distinctUntilChanged(),
                        feeSubject.distinctUntilChanged(),
                        (BiFunction<Crypto, BigDecimal, Boolean>) (crypto, fee) -> false
                )
                        .observeOn(schedulers.getMainScheduler())
                        .subscribe(new InnerTransferResultConsumer(this, 2)));

        // onBackpressureLatest keeps only the newest wallet value if the main thread lags, and
        // distinctUntilChanged then drops a repeat of the previous value.
        disposables.add(
                new FlowableOnBackpressureLatest<>(interactor.walletProcessor).distinctUntilChanged()
                        .observeOn(schedulers.getMainScheduler())
                        .subscribe(new InnerTransferResultConsumer(this, 3)));

        // Same backpressure handling for crypto values but without duplicate filtering, so an
        // equal value pushed again still reaches the consumer with index 4.
        disposables.add(
                new FlowableOnBackpressureLatest<>(interactor.cryptoProcessor)
                        .observeOn(schedulers.getMainScheduler())
                        .subscribe(new InnerTransferResultConsumer(this, 4)));


        // Emits true only when the amount is above zero and the fee is at least the amount: amount
        // 5 with fee 10 gives true, amount 5 with fee 2 gives false, and amount 0 gives false.
        // BigDecimal equality counts scale, so 5.0 after 5 still passes distinctUntilChanged.
        disposables.add(
                Flowable.combineLatest(
                        amountSubject.distinctUntilChanged(),
                        feeSubject,
                        (BiFunction<BigDecimal, BigDecimal, Boolean>) (amount, fee) -> fee.compareTo(amount) >= 0 && amount.compareTo(BigDecimal.ZERO) > 0
                )
                        .subscribeOn(schedulers.getIoScheduler())
                        .observeOn(schedulers.getMainScheduler())
                        .subscribe(
                                new InnerTransferResultConsumer(this, 5),
                                activity::onError
                        ));

        String _recipient = recipient;

        // Кошелёк загружается, только если он ещё не был получен
        Completable walletLoading;
        // The wallet Single is built only while walletProcessor holds no value; otherwise an
        // already completed Completable is used, so a repeated call does not load again.
        if (interactor.walletProcessor.getValue() == null) {
            BiPredicate<Object, Object> predicate = ObjectHelper.equalsPredicate();
            walletLoading = new CompletableFromSingle<>(
                    new InnerTransferSingle(interactor, _recipient, 0));
        } else {
            walletLoading = CompletableEmpty.INSTANCE;
        }
        // Completion goes to RxUtils.onCompleteAction and errors go to the activity's onError,
        // both on the main thread.
        disposables.add(
                walletLoading
                        .observeOn(schedulers.getMainScheduler())
                        .subscribe(RxUtils.onCompleteAction, activity::onError)
        );


        // Switched on even when both values are already cached and the loads below complete at
        // once.
        activity.setLoadingState(true);

        // Данные монеты загружаются, только если они ещё не были получены
        Completable cryptoLoading;
        // Same cache check for crypto data, with the Single built for index 1.
        if (interactor.cryptoProcessor.getValue() == null) {
            BiPredicate<Object, Object> predicate = ObjectHelper.equalsPredicate();
            cryptoLoading = new CompletableFromSingle<>(
                    new InnerTransferSingle(interactor, _recipient, 1));
        } else {
            cryptoLoading = CompletableEmpty.INSTANCE;
        }
        disposables.add(
                cryptoLoading
                        .observeOn(schedulers.getMainScheduler())
                        .subscribe(RxUtils.onCompleteAction, activity::onError)
        );
    }

    /**
     * Disposes the presenter's subscriptions on every call; only a true flag also clears the
     * interactor's disposables.
     */
    @Override
    public final void setLoading(boolean loading) {
        disposables.clear();
        if (loading)
            interactor.disposables.clear();
    }
}

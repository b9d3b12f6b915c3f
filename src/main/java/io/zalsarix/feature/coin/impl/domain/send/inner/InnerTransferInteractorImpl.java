/*
 * Holds the collaborators and reactive state for an inner transfer. These are four injected
 * services, BehaviorProcessors for a selected Crypto and Wallet, and a CompositeDisposable for
 * subscriptions. The class declares no methods, and its fields are public and final, so other code
 * reads them directly.
 */
package io.zalsarix.feature.coin.impl.domain.send.inner;

import androidx.annotation.NonNull;

import io.zalsarix.feature.currency.api.domain.CurrencyInteractor;
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider;
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository;
import io.zalsarix.feature.remote.service.api.domain.MarketRepository;
import io.zalsarix.lib.entity.models.parcelable.Wallet;
import io.zalsarix.lib.entity.models.parcelable.affected.Crypto;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.BehaviorProcessor;

public class InnerTransferInteractorImpl implements InnerTransferInteractor {
    /**
     * Created without a seed, so a subscriber receives nothing until the first onNext. After that,
     * each new subscriber gets the latest value as soon as it subscribes.
     */
    public final BehaviorProcessor<Crypto> cryptoProcessor = BehaviorProcessor.create();
    public final BehaviorProcessor<Wallet> walletProcessor = BehaviorProcessor.create();
    /**
     * Groups subscriptions so that one dispose or clear call cancels all of them together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final RxSchedulersProvider schedulersProvider;
    public final CurrencyInteractor currencyInteractor;
    public final MarketRepository marketRepository;
    public final BrokerRepository brokerRepository;

    public InnerTransferInteractorImpl(@NonNull RxSchedulersProvider schedulersProvider,
            @NonNull CurrencyInteractor currencyInteractor, @NonNull MarketRepository marketRepository,
            @NonNull BrokerRepository brokerRepository) {
        this.schedulersProvider = schedulersProvider;
        this.currencyInteractor = currencyInteractor;
        this.marketRepository = marketRepository;
        this.brokerRepository = brokerRepository;
    }
}

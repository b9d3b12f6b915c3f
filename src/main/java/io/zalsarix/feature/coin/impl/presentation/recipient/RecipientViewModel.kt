package io.zalsarix.feature.coin.impl.presentation.recipient

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import io.zalsarix.feature.coin.impl.models.Recipient
import io.zalsarix.feature.coin.impl.models.TransferArguments
import io.zalsarix.feature.kyc.api.domain.KycInteractor
import io.zalsarix.feature.kyc.api.domain.models.KycStatus
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.common.presentation.mvvm.SingleLiveEvent
import io.zalsarix.lib.common.view.UniText

class RecipientViewModel(
    private val brokerRepository: BrokerRepository,
    private val kycInteractor: KycInteractor,
    private val schedulers: RxSchedulersProvider,
    handle: SavedStateHandle
) : AppViewModel(), DefaultLifecycleObserver {

    companion object {
        /**
         * Dependencies are looked up by feature key. createSavedStateHandle exposes the launching
         * intent's extras to the view model.
         */
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                RecipientViewModel(
                    brokerRepository = getService<BrokerFeatureApi>("remoteService")
                        .provideRepository(),
                    kycInteractor = getService<KycFeatureApi>("kyc").getKycInteractor(),
                    schedulers = getFeature<ReactiveApi>("reactive").rxSchedulersProvider,
                    handle = createSavedStateHandle()
                )
            }
        }
    }

    /**
     * Plain LiveData keeps its last value, so a recreated activity restores the spinner state.
     */
    val loading = MutableLiveData<Boolean>()
    val errors = SingleLiveEvent<Throwable>()

    val kycStatus = SingleLiveEvent<KycStatus>()

    val transferArguments = SingleLiveEvent<TransferArguments>()

    val titleEvent = SingleLiveEvent<UniText>()

    /**
     * Both extras are required: a missing one throws NullPointerException while the view model is
     * built.
     */
    private val coinCode: String = handle["EXTRA_COIN_CODE"]!!

    private val coinName: String = handle["EXTRA_COIN_NAME"]!!

    /**
     * Checks KYC before each transfer. A not-allowed status raises the dialog instead of
     * navigating, and a failed check is posted to errors.
     */
    fun onRecipientSelected(recipient: Recipient) {
        kycInteractor.kycStatusMapped()
            .subscribeOn(schedulers.getIoScheduler())
            .observeOn(schedulers.getMainScheduler())
            .doOnSubscribe { loading.value = true }
            .doFinally { loading.value = false }
            .subscribe({ status ->
                if (status.isNotAllowed()) {
                    kycStatus.value = status
                } else {
                    transferArguments.value = TransferArguments(coinCode, coinName, recipient)
                }
            }, { errors.value = it })
            .let(disposables::add)
    }
}

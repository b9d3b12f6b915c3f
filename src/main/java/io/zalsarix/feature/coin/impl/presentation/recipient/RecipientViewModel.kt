/*
 * Checks the user's KYC status before an internal transfer and publishes the outcome through
 * LiveData for the activity. The factory gets its dependencies from the application's
 * FeatureContainer. Coin code and name come from saved state and must be present when the view
 * model is built. Each call to onRecipientSelected runs one KYC query. It raises the loading flag
 * while the query runs and ends with exactly one of kycStatus, transferArguments or errors being
 * set.
 */
package io.zalsarix.feature.coin.impl.presentation.recipient

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.createSavedStateHandle
import io.zalsarix.feature.coin.impl.models.TransferType
import io.zalsarix.feature.kyc.api.di.KycFeatureApi
import io.zalsarix.feature.kyc.api.domain.models.KycRequirements
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.lib.core.di.FeatureContainer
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
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // The cast throws if the Application does not implement FeatureContainer.
                val features = this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as FeatureContainer
                RecipientViewModel(
                    brokerRepository = features.getFeature(RemoteServiceFeatureApi::class.java)
                        .brokerRepository,
                    kycInteractor = features.getFeature(KycFeatureApi::class.java).getKycInteractor(),
                    schedulers = features.getFeature(ReactiveApi::class.java).rxSchedulersProvider,
                    handle = createSavedStateHandle()
                )
            }
        }
    }

    val loading = MutableLiveData<Boolean>()
    val errors = SingleLiveEvent<Throwable>()

    val kycStatus = SingleLiveEvent<KycStatus>()

    val transferArguments = SingleLiveEvent<TransferArguments>()

    val titleEvent = SingleLiveEvent<UniText>()

    /**
     * The !! throws during construction when the extra is missing, so the screen cannot start
     * without it.
     */
    private val coinCode: String = handle["EXTRA_COIN_CODE"]!!

    private val coinName: String = handle["EXTRA_COIN_NAME"]!!

    fun onRecipientSelected(recipient: Recipient) {
        // The query is subscribed on the io scheduler and observed on main, so the result and the
        // doFinally reset set LiveData values on the main thread. doOnSubscribe runs on the
        // caller's thread, which is main when the activity calls this. Repeated clicks start
        // parallel queries, each tracked by addDisposable.
        kycInteractor.kycStatusMapped()
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainScheduler)
            .doOnSubscribe { loading.value = true }
            .doFinally { loading.value = false }
            .subscribe({ status ->
                if (status.isNotAllowed()) {
                    // KYC is required but not verified yet, so the status goes to the activity to
                    // launch the KYC flow instead of a transfer.
                    kycStatus.value = status.kycStatus
                } else {
                    // The user is allowed, so this is always built as an INTERNAL transfer of this
                    // coin to the chosen recipient.
                    transferArguments.value = TransferArguments(coinCode, coinName, recipient, null, TransferType.INTERNAL)
                }
            }, { errors.value = it })
            .let(::addDisposable)
    }
}

/** KYC stands in the way of a transfer when it is required and the user is not verified yet. */
internal fun KycRequirements.isNotAllowed() = isKycRequired && kycStatus != KycStatus.USER_IS_VERIFIED

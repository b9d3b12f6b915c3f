/*
 * Holds the confirmation screen's state, seeded once from navigation arguments in the
 * SavedStateHandle, and exposes the broker repository and Rx schedulers for the transfer request.
 * The state is a Compose MutableState that TransferConfirmationContent reads. ViewModelStateAction
 * and ViewModelStateCallback instances holding this view model write to it. The factory pulls both
 * dependencies from the Application, which must implement FeatureContainer.
 */
package io.zalsarix.feature.coin.impl.presentation.transfer.confirmation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.casheron.R
import io.zalsarix.feature.coin.impl.models.ConfirmTransferArguments
import io.zalsarix.feature.coin.impl.models.ConfirmTransferModel
import io.zalsarix.feature.coin.impl.models.TransferType
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.design.system.utils.CoinImageUtils

internal class TransferConfirmationViewModel(
    val brokerRepository: BrokerRepository,
    val schedulersProvider: RxSchedulersProvider,
    savedStateHandle: SavedStateHandle
) :
    AppViewModel() {

    /**
     * The arguments must be stored under this key before the view model is created; a missing
     * entry makes the !! throw during construction.
     */
    val arguments: ConfirmTransferArguments =
        savedStateHandle.get<ConfirmTransferArguments>("KEY_TRANSFER_CONFIRMATION_ARGUMENTS")!!

    /**
     * Only display fields come from the arguments. Flags such as isSuccess, throwable and
     * requiredTwoFaType keep ConfirmTransferModel's defaults until the action and callback classes
     * change them.
     */
    val state: MutableState<ConfirmTransferModel> = mutableStateOf(
        ConfirmTransferModel(
            coinFormat = arguments.cryptoCurrency.coinFormat,
            coinIconUrl = CoinImageUtils.buildImageUrl(
                arguments.cryptoCurrency.coinFormat.code,
                "%s/static/img/thumb?file=%s.png&w=%d"
            ),
            coinName = arguments.coinName,
            recipient = arguments.recipient.value,
            transferTypeResId = when (arguments.transferType) {
                // Because this when is used as an expression, it must cover every TransferType, so
                // any new value needs its own string here.
                TransferType.INTERNAL -> R.string.transfer_confirmation_inner
                TransferType.EXTERNAL -> R.string.transfer_confirmation_outer
            },
            amount = arguments.amount,
            fee = arguments.fee,
            balance = arguments.balance
        )
    )

    companion object {
        val viewModelFactory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // The cast throws ClassCastException if the Application does not implement
                // FeatureContainer.
                val application = this[APPLICATION_KEY] as FeatureContainer
                TransferConfirmationViewModel(
                    application.getFeature(RemoteServiceFeatureApi::class.java).brokerRepository,
                    application.getFeature(ReactiveApi::class.java).rxSchedulersProvider,
                    createSavedStateHandle()
                )
            }
        }
    }
}

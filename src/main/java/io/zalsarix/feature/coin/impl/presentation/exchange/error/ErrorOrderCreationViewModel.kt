/*
 * Holds the state for the failed-order screen, built from saved-state arguments that carry the
 * order and an optional error message. It exposes both assets, the message and a coin amount as
 * LiveData. A tap on repeat becomes a one-off event that carries the asset pair and the order
 * amount.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.error

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import io.zalsarix.feature.coin.impl.presentation.exchange.models.ExchangeAsset
import io.zalsarix.feature.coin.impl.presentation.exchange.models.NewOrder
import io.zalsarix.feature.coin.impl.presentation.exchange.models.RepeatOrderData
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.common.presentation.mvvm.SingleLiveEvent

class ErrorOrderCreationViewModel(
    savedStateHandle: SavedStateHandle
) : AppViewModel() {

    /**
     * The non-null assertion makes construction throw when EXTRA_NEW_ORDER is absent.
     */
    val newOrder: NewOrder = savedStateHandle["EXTRA_NEW_ORDER"]!!
    val fromAssetData = MutableLiveData<ExchangeAsset>(newOrder.fromExchangeAsset)
    val toAssetData = MutableLiveData<ExchangeAsset>(newOrder.toExchangeAsset)

    /**
     * When no message was passed, this LiveData holds null.
     */
    val errorMessageData = MutableLiveData<String>(savedStateHandle["EXTRA_ERROR_MESSAGE"])

    val repeatOrderEvent = SingleLiveEvent<RepeatOrderData>()

    val coinAmountData = MutableLiveData<String>()

    /**
     * A buy order takes the amount from the target asset, and any other order takes it from the
     * source asset. If that coinAmount is null, coinAmountData stays unset.
     */
    init {
        if (newOrder.isBuyOrder) {
            toAssetData.value?.also {
                it.coinAmount?.let {
                    coinAmountData.value = it
                }
            }
        } else {
            fromAssetData.value?.also {
                it.coinAmount?.let {
                    coinAmountData.value = it
                }
            }
        }
    }

    /** Offers the same swap again on a new exchange screen. */
    fun onRepeatClick() {
        // The event is built from newOrder, not from the LiveData fields, so later changes to
        // those fields do not reach it.
        repeatOrderEvent.value = RepeatOrderData(newOrder.fromExchangeAsset.cryptoCurrency, newOrder.toExchangeAsset.cryptoCurrency, newOrder.orderAmount)
    }

    companion object {

        /**
         * The factory builds the view model from a SavedStateHandle created out of the creation
         * extras, so the arguments come from the host's defaults.
         */
        val factory: ViewModelProvider.Factory = InitializerViewModelFactoryBuilder().apply {
            addInitializer(ErrorOrderCreationViewModel::class) {
                val savedStateHandle = createSavedStateHandle()

                ErrorOrderCreationViewModel(
                    savedStateHandle = savedStateHandle
                )
            }
        }.build()

    }

}

/*
 * Holds the data for the order-success screen. On construction it reads the NewOrder stored under
 * "EXTRA_NEW_ORDER" in the SavedStateHandle and exposes its from and to assets and the received
 * amount as LiveData. The companion factory creates the handle from the view model's creation
 * extras, so instances are meant to be built through it.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.success

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import io.zalsarix.feature.coin.impl.presentation.exchange.models.ExchangeAsset
import io.zalsarix.feature.coin.impl.presentation.exchange.models.NewOrder
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel

// Reads the NewOrder passed through the SavedStateHandle.
class SuccessOrderViewModel(
    savedStateHandle: SavedStateHandle,
): AppViewModel() {

    val fromAsset: MutableLiveData<ExchangeAsset>
    val toAsset: MutableLiveData<ExchangeAsset>
    val coinAmount: MutableLiveData<String>

    init {
        // Throws a NullPointerException at construction if the entry is missing, so the caller
        // must always store a NewOrder under this key.
        val newOrder = savedStateHandle.get<NewOrder>("EXTRA_NEW_ORDER")!!
        fromAsset = MutableLiveData(newOrder.fromExchangeAsset)
        toAsset = MutableLiveData(newOrder.toExchangeAsset)
        // Starts without a value and is set only when the to-asset carries an amount.
        coinAmount = MutableLiveData()

        // If the amount is null, coinAmount keeps no value and the screen receives null.
        toAsset.value?.let {
            it.coinAmount?.also { amount ->
                coinAmount.value = amount
            }
        }
    }
    companion object {
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                SuccessOrderViewModel(
                    savedStateHandle = this.createSavedStateHandle(),
                )
            }
        }
    }
}

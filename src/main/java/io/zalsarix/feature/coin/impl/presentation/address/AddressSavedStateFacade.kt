/*
 * Keeps the address screen's AddressModel in SavedStateHandle under a single key, so the model
 * persists with the handle's saved state. `model` emits the stored value, or on first use a
 * default built from the launch extras. Each `saveModel` call replaces the stored model, and the
 * flow then emits the new one.
 */
package io.zalsarix.feature.coin.impl.presentation.address

import androidx.lifecycle.SavedStateHandle
import io.zalsarix.feature.coin.impl.models.AddressModel
import io.zalsarix.lib.common.presentation.mvvm.AbstractSavedStateFacade
import io.zalsarix.lib.dialog.wallet.address.models.WalletAddress
import kotlinx.coroutines.flow.StateFlow

internal class AddressSavedStateFacade(saveStateHandle: SavedStateHandle) : AbstractSavedStateFacade(saveStateHandle) {


    companion object {
        private const val KEY_MODEL = "KEY_MODEL"
    }


    /**
     * The default requires EXTRA_COIN_CODE and EXTRA_DETAILS_TYPE, and `!!` throws if either is
     * missing. A null recipient becomes an empty address with the clear button hidden, while a
     * recipient such as "abc" shows the button.
     */
    val model: StateFlow<AddressModel> = saveStateHandle.getStateFlow(KEY_MODEL,
        AddressModel(
            coinCode = saveStateHandle["EXTRA_COIN_CODE"]!!,
            recipientWalletAddress = WalletAddress.createFrom(saveStateHandle["EXTRA_RECIPIENT"] ?: ""),
            addressDetailsType = saveStateHandle["EXTRA_DETAILS_TYPE"]!!,
            isNeedShowClearAddressButton = !saveStateHandle.get<String>("EXTRA_RECIPIENT")
                .isNullOrEmpty(),
        )
    )


    fun saveModel(model: AddressModel) {
        savedState[KEY_MODEL] = model
    }
}

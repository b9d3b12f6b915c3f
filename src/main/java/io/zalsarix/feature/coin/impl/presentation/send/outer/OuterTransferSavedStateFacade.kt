/*
 * Gives typed access to a SavedStateHandle for the outer transfer screen. It covers the launch
 * extras for recipient, coin code, coin name and amount, plus working keys for fee type, typed
 * amount, transfer limits and the source model.
 */
package io.zalsarix.feature.coin.impl.presentation.send.outer

import androidx.lifecycle.SavedStateHandle
import io.zalsarix.feature.coin.impl.models.OuterTransferSourceModel
import io.zalsarix.feature.coin.impl.models.Recipient
import io.zalsarix.lib.common.presentation.mvvm.AbstractSavedStateFacade
import java.math.BigDecimal

internal class OuterTransferSavedStateFacade(savedStateHandle: SavedStateHandle) :
    AbstractSavedStateFacade(savedStateHandle) {
    fun getSourceModel() = savedState.get<OuterTransferSourceModel>(KEY_SOURCE_MODEL)
    /**
     * Prefers the typed input value, then the amount passed at launch, then zero, so callers never
     * receive null.
     */
    fun getAmount() = savedState.get<BigDecimal>(KEY_COIN_INPUT_VALUE)
        ?: savedState.get<BigDecimal>(EXTRA_OUTER_AMOUNT) ?: BigDecimal.ZERO
    /**
     * Read once at construction. If the recipient, coin code or coin name extra is missing,
     * creating the facade throws.
     */
    val recipient = savedStateHandle.get<Recipient>(EXTRA_OUTER_RECIPIENT)!!

    val coinCode = savedStateHandle.get<String>(EXTRA_OUTER_COIN_CODE)!!
    val coinName = savedStateHandle.get<String>(EXTRA_OUTER_COIN_NAME)!!

    internal companion object {
        const val EXTRA_OUTER_RECIPIENT = "EXTRA_OUTER_RECIPIENT"
        const val EXTRA_OUTER_AMOUNT = "EXTRA_OUTER_AMOUNT"
        const val EXTRA_OUTER_COIN_CODE = "EXTRA_OUTER_COIN_CODE"
        const val EXTRA_OUTER_COIN_NAME = "EXTRA_OUTER_COIN_NAME"

        const val KEY_FEE_TYPE = "KEY_FEE_TYPE"
        const val KEY_COIN_INPUT_VALUE = "KEY_COIN_INPUT_VALUE"
        const val KEY_MINIMUM_TRANSFER_VALUE = "KEY_MINIMUM_TRANSFER_VALUE"
        const val KEY_MAXIMUM_TRANSFER_VALUE = "KEY_MAXIMUM_TRANSFER_VALUE"

        const val KEY_SOURCE_MODEL = "KEY_SOURCE_MODEL"
    }
}

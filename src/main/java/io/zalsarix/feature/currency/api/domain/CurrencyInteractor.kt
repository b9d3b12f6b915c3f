package io.zalsarix.feature.currency.api.domain

import io.reactivex.Flowable
import kotlinx.coroutines.flow.StateFlow

/**
 * This interface exposes the Domain of our feature: The actions
 * that we can perform on Currency Feature.
 */
interface CurrencyInteractor {

    /**
     * Set conversion/fiat  currency.
     */

    fun setCurrency(activeCurrency: String)



    /**
     * State of the current currency, updated whenever it changes.
     */
    val currencyState: StateFlow<String>

    /**
     * Emits the currency once it has not changed for 200 milliseconds,
     * keeping only the latest value on backpressure.
     */
    val debouncedCurrency: Flowable<String>
}

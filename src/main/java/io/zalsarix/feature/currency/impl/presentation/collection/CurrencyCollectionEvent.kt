/*
 * Screen events: the search query changed, or a currency was tapped, identified by its fiat code.
 */
package io.zalsarix.feature.currency.impl.presentation.collection

sealed class CurrencyCollectionEvent {

    data class OnQueryChange(
        val query: String
    ) : CurrencyCollectionEvent()

    data class OnCurrencyClick(
        val fiatCode: String
    ) : CurrencyCollectionEvent()

}

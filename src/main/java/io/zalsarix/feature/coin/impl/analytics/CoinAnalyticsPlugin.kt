/*
 * Contract for swap analytics. Each method reports one user action, from choosing a swap through
 * form entry and confirmation, plus sharing and page views.
 */
package io.zalsarix.feature.coin.impl.analytics

interface CoinAnalyticsPlugin {

    fun selectSwap(toCurrency: String? = null, fromCurrency: String? = null)

    fun fillSwapForm(
        toCurrency: String,
        fromCurrency: String,
        toAmount: String,
        fromAmount: String
    )

    fun confirmSwap(
        toCurrency: String,
        fromCurrency: String,
        toAmount: String,
        fromAmount: String
    )

    fun share()

    fun viewPage(page: String)

}

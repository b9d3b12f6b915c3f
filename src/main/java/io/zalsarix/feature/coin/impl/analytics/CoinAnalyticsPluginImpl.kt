/*
 * Turns swap actions into AnalyticsEvent objects and passes each one to the injected
 * AnalyticsGateway as soon as it is built. Every method follows the same steps: create an event
 * with an engine and a fixed name, attach string parameters inside apply, then call logEvent once.
 * Four methods use Engine.DD, and only share uses Engine.AF. No state is kept between calls.
 */
package io.zalsarix.feature.coin.impl.analytics

import io.zalsarix.feature.analytics.api.gateway.AnalyticsGateway
import io.zalsarix.feature.analytics.api.models.AnalyticsEvent
import io.zalsarix.feature.analytics.api.models.Engine

class CoinAnalyticsPluginImpl(
    private val gateway: AnalyticsGateway
) : CoinAnalyticsPlugin {


    /**
     * Either currency may be null. A null one is left out of the event rather than sent, so
     * selectSwap("BTC", null) yields only to_currency=BTC.
     */
    override fun selectSwap(toCurrency: String?, fromCurrency: String?) {
        val event = AnalyticsEvent(
            engine = Engine.DD,
            eventName = "exchange_select_swap"
        ).apply {
            toCurrency?.let {
                addParam(
                    paramName = "to_currency",
                    paramValue = it
                )
            }
            fromCurrency?.let {
                addParam(
                    paramName = "from_currency",
                    paramValue = it
                )
            }
        }

        gateway.logEvent(event = event)
    }

    override fun fillSwapForm(
        toCurrency: String,
        fromCurrency: String,
        toAmount: String,
        fromAmount: String
    ) {
        // Amounts are logged exactly as the caller formatted them, with no parsing or validation
        // here.
        val event = AnalyticsEvent(
            engine = Engine.DD,
            eventName = "exchange_fill_swap_form"
        ).apply {
            addParam(
                paramName = "to_currency",
                paramValue = toCurrency
            )
            addParam(
                paramName = "from_currency",
                paramValue = fromCurrency
            )
            addParam(
                paramName = "to_amount",
                paramValue = toAmount
            )
            addParam(
                paramName = "from_amount",
                paramValue = fromAmount
            )
        }

        gateway.logEvent(event = event)
    }

    override fun confirmSwap(
        toCurrency: String,
        fromCurrency: String,
        toAmount: String,
        fromAmount: String
    ) {
        // Carries the same four parameter keys as exchange_fill_swap_form, so both events share
        // one key set and only the event name differs.
        val event = AnalyticsEvent(
            engine = Engine.DD,
            eventName = "exchange_confirm_swap"
        ).apply {
            addParam(
                paramName = "to_currency",
                paramValue = toCurrency
            )
            addParam(
                paramName = "from_currency",
                paramValue = fromCurrency
            )
            addParam(
                paramName = "to_amount",
                paramValue = toAmount
            )
            addParam(
                paramName = "from_amount",
                paramValue = fromAmount
            )
        }

        gateway.logEvent(event = event)
    }

    override fun share() {


        // The description parameter is always the fixed string WALLET, whatever the caller is
        // sharing.
        val event = AnalyticsEvent(
            engine = Engine.AF,
            eventName = "af_share"
        ).apply {
            addParam("af_description", "WALLET")
        }

        gateway.logEvent(event)
    }

    override fun viewPage(page: String) {
        val event = AnalyticsEvent(
            engine = Engine.DD,
            eventName = "page_view"
        ).apply {
            // The page name gets an exchange_ prefix, so viewPage("chart") logs
            // page=exchange_chart.
            addParam(
                paramName = "page",
                paramValue = "exchange_$page"
            )
        }

        gateway.logEvent(event = event)
    }

    companion object

}

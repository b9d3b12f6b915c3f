package io.zalsarix.feature.coin.impl.presentation.exchange

import io.reactivex.functions.Consumer

/**
 * Hands an Rx value on to the coin screens' callbacks; kind names the call site (23 and 24: the
 * transfer confirmation's subscribe and error callbacks; 16 to 18: the outer transfer's).
 */
class CoinsExchangeDispatcher(private val target: Any, private val kind: Int) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (target as (Any?) -> Unit).invoke(value)
    }
}

package io.zalsarix.feature.network.api.exception

/**
 * A failure of a trading request; it carries no text of its own, so it is shown as an unknown error.
 */
class TradingException(message: String? = null) : Exception(message)

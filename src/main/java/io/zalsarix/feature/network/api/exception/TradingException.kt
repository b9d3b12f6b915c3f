package io.zalsarix.feature.network.api.exception

import java.io.IOException

/**
 * A trading operation the server could not carry out; shown with the generic error text.
 */
class TradingException(message: String? = null) : IOException(message)

/*
 * Enumerates exchange validation outcomes as five states, VALID among them.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.models

enum class ExchangeValidationState {
    VALID, INVALID_COMMON, MAXIMUM_EXCEEDED, INSUFFICIENT_FUNDS, LESS_THEN_MINIMUM
}

/*
 * Declares an empty class with no constructor parameters, properties or methods.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.support

class ExchangeValidator

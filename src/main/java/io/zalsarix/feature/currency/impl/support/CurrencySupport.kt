/*
 * Holds the two currency codes treated as supported, as a read-only list.
 */
package io.zalsarix.feature.currency.impl.support

val SUPPORTED_CURRENCIES = listOf("RUB", "USD")

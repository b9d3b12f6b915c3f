package io.zalsarix.feature.currency.impl.models

/**
 * Pairs a fiat code with a flag marking whether it is selected.
 */
data class ActiveFiat(val fiatCode: String, val isSelected: Boolean)

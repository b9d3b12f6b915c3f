/*
 * Holds the currency dialog's state: a loading flag, an optional load error and a fiat list that
 * starts empty.
 */
package io.zalsarix.feature.currency.impl.models

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class CurrencyDialogModel(
    val isLoading: Boolean,
    val throwable: Throwable? = null,
    val fiatList: ImmutableList<ActiveFiat> = persistentListOf(),
)

package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.models

/**
 * A date-labelled group of transactions.
 *
 * @property dateLabel Section header label.
 * @property transactions The [FiatTransaction] entries for that date.
 */
internal data class FiatTransactionGroup(
    val dateLabel: String,
    val transactions: List<FiatTransaction>,
)

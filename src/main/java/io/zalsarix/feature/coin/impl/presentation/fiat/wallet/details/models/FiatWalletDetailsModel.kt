/*
 * Holds the wallet details state. Only the currency code and name are required. Balance, groups
 * and guid default to empty or zero, and the error defaults to null.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.models

import java.math.BigDecimal

internal data class FiatWalletDetailsModel(
    val currencyCode: String,
    val currencyName: String,
    val formattedWalletBalance: String = "",
    val rawWalletBalance: BigDecimal = BigDecimal.ZERO,
    val transactionGroups: List<FiatTransactionGroup> = emptyList(),
    val assetGuid: String = "",
    val throwable: Throwable? = null,
)

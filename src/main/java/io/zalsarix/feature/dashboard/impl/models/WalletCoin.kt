/*
 * Identifies a coin by its code and name, with an optional Int color.
 */
package io.zalsarix.feature.dashboard.impl.models

import androidx.compose.runtime.Immutable

@Immutable
data class WalletCoin(
    val coinCode: String,
    val coinName: String,
    val coinColor: Int?
)

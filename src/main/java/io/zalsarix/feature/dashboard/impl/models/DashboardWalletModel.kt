/*
 * Holds the display data for one wallet: balances and price as ready-made strings, plus flags,
 * address, scheme and an optional color. It is marked @Immutable so Compose can skip recomposing
 * when an instance is unchanged.
 */
package io.zalsarix.feature.dashboard.impl.models

import androidx.compose.runtime.Immutable
import io.zalsarix.lib.entity.models.DetailsType

@Immutable
data class DashboardWalletModel(
    val cryptoBalance: String,
    val fiatBalance: String,
    val cryptoPrice: String,
    val cryptoCode: String,
    val cryptoName: String,
    val isDragEnabled: Boolean,
    val address: String,
    val detailsType: DetailsType,
    val scheme: String,
    val coinColor: Int?,
    val isFiatWallet: Boolean,
)

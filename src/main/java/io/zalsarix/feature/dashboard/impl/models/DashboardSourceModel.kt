/*
 * Bundles the raw data the dashboard is built from, including coin colors keyed by string.
 */
package io.zalsarix.feature.dashboard.impl.models

import io.zalsarix.feature.coin.color.api.models.CoinColor
import io.zalsarix.lib.entity.models.parcelable.DashboardAssets
import io.zalsarix.lib.entity.models.parcelable.WalletCurrency
import io.zalsarix.lib.entity.models.parcelable.WalletSettings
import io.zalsarix.lib.entity.models.parcelable.affected.Crypto

/**
 * Only walletSettings is a var, so it can be reassigned in place; the other fields change only
 * through copy().
 */
data class DashboardSourceModel(
    val dashboardAssets: DashboardAssets,
    val availableNewWalletsList: List<WalletCurrency>,
    val cryptosList: List<Crypto>,
    var walletSettings: WalletSettings,
    val coinColorMap: Map<String, CoinColor>,
)

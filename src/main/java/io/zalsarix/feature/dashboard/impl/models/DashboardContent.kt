/*
 * Bundles the dashboard's assets and lists with two mutable UI flags into one Parcelable value.
 */
package io.zalsarix.feature.dashboard.impl.models

import android.os.Parcelable
import io.zalsarix.lib.entity.models.parcelable.DashboardAssets
import io.zalsarix.lib.entity.models.parcelable.WalletCurrency
import io.zalsarix.lib.entity.models.parcelable.affected.Crypto
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from the constructor properties, so the two var flags are
 * written too.
 */
@Parcelize
data class DashboardContent(
    val dashboardAssets: DashboardAssets,
    val availableNewWalletsList: List<WalletCurrency>,
    val cryptosList: List<Crypto>,
    var isDragStateActive: Boolean,
    var isWalletsExpanded: Boolean,
) : Parcelable

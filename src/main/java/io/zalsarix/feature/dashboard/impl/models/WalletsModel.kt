/*
 * Holds one immutable snapshot of the dashboard wallet section; each field but
 * preloadingWalletsCount has a default, so that count must always be passed.
 */
package io.zalsarix.feature.dashboard.impl.models

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Immutable
data class WalletsModel(
    val isLoading: Boolean = true,
    val isDragActive: Boolean = false,
    val isDragVisible: Boolean = false,
    val isExpanded: Boolean = true,
    val isAddWalletButtonVisible: Boolean = false,
    val walletList: ImmutableList<DashboardWalletModel> = persistentListOf(),
    val preloadingWalletsCount: Int,
)

/*
 * Holds the whole dashboard screen state in one value. Only fiatCode, walletsModel and
 * walletCoinList must be supplied. Every other field starts empty, false or null, except
 * portfolioLoading, which starts true.
 */
package io.zalsarix.feature.dashboard.impl.models

import androidx.compose.runtime.Immutable
import io.zalsarix.feature.dashboard.impl.presentation.support.DashboardRoute
import io.zalsarix.feature.kyc.api.domain.models.KycStatus
import io.zalsarix.lib.design.system.models.AdviceBannerContent
import io.zalsarix.lib.design.system.models.DefaultBannerContent
import io.zalsarix.lib.entity.models.parcelable.WalletAddressInfo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The Compose Immutable annotation promises the instance never changes after it is built. Updates
 * must therefore come through data class copy() calls, and composables can skip work when equals()
 * finds no difference.
 */
@Immutable
data class DashboardModel(
    val id: Int = 0,
    val throwable: Throwable? = null,
    val kycStatus: KycStatus? = null,
    val fiatCode: String,
    val pull2refresh: Boolean = false,
    val portfolioModel: PortfolioModel? = null,
    val portfolioLoading: Boolean = true,
    val portfolioDialogDiagramList: ImmutableList<DiagramItem>? = null,
    val walletsModel: WalletsModel,
    val adviceBannerList: ImmutableList<AdviceBannerContent>? = null,
    val defaultBannerList: ImmutableList<DefaultBannerContent>? = null,
    val route: DashboardRoute? = null,
    val walletCoinList: ImmutableList<WalletCoin>,
    val addedWalletCoinName: String? = null,
    val showTwoFaSuggestionDialog: Boolean = false,
    val showAddWalletDialog: Boolean = false,
    val walletAddressInfo: WalletAddressInfo? = null,
    val lastOrdersList: ImmutableList<DashboardHistoryItem> = persistentListOf(),
)

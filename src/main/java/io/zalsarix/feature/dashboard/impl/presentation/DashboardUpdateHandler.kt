/*
 * Turns values coming from the dashboard's data streams into partial updates of the
 * DashboardViewModel state, choosing the handling by the caseIndex given at construction. Case 0
 * starts a pull-to-refresh and reload, case 3 rebuilds the wallet list, portfolio card and
 * new-wallet list from a DashboardSourceModel, and case 5 patches a single wallet's rate from a
 * price tick. Cases 3 and 5 share viewModel.decimalRates: case 3 replaces it with the full price
 * map, and case 5 reads and updates one entry to skip ticks whose price did not change. Every
 * other index stores the value as a Throwable in the state.
 */
package io.zalsarix.feature.dashboard.impl.presentation

import com.casheron.R
import io.zalsarix.feature.dashboard.impl.models.DashboardSourceModel
import io.zalsarix.feature.dashboard.impl.models.DashboardWalletModel
import io.zalsarix.feature.dashboard.impl.models.DiagramItem
import io.zalsarix.feature.dashboard.impl.models.PortfolioModel
import io.zalsarix.feature.dashboard.impl.models.WalletCoin
import io.zalsarix.feature.dashboard.impl.presentation.support.DashboardModelsConverter
import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.lib.android.parseColorOrNull
import io.zalsarix.lib.design.system.presentation.theme.portfolioDownBackgroundColor
import io.zalsarix.lib.design.system.presentation.theme.portfolioDownColor
import io.zalsarix.lib.design.system.presentation.theme.portfolioUpBackgroundColor
import io.zalsarix.lib.design.system.presentation.theme.portfolioUpColor
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency
import io.zalsarix.lib.entity.models.parcelable.CurrencyType
import io.zalsarix.lib.entity.models.parcelable.affected.Crypto
import io.zalsarix.lib.format.FiatFormat
import io.zalsarix.lib.format.NumberFormatUtils
import kotlinx.collections.immutable.toImmutableList
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Частичные обновления состояния дашборда.
 * [caseIndex]: 0 — запрос обновления, 3 — обновление из исходной модели,
 * 5 — обновление котировки, остальные — ошибка.
 */
class DashboardUpdateHandler(
    val viewModel: DashboardViewModel,
    val caseIndex: Int
) : Function1<Any?, Unit> {

    /**
     * Each branch casts value to the type its case expects, so a value of another type throws
     * ClassCastException; each branch reads the state through getModelState and writes a copy back
     * through updateModel.
     */
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                // A false value is ignored; true sets the pull2refresh flag before loadDashboard
                // runs.
                if (value as Boolean) {
                    viewModel.updateModel(viewModel.getModelState().copy(pull2refresh = true))
                    viewModel.loadDashboard()
                }
            }

            1 -> {
                val throwable = value as Throwable
                viewModel.updateModel(viewModel.getModelState().copy(throwable = throwable))
            }

            2 -> {
                val throwable = value as Throwable
                viewModel.updateModel(viewModel.getModelState().copy(throwable = throwable))
            }

            3 -> {
                val preferencesContainer = viewModel.preferencesContainer
                val dashboardSourceModel = value as DashboardSourceModel
                // Maps each coin code to its market price in list order, so a later duplicate code
                // overwrites the earlier price; case 5 then compares ticks against this map.
                val linkedHashMap = LinkedHashMap<String, BigDecimal>()
                for (crypto in dashboardSourceModel.cryptosList) {
                    linkedHashMap.put(crypto.code, crypto.marketPrice)
                }
                // Сохраняем настройки, только если изменилось число кошельков или кошельков с положительным балансом
                var preferencesChanged = false
                // Preferences are written only when one of the two counts differs from the stored
                // value, and saveUserPreferences is called at most once for both.
                if (preferencesContainer.userPreferences.walletsCount != dashboardSourceModel.dashboardAssets.wallets.size) {
                    preferencesContainer.userPreferences.walletsCount = dashboardSourceModel.dashboardAssets.wallets.size
                    preferencesChanged = true
                }
                // A wallet counts only when both its coin balance and its fiat-converted available
                // balance are above zero.
                val positiveBalanceCount = dashboardSourceModel.dashboardAssets.wallets.filter { wallet ->
                    wallet.balance.compareTo(BigDecimal.ZERO) > 0 &&
                        wallet.currencyAvailableBalance.compareTo(BigDecimal.ZERO) > 0
                }.size
                if (preferencesContainer.userPreferences.walletsPositiveBalanceCount != positiveBalanceCount) {
                    preferencesContainer.userPreferences.walletsPositiveBalanceCount = positiveBalanceCount
                    preferencesChanged = true
                }
                if (preferencesChanged) {
                    preferencesContainer.saveUserPreferences(false)
                }
                // The whole rate map is replaced, discarding prices that earlier case 5 ticks had
                // stored.
                viewModel.decimalRates = linkedHashMap
                val dashboardAssets = dashboardSourceModel.dashboardAssets
                val linkedHashSet = LinkedHashSet<String>()
                // Wallet codes come first, then portfolio codes, and the set drops duplicates, so
                // the socket source gets each coin code once.
                linkedHashSet.addAll(
                    dashboardAssets.wallets.map { wallet -> wallet.cryptoCurrency.coinFormat.code }.toSet()
                )
                linkedHashSet.addAll(
                    dashboardAssets.portfolio.assets.map { asset -> asset.cryptoCurrency.coinFormat.code }.toSet()
                )
                viewModel.socketDataSource.setCoinIds(linkedHashSet)
                val modelState = viewModel.getModelState()
                val currentWalletsModel = viewModel.getModelState().walletsModel
                val hasMultipleWallets = dashboardSourceModel.dashboardAssets.wallets.size > 1
                val isDragActive = viewModel.getModelState().walletsModel.isDragActive
                val hasNewWallets = dashboardSourceModel.availableNewWalletsList.isNotEmpty()
                // Each wallet takes its rate from the first crypto entry with the same code; with
                // no match the rate text is empty, and a missing color entry gives a null color.
                val walletModels = dashboardSourceModel.dashboardAssets.wallets.map { wallet ->
                    val crypto = dashboardSourceModel.cryptosList.firstOrNull { item ->
                        item.code == wallet.cryptoCurrency.coinFormat.code
                    }
                    val balanceText = CoinFormatUtils.formatWithDisplayCode(wallet.balance, wallet.cryptoCurrency.coinFormat, true)
                    val fiatBalanceText = FiatFormat.format(wallet.fiatCode, wallet.currencyAvailableBalance)
                    val rateText = (if (crypto != null) viewModel.formatRate(crypto) else null) ?: ""
                    val coinColor = dashboardSourceModel.coinColorMap[wallet.cryptoCurrency.coinFormat.code]
                    DashboardWalletModel(
                        balanceText,
                        fiatBalanceText,
                        rateText,
                        wallet.cryptoCurrency.coinFormat.code,
                        wallet.cryptoCurrency.coinFormat.name,
                        viewModel.getModelState().walletsModel.isDragActive,
                        wallet.address,
                        CryptoCurrency.getDetailsType(wallet.cryptoCurrency),
                        wallet.scheme,
                        coinColor?.mainColor.parseColorOrNull(),
                        wallet.cryptoCurrency.currencyType == CurrencyType.FIAT
                    )
                }
                // Drag handles are shown only with more than one wallet, and the add-wallet button
                // only when new wallets are available.
                val walletsModel = currentWalletsModel.copy(
                    isLoading = false,
                    isDragActive = isDragActive,
                    isDragVisible = hasMultipleWallets,
                    isAddWalletButtonVisible = hasNewWallets,
                    walletList = walletModels.toImmutableList()
                )

                // Данные портфеля и круговой диаграммы
                val chartColors = dashboardSourceModel.coinColorMap.mapValues { entry -> entry.value.chartColor }
                val portfolio = dashboardAssets.portfolio
                val walletCodes = dashboardAssets.wallets.map { wallet -> wallet.cryptoCurrency.coinFormat.code }.toSet()
                // These are portfolio assets with a positive balance whose code matches no wallet.
                val assetsOutsideWallets = portfolio.assets
                    .filter { asset -> asset.balance.compareTo(BigDecimal.ZERO) > 0 }
                    .filter { asset -> !walletCodes.contains(asset.cryptoCurrency.coinFormat.code) }
                // The card is omitted only when there is exactly one wallet and nothing outside
                // wallets; for example, two wallets and no other assets still build it.
                val portfolioModel: PortfolioModel? =
                    if (assetsOutsideWallets.isEmpty() && dashboardAssets.wallets.size == 1) {
                        null
                    } else {
                        var diagramItems: List<DiagramItem> = ArrayList()
                        // A zero portfolio balance leaves the diagram empty, which also keeps the
                        // division below from dividing by zero.
                        if (portfolio.balance.compareTo(BigDecimal.ZERO) != 0) {
                            val items = ArrayList<DiagramItem>()
                            val positiveAssets = portfolio.assets.filter { asset ->
                                asset.balance.compareTo(BigDecimal.ZERO) > 0 &&
                                    asset.currencyBalance.compareTo(BigDecimal.ZERO) > 0
                            }
                            for (asset in positiveAssets) {
                                // The share is rounded to 8 decimals before scaling to percent: 25
                                // of a 200 balance gives 0.12500000, times 100 is 12.5.
                                val share = asset.currencyBalance
                                    .divide(portfolio.balance, 8, RoundingMode.HALF_UP)
                                    .multiply(BigDecimal.valueOf(100L))
                                // Shares that convert to zero as a Float are left out of the
                                // diagram.
                                if (share.toFloat() > 0.0f) {
                                    val chartColor = chartColors[asset.cryptoCurrency.coinFormat.code]
                                    items.add(
                                        DiagramItem(
                                            asset.cryptoCurrency.coinFormat.code,
                                            asset.cryptoCurrency.coinFormat.name,
                                            share.toFloat(),
                                            if (chartColor != null) chartColor.parseColorOrNull() else null
                                        )
                                    )
                                }
                            }
                            // The chart lists items from largest share to smallest.
                            diagramItems = items.sortedByDescending { item -> item.itemFraction }
                        }
                        val balanceText = FiatFormat.format(portfolio.conversionFiatCode, portfolio.availableBalance)
                        val icon = if (DashboardModelsConverter.hasPositiveBalanceChange(portfolio)) {
                            R.drawable.ic_portfolio_up
                        } else {
                            R.drawable.ic_portfolio_down
                        }
                        // The change amount is shown without sign; the sign and colors come from
                        // hasPositiveBalanceChange.
                        val changeText = FiatFormat.format(portfolio.conversionFiatCode, portfolio.balanceChange.abs())
                        var percent = DashboardModelsConverter.HUNDRED
                        val sign = if (DashboardModelsConverter.hasPositiveBalanceChange(portfolio)) "+" else "-"
                        // The previous balance is rebuilt from the current balance minus the
                        // change, for example 110 minus 10 gives 100.
                        val previousBalance = portfolio.balance.subtract(portfolio.balanceChange)
                        // With a positive previous balance, the change ratio is rounded to 4
                        // decimals before scaling. A change of 10 on a balance of 110 gives 10 /
                        // 100 = 0.1000, which is then multiplied by HUNDRED (10.00%).
                        if (previousBalance.compareTo(BigDecimal.ZERO) > 0) {
                            percent = portfolio.balanceChange.abs()
                                .divide(previousBalance, 4, RoundingMode.HALF_UP)
                                .multiply(percent)
                        } else if (portfolio.balanceChange.compareTo(BigDecimal.ZERO) <= 0 ||
                            previousBalance != BigDecimal.ZERO
                        ) {
                            // A previous balance that is not positive gives zero, except when the
                            // change is positive and previousBalance equals BigDecimal.ZERO under
                            // equals, which also compares scale; then percent stays at HUNDRED.
                            percent = BigDecimal.ZERO
                        }
                        // The text joins the sign, the formatted absolute percent and a percent
                        // sign, for example "+10.00%" in the case above.
                        val percentText = sign + NumberFormatUtils.formatDecimal(percent, true) + "%"
                        val textColor = if (DashboardModelsConverter.hasPositiveBalanceChange(portfolio)) {
                            portfolioUpColor
                        } else {
                            portfolioDownColor
                        }
                        val backgroundColor = if (DashboardModelsConverter.hasPositiveBalanceChange(portfolio)) {
                            portfolioUpBackgroundColor
                        } else {
                            portfolioDownBackgroundColor
                        }
                        PortfolioModel(
                            balanceText,
                            icon,
                            changeText,
                            percentText,
                            textColor,
                            backgroundColor,
                            diagramItems.toImmutableList()
                        )
                    }
                // Coins that can be added as wallets, each with its main color parsed from the
                // color map or null.
                val newWallets = dashboardSourceModel.availableNewWalletsList.map { currency ->
                    val coinColor = dashboardSourceModel.coinColorMap[currency.code]
                    WalletCoin(currency.code, currency.name, coinColor?.mainColor.parseColorOrNull())
                }
                // The copy starts from the state read before the lists were built and clears both
                // loading flags and pull2refresh together.
                viewModel.updateModel(
                    modelState.copy(
                        portfolioLoading = false,
                        portfolioModel = portfolioModel,
                        pull2refresh = false,
                        walletsModel = walletsModel,
                        walletCoinList = newWallets.toImmutableList()
                    )
                )
            }

            4 -> {
                val throwable = value as Throwable
                viewModel.updateModel(viewModel.getModelState().copy(throwable = throwable))
            }

            5 -> {
                val crypto: Crypto = value as Crypto
                // Ticks for coins with no wallet in the current list are dropped, and the rate map
                // is then not updated.
                val elementIndex = viewModel.getModelState().walletsModel.walletList.indexOfFirst { wallet ->
                    crypto.code == wallet.cryptoCode
                }
                if (elementIndex >= 0) {
                    val previousRate: BigDecimal? = viewModel.decimalRates[crypto.code]
                    val marketPrice = crypto.marketPrice
                    // A coin missing from the map always counts as changed; otherwise compareTo
                    // ignores scale, so 1.50 and 1.5 are the same price.
                    val hasChange = previousRate == null || previousRate.compareTo(marketPrice) != 0
                    viewModel.decimalRates.put(crypto.code, marketPrice)
                    // The new price is stored even while dragging, but the list is left alone
                    // then, so a later tick at the same price will not refresh that row.
                    if (!viewModel.getModelState().walletsModel.isDragActive && hasChange) {
                        // The list is copied so only the matching row gets a new formatted price
                        // and the rest of the state is kept.
                        val walletList = ArrayList(viewModel.getModelState().walletsModel.walletList)
                        walletList.set(
                            elementIndex,
                            walletList.get(elementIndex).copy(cryptoPrice = viewModel.formatRate(crypto))
                        )
                        viewModel.updateModel(
                            viewModel.getModelState().copy(
                                walletsModel = viewModel.getModelState().walletsModel.copy(
                                    walletList = walletList.toImmutableList()
                                )
                            )
                        )
                    }
                }
            }

            else -> {
                // The error case shared with 1, 2 and 4: the throwable is put into state as the
                // current error, leaving the other fields as they were.
                val throwable = value as Throwable
                viewModel.updateModel(viewModel.getModelState().copy(throwable = throwable))
            }
        }
    }
}

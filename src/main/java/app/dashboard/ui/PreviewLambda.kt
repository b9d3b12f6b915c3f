/*
 * A single two-argument function object picks its behavior from the index given at construction,
 * and invoke switches on that index. Most branches treat the arguments as a Composer and an Int
 * and hand them to runComposable, together with a block that builds sample dashboard UI: history
 * lists, wallet rows, portfolio summaries, dialogs, language rows and themed text. Branches 3 and
 * 4 accept two Strings and return Unit, and branch 23 casts its first argument to Long and returns
 * the second. The only state is the index. Each caller must pass arguments of the types its index
 * expects, or the casts in invoke throw.
 */
@file:OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)

package app.dashboard.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.casheron.R as commonR
import io.zalsarix.feature.dashboard.impl.models.DashboardHistoryItem
import io.zalsarix.feature.dashboard.impl.models.DashboardWalletModel
import io.zalsarix.feature.dashboard.impl.models.DiagramItem
import io.zalsarix.feature.dashboard.impl.models.PortfolioModel
import io.zalsarix.feature.dashboard.impl.presentation.composable.CleanDashboardScreenRestyle
import io.zalsarix.feature.dashboard.impl.presentation.composable.PortfolioSummary
import io.zalsarix.feature.dashboard.impl.presentation.composable.PortfolioSummaryShimmer
import io.zalsarix.feature.dashboard.impl.presentation.composable.WalletRow
import io.zalsarix.feature.dashboard.impl.presentation.composable.WalletRowPlaceholder
import io.zalsarix.feature.dashboard.impl.presentation.composable.showLastOperations
import io.zalsarix.feature.dashboard.impl.presentation.support.DashboardOverviewPreview
import io.zalsarix.feature.dashboard.impl.presentation.support.DashboardScreen
import io.zalsarix.feature.dashboard.impl.presentation.support.DashboardScreenPreview
import io.zalsarix.feature.dashboard.impl.presentation.support.EnableTwoFaSuggestionDialog
import io.zalsarix.feature.dashboard.impl.presentation.support.PlaceholderScreen
import io.zalsarix.feature.dashboard.impl.presentation.support.PortfolioSection
import io.zalsarix.feature.dashboard.impl.presentation.support.WalletItem
import io.zalsarix.feature.dashboard.impl.presentation.support.portfolioLine
import io.zalsarix.feature.dashboard.impl.presentation.support.showSuccessAddWalletDialog
import io.zalsarix.feature.format.api.primaryCoinFormat
import io.zalsarix.feature.format.api.secondaryCoinFormat
import io.zalsarix.feature.format.api.tertiaryCoinFormat
import io.zalsarix.feature.investments.impl.presentation.composable.InvestmentsScreen
import io.zalsarix.lib.common.view.UniText
import io.zalsarix.lib.design.system.presentation.compose.IconButton
import io.zalsarix.lib.design.system.presentation.compose.Subtitletext
import io.zalsarix.lib.design.system.presentation.compose.size
import io.zalsarix.lib.design.system.presentation.compose.shared.LanguageRow
import io.zalsarix.lib.design.system.presentation.compose.shared.TradingModeBadge
import io.zalsarix.lib.design.system.presentation.theme.LocalColorsPalette
import io.zalsarix.lib.entity.models.DetailsType
import io.zalsarix.lib.entity.models.LanguageModel
import kotlinx.collections.immutable.persistentListOf

/**
 * Calls a composable lambda with an explicit [composer]: composable lambdas are
 * compiled to `(Composer, Int) -> Unit`.
 */
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
private fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

/**
 * The index is never range-checked. Any value without its own branch, such as -1 or 29, falls to
 * the else branch and renders InvestmentsScreen. Instances hold no other state, so two objects
 * with the same index behave identically.
 */
class PreviewLambda(val index: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The group argument is dropped, so PreviewLambda(5, 2) behaves exactly like PreviewLambda(2).
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(group: Int, index: Int) : this(index)

    /**
     * Arguments are cast while the branch's call expression is evaluated, before any UI code runs.
     * A wrong argument type therefore throws before anything is composed. Composable branches
     * return Unit, because runComposable returns Unit; branch 23 returns its second argument.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // Each branch is independent and reads nothing but its two arguments and the index, so the
        // order of invoke calls does not matter.
        return when (index) {
            // The history preview mixes DateHeader entries with OrderRow entries. Each OrderRow
            // carries an id, an icon resource, a title, an amount text, a Long value and a
            // boolean, in the positional order of the DashboardHistoryItem.OrderRow constructor.
            0 -> runComposable(p1 as Composer, p2 as Int) {
                // A persistent list makes the data immutable, and showLastOperations receives the
                // entries in exactly this order: header, two rows, header, one row.
                val list = persistentListOf<DashboardHistoryItem>(
                    DashboardHistoryItem.DateHeader("6 апреля 2026, пн"),
                    DashboardHistoryItem.OrderRow(
                        "ORD-4521",
                        commonR.drawable.ic_history_buy_24,
                        UniText.Value("Внутренний перевод"),
                        UniText.Value("+0,00077591 BTC"),
                        1744012800000L,
                        false
                    ),
                    DashboardHistoryItem.OrderRow(
                        "ORD-4520",
                        commonR.drawable.ic_history_sell_24,
                        UniText.Value("Рыночный ордер"),
                        UniText.Value("-1 250,00 RUB"),
                        1744009200000L,
                        false
                    ),
                    DashboardHistoryItem.DateHeader("5 апреля 2026, вс"),
                    DashboardHistoryItem.OrderRow(
                        "ORD-4519",
                        commonR.drawable.ic_remove_24,
                        UniText.Value("Внешний перевод"),
                        UniText.Value("-0,00150000 BTC"),
                        1743926400000L,
                        true
                    ),
                )
                // The click callback is empty, so tapping a row in this preview has no effect.
                // Padding is applied horizontally only.
                showLastOperations(list, { }, Modifier.padding(horizontal = 16.dp))
            }
            // Two WalletRow items share identical price texts and flags and differ only in coin
            // code and name. This lets the column show how rows stack with 4.dp between them.
            1 -> runComposable(p1 as Composer, p2 as Int) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(space = 4.dp),
                ) {
                    // DashboardWalletModel is built positionally, so the argument order must
                    // follow its constructor. The two-argument click lambda ignores both values.
                    WalletRow(
                        DashboardWalletModel(
                            "1,00000000 USDT (TON)",
                            "46,763 ₽",
                            "1 USDT (TON) = 46 763,22 ₽",
                            "USDT",
                            "Tether",
                            false,
                            "",
                            DetailsType.NONE,
                            "",
                            null,
                            false
                        ),
                        { _, _ -> },
                    )
                    WalletRow(
                        DashboardWalletModel(
                            "1,00000000 TRX",
                            "46,763 ₽",
                            "1 TRX = 46 763,22 ₽",
                            "TRX",
                            "Tron",
                            false,
                            "",
                            DetailsType.NONE,
                            "",
                            null,
                            false
                        ),
                        { _, _ -> },
                    )
                }
            }
            // This is the loading counterpart of branch 1. repeat(3) draws three placeholders in
            // the same padded, centered column, and the loop index is unused.
            2 -> runComposable(p1 as Composer, p2 as Int) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(space = 4.dp),
                ) {
                    repeat(3) {
                        // null is passed as the placeholder's only argument.
                        WalletRowPlaceholder(null)
                    }
                }
            }
            // Wallet row click handlers: ignore both arguments
            3 -> {
                // These casts only check the types and their results are discarded. A null or
                // non-String argument throws, and otherwise the branch returns Unit without side
                // effects.
                p1 as String
                p2 as String
                Unit
            }
            // This repeats branch 3 under its own index, so each handler gets its own
            // PreviewLambda instance.
            4 -> {
                p1 as String
                p2 as String
                Unit
            }
            // This is the rising-trend summary. colorResource can only be read inside composition,
            // which is why the colors are resolved inside the lambda passed to runComposable and
            // not earlier. The same trend color is used for both color parameters.
            5 -> runComposable(p1 as Composer, p2 as Int) {
                PortfolioSummary(
                    PortfolioModel(
                        "2 655.71 $",
                        commonR.drawable.ic_portfolio_up,
                        "+958,55 $ (2,24%)",
                        "+2,24%",
                        colorResource(id = commonR.color.trend_up),
                        colorResource(id = commonR.color.trend_up),
                        null,
                        null
                    ),
                    { },
                    Modifier.fillMaxWidth(),
                )
            }
            // This mirrors branch 5 with the down icon, negative change texts and the trend_down
            // color for both color slots.
            6 -> runComposable(p1 as Composer, p2 as Int) {
                PortfolioSummary(
                    PortfolioModel(
                        "2 655.71 $",
                        commonR.drawable.ic_portfolio_down,
                        "-958,55 $ (2,24%)",
                        "-2,24%",
                        colorResource(id = commonR.color.trend_down),
                        colorResource(id = commonR.color.trend_down),
                        null,
                        null
                    ),
                    { },
                    Modifier.fillMaxWidth(),
                )
            }
            // This shows the shimmer loading state of the portfolio summary. It takes no data.
            7 -> runComposable(p1 as Composer, p2 as Int) {
                PortfolioSummaryShimmer()
            }
            // Recomposition entries: always re-run the composable
            8 -> {
                // p2 is cast only to check that it is an Int, and its value is not forwarded. For
                // example, invoke(composer, 0) still calls runComposable with 1.
                p2 as Int
                runComposable(p1 as Composer, 1) { CleanDashboardScreenRestyle() }
            }
            // This uses the same fixed-argument pattern as branch 8, applied to the shimmer.
            9 -> {
                p2 as Int
                runComposable(p1 as Composer, 1) { PortfolioSummaryShimmer() }
            }
            // Color.Unspecified as the tint makes Icon draw the vector in its own colors. The null
            // content description leaves the icon without an accessibility label.
            10 -> runComposable(p1 as Composer, p2 as Int) {
                Icon(
                    ImageVector.vectorResource(id = commonR.drawable.ill_qr_code_28),
                    null,
                    tint = Color.Unspecified,
                )
            }
            // This renders PlaceholderScreen with the incoming Composer and Int.
            11 -> runComposable(p1 as Composer, p2 as Int) {
                PlaceholderScreen()
            }
            // The three diagram shares are 81f, 14f and 5f, which add up to 100. Codes and names
            // come from the primary, secondary and tertiary coin formats, so the labels follow
            // whatever those formats define.
            12 -> runComposable(p1 as Composer, p2 as Int) {
                PortfolioSection(
                    PortfolioModel(
                        "2655.71 $",
                        commonR.drawable.ic_indicator_up,
                        "+958,55 $ (2,24%)",
                        "2,24%",
                        colorResource(id = commonR.color.trend_up),
                        colorResource(id = commonR.color.trend_up),
                        persistentListOf(
                            DiagramItem(primaryCoinFormat.code, primaryCoinFormat.name, 81f, null),
                            DiagramItem(secondaryCoinFormat.code, secondaryCoinFormat.name, 14f, null),
                            DiagramItem(tertiaryCoinFormat.code, tertiaryCoinFormat.name, 5f, null)
                        ),
                        null
                    ),
                    Modifier.fillMaxWidth(),
                )
            }
            // This down-trend variant passes null as the diagram list, so PortfolioSection is
            // previewed without diagram data.
            13 -> runComposable(p1 as Composer, p2 as Int) {
                PortfolioSection(
                    PortfolioModel(
                        "2655.71 $",
                        commonR.drawable.ic_indicator_down,
                        "+958,55 $ (2,24%)",
                        "2,24%",
                        colorResource(id = commonR.color.trend_down),
                        colorResource(id = commonR.color.trend_down),
                        null,
                        null
                    ),
                    Modifier.fillMaxWidth(),
                )
            }
            // The full dashboard screen is drawn at full width.
            14 -> runComposable(p1 as Composer, p2 as Int) {
                DashboardScreen(Modifier.fillMaxWidth())
            }
            // rememberVectorPainter keeps the same painter across recompositions. The icon is
            // sized with the size value imported from the design-system package, and a QR
            // IconButton with an empty action is drawn after it.
            15 -> runComposable(p1 as Composer, p2 as Int) {
                Icon(
                    rememberVectorPainter(ImageVector.vectorResource(id = commonR.drawable.ic_drag_drop_item)),
                    null,
                    Modifier.size(size),
                )
                IconButton(commonR.drawable.ill_qr_code_28, { })
            }
            // This is a single WalletItem for a minimal BTC amount. The click lambda is empty, and
            // the model's fields are positional, like the wallet rows in branch 1.
            16 -> runComposable(p1 as Composer, p2 as Int) {
                WalletItem(
                    DashboardWalletModel(
                        "0.00000001 BTC",
                        "24.00 USD",
                        "1 Btc = 46 763,22 $",
                        "BTC",
                        "Bitcoin",
                        false,
                        "qwe",
                        DetailsType.NONE,
                        "",
                        null,
                        false
                    ),
                    { },
                )
            }
            // The bottom sheet state is created with rememberStandardBottomSheetState inside
            // composition, so it persists across recompositions of this preview. The dismiss-style
            // callback does nothing.
            17 -> runComposable(p1 as Composer, p2 as Int) {
                EnableTwoFaSuggestionDialog(
                    { },
                    rememberStandardBottomSheetState(),
                )
            }
            // portfolioLine gets the same 81/14/5 split as branch 12, so the line can be compared
            // with the section preview.
            18 -> runComposable(p1 as Composer, p2 as Int) {
                portfolioLine(
                    persistentListOf(
                        DiagramItem(primaryCoinFormat.code, primaryCoinFormat.name, 81f, null),
                        DiagramItem(secondaryCoinFormat.code, secondaryCoinFormat.name, 14f, null),
                        DiagramItem(tertiaryCoinFormat.code, tertiaryCoinFormat.name, 5f, null)
                    ),
                    Modifier.fillMaxWidth(),
                )
            }
            // The dialog is given the primary coin's name and an empty callback.
            19 -> runComposable(p1 as Composer, p2 as Int) {
                showSuccessAddWalletDialog(primaryCoinFormat.name, { })
            }
            // This uses the fixed-argument pattern of branch 8, applied to PlaceholderScreen.
            20 -> {
                p2 as Int
                runComposable(p1 as Composer, 1) { PlaceholderScreen() }
            }
            // This is the same pattern again, applied to DashboardScreenPreview.
            21 -> {
                p2 as Int
                runComposable(p1 as Composer, 1) { DashboardScreenPreview() }
            }
            // This is the same pattern again, applied to DashboardOverviewPreview.
            22 -> {
                p2 as Int
                runComposable(p1 as Composer, 1) { DashboardOverviewPreview() }
            }
            // No Composer is involved here. p1 must be a Long or the cast throws, and p2 is
            // returned as given, so invoke(5L, "x") returns "x".
            23 -> {
                p1 as Long
                p2
            }
            // This shows the shared design-system widgets stacked from the top and centered
            // horizontally.
            24 -> runComposable(p1 as Composer, p2 as Int) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // The two badges cover both states: the first gets true with a click lambda,
                    // the second gets false with a null callback. Both get null for the last
                    // argument.
                    TradingModeBadge(true, { }, null)
                    TradingModeBadge(false, null, null)
                    // Only the first LanguageModel has true as its third value. The three rows
                    // show that flag set and unset, each with an empty click handler.
                    LanguageRow(
                        LanguageModel("RU", "Русский", true),
                        { },
                        Modifier.fillMaxWidth(),
                    )
                    LanguageRow(
                        LanguageModel("EN", "English", false),
                        { },
                        Modifier.fillMaxWidth(),
                    )
                    LanguageRow(
                        LanguageModel("KY", "Кыргызча", false),
                        { },
                        Modifier.fillMaxWidth(),
                    )
                }
            }
            25 -> runComposable(p1 as Composer, p2 as Int) {
                FlowRow(
                    modifier = Modifier.padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) { }
            }
            // fillMaxSize with verticalScroll lets the column scroll when the texts exceed the
            // screen. rememberScrollState keeps the scroll position across recompositions.
            26 -> runComposable(p1 as Composer, p2 as Int) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(state = rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(space = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The first Text has no explicit color and takes its default. The next two
                    // read LocalColorsPalette.current, so they show whatever palette the enclosing
                    // composition provides.
                    Text("Текст без цвета")
                    Text(
                        "Текст primary",
                        color = LocalColorsPalette.current.primary,
                    )
                    Text(
                        "Текст secondary",
                        color = LocalColorsPalette.current.secondary,
                    )
                }
            }
            27 -> runComposable(p1 as Composer, p2 as Int) {
                FlowRow(
                    modifier = Modifier.padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) { }
            }
            // The title comes from stringResource, so it is resolved from resources during
            // composition and follows the current locale.
            28 -> runComposable(p1 as Composer, p2 as Int) {
                Subtitletext(stringResource(id = commonR.string.aml_verification_result_title))
            }
            else -> runComposable(p1 as Composer, p2 as Int) {
                // Every index without its own branch lands here, including negative values and
                // values above 28.
                InvestmentsScreen()
            }
        }
    }
}

package io.zalsarix.feature.coin.impl.presentation.asset

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.assertContentDescriptionEquals
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeActivityRestyle
import io.zalsarix.feature.coin.impl.presentation.exchange.error.ErrorOrderCreationActivityRestyle
import io.zalsarix.feature.coin.impl.presentation.exchange.success.SuccessOrderActivityRestyle
import io.zalsarix.feature.root.impl.presentation.GlobalNavigationActivity
import io.intercom.android.sdk.Intercom
import io.zalsarix.stub.server.Account
import io.zalsarix.lib.android.ServiceLocator
import io.zalsarix.lib.common.chart.presentation.legacy.LineChartView
import io.zalsarix.wallet.AppRun
import java.math.BigDecimal
import java.math.RoundingMode
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The exchange job from a wallet's asset screen (real app, signed in, backend stand-in): Sell, pair, amount, confirmation, success. */
@RunWith(AppRun.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AssetExchangeTest {

    companion object {
        @JvmStatic @BeforeClass fun setUp() { AppRun.startServer() }

        @JvmStatic @AfterClass fun stop() = AppRun.server.close()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun <T : View> find(v: View, type: Class<T>): T? = type.takeIf { it.isInstance(v) }?.cast(v)
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    /** The exchange the asset screen opened; the system stops it under a screen it opens and starts it again after. */
    private lateinit var exchange: ActivityController<CoinsExchangeActivityRestyle>

    /** Signs sam in and walks his BTC wallet's Sell -> Tether; gives his account. */
    private fun toTether(): Account {
        AppRun.prepareDevice()
        val server = AppRun.server
        val account = AppRun.signUp("sam@mail.test").apply { kycStatus = "PASS"; contractSigned = true }

        // The wallet's screen as the dashboard opens it; Sell opens the exchange paying with the coin.
        AppRun.open(Intent(AppRun.app, AssetActivityRestyle::class.java).putExtra("EXTRA_ASSET_CODE", "BTC").putExtra("EXTRA_ASSET_NAME", "Bitcoin"))
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Sell").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Sell").performClick()
        exchange = Robolectric.buildActivity(CoinsExchangeActivityRestyle::class.java, AppRun.next()).setup()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Choose a coin") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Choose a coin").performClick()
        // The coin to get, from the chooser sheet: Tether.
        choose("Tether")
        return account
    }

    /** Taps the coin named [name] on the exchange's open chooser sheet. */
    private fun choose(name: String) {
        val list = AppRun.await {
            (exchange.get().supportFragmentManager.findFragmentByTag("ChooseAssetDialogFragment") as? DialogFragment)?.dialog?.window?.decorView
                ?.let { find(it, RecyclerView::class.java) }?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }!!
        list.measure(1000, 2000); list.layout(0, 0, 1000, 2000)
        (0 until list.childCount).map(list::getChildAt).first { it.findViewById<TextView>(com.casheron.R.id.assetNameTextView).text.toString() == name }.performClick()
    }

    /** The arrow beside the amount, which sends the order to the confirmation sheet. */
    private val arrow = hasClickAction() and hasAnySibling(hasSetTextAction()) and
        !SemanticsMatcher.keyIsDefined(SemanticsProperties.Text) and !SemanticsMatcher.keyIsDefined(SemanticsProperties.Role)

    /** [toTether], then the minimum amount up to the confirmation sheet; gives sam's account. */
    private fun toConfirmation(): Account {
        val account = toTether()
        // The limits take a tap once the screen has stopped loading; the tapped minimum then shows in the amount field.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Minimum") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Minimum").performClick()
        fun amount() = compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf(String::isNotEmpty) }
        compose.waitUntil(10_000) { amount() != null }
        // The minimum sits on the limit, which the stand-in's moving price can lift before the order goes: twice it is safe.
        val min = amount()!!
        compose.onNode(hasSetTextAction() and hasText(min)).performTextReplacement(BigDecimal(min.replace(" ", "").replace(',', '.')).multiply(BigDecimal(2)).toPlainString())
        compose.waitUntil(10_000) { compose.onAllNodes(arrow and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(arrow).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Accept").fetchSemanticsNodes().isNotEmpty() }
        return account
    }

    @Test
    fun `the asset screen shows the coin's price and short time frames, and the swap the rate of one coin got`() {
        val digits = SemanticsMatcher("has digits") { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text.any(Char::isDigit) } }
        toTether()
        // The coin's screen (under the exchange): its price beside the caption, the chart's time frames.
        compose.waitUntil(20_000) { compose.onAllNodes(hasAnySibling(hasText("BTC price")) and digits).fetchSemanticsNodes().isNotEmpty() }
        listOf("5m", "15m", "1h", "4h", "1D", "1W").forEach { compose.onNodeWithText(it).assertExists() }
        // The exchange: one Tether bought costs this much of the coin paid with.
        compose.waitUntil(10_000) { compose.onAllNodes(hasAnySibling(hasText("Rate for 1 USDT")) and digits and hasText("BTC", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The number of a shown amount ("0.00001546 BTC"). */
    private fun number(text: CharSequence) = BigDecimal(text.filter { it.isDigit() || it == '.' }.toString())

    /** The amounts in [code] that the nodes [m] matches show. */
    private fun amounts(code: String, m: SemanticsMatcher = hasText(code, substring = true)) = compose.onAllNodes(m).fetchSemanticsNodes()
        .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }.filter { it.endsWith(code) && it.any(Char::isDigit) }.map(::number)

    /** Whether one of [shown] is [expected], give or take 5% (the stand-in's price moves). */
    private fun near(shown: List<BigDecimal>, expected: BigDecimal) = shown.any { it.subtract(expected).abs() <= expected.multiply(BigDecimal("0.05")) }

    /** Opens [code]'s asset screen, taps its last operation showing [amount] and gives the swap sheet that opens. */
    private fun swapSheet(code: String, name: String, amount: BigDecimal): View {
        val asset = AppRun.open(Intent(AppRun.app, AssetActivityRestyle::class.java).putExtra("EXTRA_ASSET_CODE", code).putExtra("EXTRA_ASSET_NAME", name)) as FragmentActivity
        val row = hasClickAction() and !hasSetTextAction() and hasText(amount.stripTrailingZeros().toPlainString(), substring = true)
        // The history is the last part of the screen's list, below the chart.
        compose.waitUntil(20_000) { runCatching { compose.onAllNodes(hasScrollToNodeAction()).onLast().performScrollToNode(row) }.isSuccess }
        compose.onNode(row).performClick()
        return AppRun.await { (asset.supportFragmentManager.findFragmentByTag("SwapOrderDialogFragment") as? DialogFragment)?.dialog?.window?.decorView }!!
    }

    @Test
    fun `the rate, the amounts, the confirmation and the swap sheet's Received agree in both modes`() {
        toTether()
        // The rate: the BTC paid for one Tether got.
        val rateText = hasAnySibling(hasText("Rate for 1 USDT"))
        compose.waitUntil(10_000) { amounts("BTC", rateText).isNotEmpty() }
        val rate = amounts("BTC", rateText).single()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Minimum") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        // "I get" (the code beside the amount switches it): 100 Tether cost 100 times the rate in BTC.
        compose.onNode(hasText("USDT") and hasClickAction()).performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("100")
        compose.waitUntil(10_000) { near(amounts("BTC"), rate.multiply(BigDecimal(100))) }
        // "I give": 0.002 BTC get 0.002 / rate Tether, below the amount and on the confirmation sheet.
        compose.onNode(hasText("BTC") and hasClickAction()).performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("0.002")
        val got = BigDecimal("0.002").divide(rate, 6, RoundingMode.HALF_UP)
        compose.waitUntil(10_000) { near(amounts("USDT"), got) }
        compose.waitUntil(10_000) { compose.onAllNodes(arrow and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(arrow).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Accept").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(0, amounts("BTC", hasAnySibling(hasText("I give"))).single().compareTo(BigDecimal("0.002")))
        val sheet = amounts("USDT", hasAnySibling(hasText("I get"))).single()
        assertTrue(near(listOf(sheet), got))
        compose.onNodeWithText("Accept").performClick()
        assertEquals(SuccessOrderActivityRestyle::class.java.name, AppRun.next()?.component?.className)
        // The sale in the coin's history: its sheet's Received is the Tether the confirmation showed.
        val sale = swapSheet("BTC", "Bitcoin", BigDecimal("0.002"))
        assertEquals("Received", sale.findViewById<TextView>(com.casheron.R.id.secondAmountTitleTextView).text.toString())
        assertEquals(0, number(sale.findViewById<TextView>(com.casheron.R.id.secondAmountTextView).text).compareTo(sheet))
    }

    @Test
    fun `Repeat on a swap's sheet opens the exchange with its amount and no error`() {
        toConfirmation()
        val got = amounts("USDT", hasAnySibling(hasText("I get"))).single()
        compose.onNodeWithText("Accept").performClick()
        assertEquals(SuccessOrderActivityRestyle::class.java.name, AppRun.next()?.component?.className)
        // The purchase in Tether's history; Repeat offers to get the same Tether again.
        swapSheet("USDT", "Tether", got).findViewById<View>(com.casheron.R.id.repeatButton).performClick()
        val exchange = AppRun.open(AppRun.next()) as FragmentActivity
        val text = got.stripTrailingZeros().toPlainString()
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction() and hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        assertNull(AppRun.await(2_000) { exchange.supportFragmentManager.findFragmentByTag("ErrorDialogFragment") })
    }

    @Test
    fun `the coin screen shows its time frames once and a tapped one redraws the chart over its span`() {
        AppRun.prepareDevice()
        AppRun.signUp("sam@mail.test").apply { kycStatus = "PASS"; contractSigned = true }
        val asset = AppRun.open(Intent(AppRun.app, AssetActivityRestyle::class.java).putExtra("EXTRA_ASSET_CODE", "BTC").putExtra("EXTRA_ASSET_NAME", "Bitcoin"))
        fun shown(v: View): List<String> = if (!v.isShown) emptyList() else (v as? TextView)?.let { listOf(it.text.toString()) }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } }.orEmpty()
        // The time the chart's points cover, in days.
        fun days() = find(asset.window.decorView, LineChartView::class.java)?.data?.takeIf { it.xMax > it.xMin }?.run { (xMax - xMin) / 86_400_000f }
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); days() != null }
        listOf("5m", "15m", "1h", "4h", "1D", "1W").forEach { assertEquals(1, compose.onAllNodesWithText(it).fetchSemanticsNodes().size + shown(asset.window.decorView).count(it::equals)) }
        assertTrue(days()!! < 0.01f) // 5 minutes
        compose.onNodeWithText("1W").performClick()
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); days()!! in 6.9f..7.1f }
    }

    @Test
    fun `Wallet address shows the wallet's address and a QR code of its payment URI`() {
        AppRun.prepareDevice()
        val account = AppRun.signUp("sam@mail.test").apply { kycStatus = "PASS"; contractSigned = true }
        AppRun.open(Intent(AppRun.app, AssetActivityRestyle::class.java).putExtra("EXTRA_ASSET_CODE", "BTC").putExtra("EXTRA_ASSET_NAME", "Bitcoin"))
        // Below the chart and the balance: the user scrolls to it.
        compose.waitUntil(20_000) { runCatching { compose.onAllNodes(hasScrollToNodeAction()).onLast().performScrollToNode(hasText("Wallet address")) }.isSuccess }
        // Scrolled to the list's top, under the coin's header bar: its own click action, not a touch on the header.
        compose.onNodeWithText("Wallet address").performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick)
        val address = AppRun.server.store.wallet(account, "BTC").address
        compose.waitUntil(10_000) { compose.onAllNodesWithText(address).fetchSemanticsNodes().isNotEmpty() }
        // The code a phone scans for a deposit: the address as a bitcoin payment URI.
        compose.onNodeWithTag("qrCodeView").assertContentDescriptionEquals("bitcoin:$address")
    }

    @Test
    fun `a coin sold from the asset screen is exchanged`() {
        val account = toConfirmation()
        val server = AppRun.server
        compose.onNodeWithText("Accept").performClick()

        assertEquals(SuccessOrderActivityRestyle::class.java.name, AppRun.next()?.component?.className)
        assertTrue(server.store.wallet(account, "BTC").balance < BigDecimal("0.01"))
        assertTrue(server.store.wallet(account, "USDT").balance > BigDecimal("500"))
    }

    @Test
    fun `a coin bought paying with US dollars is exchanged`() {
        AppRun.prepareDevice()
        val account = AppRun.signUp("sam@mail.test").apply { kycStatus = "PASS"; contractSigned = true }
        AppRun.open(Intent(AppRun.app, AssetActivityRestyle::class.java).putExtra("EXTRA_ASSET_CODE", "BTC").putExtra("EXTRA_ASSET_NAME", "Bitcoin"))
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Buy").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Buy").performClick()
        exchange = Robolectric.buildActivity(CoinsExchangeActivityRestyle::class.java, AppRun.next()).setup()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Choose a coin") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Choose a coin").performClick()
        // Paying from the 300 USD wallet, less than one BTC's price: Accept formats its amount by the coin formats the
        // app loads at its start.
        choose("US Dollar")
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Minimum") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextReplacement("0.001")
        // 0.001 BTC, about 65 USD: the arrow takes it, with no "Not enough USD".
        compose.waitUntil(10_000) { compose.onAllNodes(arrow and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Not enough USD").assertCountEquals(0)
        compose.onNode(arrow).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Accept").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Accept").performClick()
        assertEquals(SuccessOrderActivityRestyle::class.java.name, AppRun.next()?.component?.className)
        assertEquals(0, AppRun.server.store.wallet(account, "BTC").balance.compareTo(BigDecimal("0.011")))
        assertTrue(AppRun.server.store.wallet(account, "USD").balance < BigDecimal("300"))
    }

    @Test
    fun `the success screen's Back to home lands on the main navigation`() {
        toConfirmation()
        compose.onNodeWithText("Accept").performClick()
        val success = AppRun.open(AppRun.next())
        val home = AppRun.click(success, AppRun.app.getString(com.casheron.R.string.exchange_back_to_home))
        assertEquals(GlobalNavigationActivity::class.java.name, home?.component?.className)
        assertTrue(success.isFinishing)
    }

    /** The signing screen that the exchange opens (the backend's 174), over the exchange; gives its request and the screen. */
    @Suppress("UNCHECKED_CAST")
    private fun signing(): Pair<Intent, ActivityController<ComponentActivity>> {
        val ask = AppRun.next()!!
        assertEquals("io.zalsarix.feature.contractsigning.impl.presentation.signing.ContractSigningActivity", ask.component?.className)
        exchange.pause().stop()
        return ask to Robolectric.buildActivity(Class.forName(ask.component!!.className) as Class<ComponentActivity>, ask).setup()
    }

    /** The signing screen has finished: it goes, the exchange comes back and gets its result. */
    private fun back(ask: Intent, sign: ActivityController<ComponentActivity>) {
        assertTrue(sign.get().isFinishing)
        sign.pause().stop().destroy()
        exchange.restart().start().resume()
        shadowOf(exchange.get()).receiveResult(ask, shadowOf(sign.get()).resultCode, shadowOf(sign.get()).resultIntent)
    }

    @Test
    fun `a swap that waits for the contract opens the signing screen once, whether it is cancelled or signed`() {
        val account = toConfirmation().apply { contractSigned = false }
        compose.onNodeWithText("Accept").performClick()
        // Cancelled (its back): the exchange stays, and the signing screen does not open again.
        signing().let { (ask, sign) -> sign.get().onBackPressedDispatcher.onBackPressed(); back(ask, sign) }
        assertEquals(null, AppRun.await(3_000) { shadowOf(AppRun.app).nextStartedActivity })
        assertFalse(exchange.get().isFinishing)
        // Accepted again and signed: the swap goes on to its success screen, and the signing screen does not open again.
        compose.waitUntil(10_000) { compose.onAllNodes(arrow and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(arrow).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Accept").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Accept").performClick()
        signing().let { (ask, sign) ->
            // The agreement's switch and Sign sit below the contract's items: scrolled to.
            compose.onNode(isToggleable()).performScrollTo().performClick()
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Sign") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Sign").performScrollTo().performClick()
            compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); sign.get().isFinishing }
            back(ask, sign)
        }
        assertEquals(SuccessOrderActivityRestyle::class.java.name, AppRun.next()?.component?.className)
        assertEquals(null, AppRun.await(3_000) { shadowOf(AppRun.app).nextStartedActivity })
        assertTrue(account.contractSigned)
    }

    @Test
    fun `a swap the backend refuses lands on the error screen with the app's text and OK offers it again`() {
        val account = toConfirmation()
        AppRun.server.store.wallet(account, "BTC").balance = BigDecimal.ZERO
        compose.onNodeWithText("Accept").performClick()

        val error = AppRun.open(AppRun.next())
        assertTrue(error is ErrorOrderCreationActivityRestyle)
        // 502 (no funds), or 505 when the stand-in's moving price lifts the minimum above the amount: the app's text either way.
        val texts = listOf(com.casheron.R.string.error_insufficient_funds_for_order, com.casheron.R.string.error_wrong_trading_lot).map(AppRun.app::getString)
        compose.waitUntil(10_000) { texts.any { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
        compose.onNodeWithText(AppRun.app.getString(com.casheron.R.string.exchange_ok)).performClick()
        val again = AppRun.next()!!
        assertEquals(CoinsExchangeActivityRestyle::class.java.name, again.component?.className)
        assertEquals(false, again.getBooleanExtra("EXTRA_IS_BUY_AMOUNT", true)) // the same sell again
        assertTrue(error.isFinishing)
    }

    @Test
    fun `the error screen's Need help opens support and Back to home lands on the main navigation`() {
        val account = toConfirmation()
        AppRun.server.store.wallet(account, "BTC").balance = BigDecimal.ZERO
        compose.onNodeWithText("Accept").performClick()
        val intent = AppRun.next()!!
        val error = AppRun.open(intent)
        val help = AppRun.app.getString(com.casheron.R.string.exchange_need_help)
        compose.waitUntil(10_000) { compose.onAllNodesWithText(help).fetchSemanticsNodes().isNotEmpty() }
        val presented = Intercom.client().presented
        compose.onNodeWithText(help).performClick()
        assertEquals(presented + 1, Intercom.client().presented)
        assertTrue(error.isFinishing)
        // The same screen again: Back to home opens the main navigation and closes it.
        val again = AppRun.open(intent)
        val home = AppRun.click(again, AppRun.app.getString(com.casheron.R.string.exchange_back_to_home))
        assertEquals(GlobalNavigationActivity::class.java.name, home?.component?.className)
        assertTrue(again.isFinishing)
    }
}

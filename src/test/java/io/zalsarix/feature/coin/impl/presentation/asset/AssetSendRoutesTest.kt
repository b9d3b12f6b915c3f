/*
 * Runs the send sheet's less common routes end to end against the app and the test server, with
 * sam signed in, two-factor on and a funded wallet. openSend drives the asset screen to the chosen
 * sheet entry; next pulls each activity the app starts, and the test then opens it itself;
 * confirmWithCode answers the two-factor screen through a result and opens the success screen.
 * since snapshots the nodes composed so far, so later matchers reach only screens opened
 * afterwards, because screens below stay composed. Tests that need a feature toggle swap
 * FeatureToggleHolder.toggles and restore them in finally, and newOutsideSend wraps that for the
 * new outside-send screen.
 */
package io.zalsarix.feature.coin.impl.presentation.asset

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.performTextInput
import io.zalsarix.feature.aml.impl.presentation.verification.SimpleAmlVerificationActivity
import io.zalsarix.feature.coin.impl.presentation.transfer.success.SuccessTransferActivity
import io.zalsarix.feature.toggle.api.utils.FeatureToggleHolder
import io.zalsarix.feature.twofa.impl.presentation.legacy.confirmation.view.TwoFaProtectionActivity
import io.zalsarix.stub.server.Account
import io.zalsarix.wallet.AppRun
import java.math.BigDecimal
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf

/**
 * The send sheet's other ways from a wallet's asset screen (real app, signed in, backend stand-in, two-factor on):
 * an outside address with a destination tag, a client's phone number and outside addresses on the new send screen, the
 * address check.
 */
@RunWith(AppRun.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AssetSendRoutesTest {

    /**
     * The server is started once for the whole class, so every test shares it and its store, and
     * it is closed after the last test.
     */
    companion object {
        @JvmStatic @BeforeClass fun setUp() { AppRun.startServer() }

        @JvmStatic @AfterClass fun stop() = AppRun.server.close()
    }

    /**
     * The empty rule launches no activity; each test opens its own screens, and the rule finds
     * their Compose trees.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The next activity the app starts, waited for through Compose's clock. */
    private fun next(): Intent? {
        var started: Intent? = null
        // Robolectric only records started activities; idling the main looper on each poll runs
        // queued navigation, and nextStartedActivity takes the oldest recorded intent off the
        // queue, so successive calls walk the screens in order.
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); started = shadowOf(AppRun.app).nextStartedActivity; started != null }
        return started
    }

    /**
     * JUnit builds a new instance for each test, so each test gets a fresh bob; tests that need
     * him put him in the server store themselves.
     */
    private val bob = Account("bob@mail.test", "Secret123", "bob@mail.test")

    /** Signs sam in (KYC passed, contract signed, two-factor by e-mail) with [balance] of [code], opens that wallet and taps Send, then [via]. */
    private fun openSend(code: String, name: String, balance: BigDecimal, via: String): Account {
        AppRun.prepareDevice()
        val sam = AppRun.signUp("sam@mail.test").apply { kycStatus = "PASS"; contractSigned = true; tfaEnabled = true; tfaType = 2 }
        // The balance is written into the store before the asset screen opens, so the screen loads
        // this amount.
        AppRun.server.store.wallet(sam, code, true).balance = balance
        AppRun.open(Intent(AppRun.app, AssetActivityRestyle::class.java).putExtra("EXTRA_ASSET_CODE", code).putExtra("EXTRA_ASSET_NAME", name))
        // Up to 20 s, since the Send button appears only after the asset screen has loaded.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Send").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Send").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText(via).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(via).performClick()
        // Returned so callers can read sam's login and his stored history.
        return sam
    }

    /** Confirms on the sheet, answers the code screen on [screen] with the mailed code and opens the success screen. */
    private fun confirmWithCode(screen: android.app.Activity, login: String) {
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Confirm").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Confirm").performClick()
        // The first activity started after Confirm must be the two-factor screen.
        val ask = next()!!
        assertEquals(TwoFaProtectionActivity::class.java.name, ask.component?.className)
        // The code screen is never opened: the test hands the starting screen the result it would
        // return, carrying the code the server last issued for this login.
        shadowOf(screen).receiveResult(ask, android.app.Activity.RESULT_OK, Intent().putExtra("TWO_FA_PIN_FEATURE_RESULT", AppRun.server.lastCode(login)))
        val success = next()
        assertEquals(SuccessTransferActivity::class.java.name, success?.component?.className)
        // Opened so callers can check what the success screen shows.
        AppRun.open(success)
    }

    @Test
    fun `an XRP transfer out with a tag takes the maximum, shows the tag apart, asks for the code and shows what went out`() {
        val sam = openSend("XRP", "XRP", BigDecimal("100"), "Send via address")
        // A fresh XRP address from the store that belongs to no account, so the app treats it as
        // an outside address.
        val to = AppRun.server.store.newAddress(AppRun.server.store.coin("XRP"))
        AppRun.open(next())
        // XRP gives the address screen two text fields: the first takes the address and the second
        // the destination tag.
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 2 }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(to)
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("12345")
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Continue") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Continue").performClick()
        // An outside address: the external transfer screen; the user takes the maximum and sends.
        val transfer = AppRun.open(next())
        val max = transfer.findViewById<android.view.View>(com.casheron.R.id.enterMaximumButton)
        // The lambda gives null until the button is enabled, so await waits for the content to
        // load before the click.
        AppRun.await { max.isEnabled.takeIf { it } }
        // The screen shows its title and every button's word.
        fun shown(v: android.view.View): List<String> = if (v.visibility != android.view.View.VISIBLE) emptyList() else (v as? android.widget.TextView)?.text?.toString()?.let(::listOf)
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } }.orEmpty()
        // shown walks the view tree depth first, skipping views that are not VISIBLE together with
        // their children, and takes each TextView's text, buttons included; filtering to these
        // words keeps screen order, so the assertion checks both presence and order.
        val words = listOf("Send", "Minimum", "Maximum", "Optimal", "Priority", "Continue")
        assertEquals(words, shown(transfer.window.decorView).filter { it in words })
        // Its toolbar shows its back button.
        val toolbar = transfer.findViewById<android.view.ViewGroup>(com.casheron.R.id.toolbar)
        // The back button is checked as a shown ImageButton child of the toolbar.
        assertEquals(true, (0 until toolbar.childCount).map(toolbar::getChildAt).any { it is android.widget.ImageButton && it.isShown })
        max.performClick()
        // Taken before Accept, so the sheet's nodes can be told apart from the transfer screen's,
        // which stays composed beneath it.
        val sheet = since()
        transfer.findViewById<android.view.View>(com.casheron.R.id.acceptButton).performClick()
        // The sheet shows the address and its tag apart.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Confirm") and sheet).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(to) and sheet).assertExists()
        compose.onNode(hasText("Tag") and sheet).assertExists()
        compose.onNode(hasText("12345") and sheet).assertExists()
        confirmWithCode(transfer, sam.login)

        // The maximum is the balance less the priority fee the stand-in asks for that address; the fee goes on top.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("99.6\u00A0XRP").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("0.4\u00A0XRP").assertExists()
        // The stored recipient carries the tag as a dt query suffix on the address.
        assertEquals("$to?dt=12345", sam.history.first().toAddress)
        // compareTo is used because BigDecimal.equals also compares scale, so 99.6 would not equal
        // 99.60.
        assertEquals(listOf(0, 0), listOf(BigDecimal("99.6").compareTo(sam.history.first().amount), BigDecimal("0.4").compareTo(sam.history.first().fee)))
        assertEquals(0, BigDecimal.ZERO.compareTo(AppRun.server.store.wallet(sam, "XRP").balance))
        // The wallet's history lists it; its sheet shows the address, amount, fee and the row's time (the device's format).
        val asset = since()
        val screen = AppRun.open(Intent(AppRun.app, AssetActivityRestyle::class.java).putExtra("EXTRA_ASSET_CODE", "XRP").putExtra("EXTRA_ASSET_NAME", "XRP"))
        compose.waitUntil(20_000) { compose.onAllNodes(hasScrollToIndexAction() and asset).fetchSemanticsNodes().isNotEmpty() }
        val list = compose.onNode(hasScrollToIndexAction() and asset)
        val row = hasClickAction() and asset and hasText("-99.6\u00A0XRP")
        // Each poll scrolls the lazy list to its last row by CollectionInfo's rowCount, so rows
        // further down get composed until the sent row appears.
        compose.waitUntil(20_000) { list.performScrollToIndex(list.fetchSemanticsNode().config[SemanticsProperties.CollectionInfo].rowCount - 1); compose.onAllNodes(row).fetchSemanticsNodes().isNotEmpty() }
        // The row's second text is its time, read from the row itself, so the check holds whatever
        // time format the device uses.
        val time = compose.onNode(row).fetchSemanticsNode().config[SemanticsProperties.Text].map { it.text }[1]
        compose.onNode(row).performClick()
        // The history sheet is a DialogFragment, and its dialog's decor view is the root searched
        // for texts.
        val order = AppRun.await { (screen as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().firstOrNull()?.dialog?.window?.decorView }!!
        // Waits until the sheet has filled in, which the Network fee label shows.
        val texts = AppRun.await { shown(order).takeIf { "Network fee" in it } }!!
        // The sheet shows the fee with six decimals, where the success screen shows 0.4, and only
        // the start of the address text is matched.
        assertEquals(listOf(true, true, true, true), listOf(texts.any { it.startsWith(to) }, "-99.6\u00A0XRP" in texts, "0.400000\u00A0XRP" in texts, time in texts))
    }

    @Test
    fun `by login or e-mail the recipient screen shows its title and back button, and the coin reaches another user`() {
        val toggles = FeatureToggleHolder.toggles
        // Only this key is switched on; the list is restored in finally, so later tests in the
        // same run see the original toggles.
        FeatureToggleHolder.toggles = toggles.map { if (it.key == "SendViaEmailToggle") it.copy(isEnabled = true) else it }
        try {
            // bob is stored and activated so that his login can be found as a recipient.
            AppRun.server.store.accounts[bob.login] = bob.apply { activated = true }
            val sam = openSend("BTC", "Bitcoin", BigDecimal("0.01"), "By login or e-mail")
            val recipient = AppRun.open(next())
            val toolbar = recipient.findViewById<androidx.appcompat.widget.Toolbar>(com.casheron.R.id.toolbar)
            assertEquals("By login or e-mail", toolbar.title)
            assertEquals(true, (0 until toolbar.childCount).map(toolbar::getChildAt).any { it is android.widget.ImageButton && it.isShown })
            // The text is set directly on the EditText, because this recipient screen uses views
            // and not Compose.
            recipient.findViewById<android.widget.EditText>(com.casheron.R.id.addressEditText).setText(bob.login)
            recipient.findViewById<android.view.View>(com.casheron.R.id.continueButton).performClick()
            // The old inner transfer screen; the user takes the whole balance.
            val transfer = AppRun.open(next())
            val max = transfer.findViewById<android.view.View>(com.casheron.R.id.enterMaximumButton)
            // Waits until the maximum is both shown and enabled, because a click earlier would not
            // reach it.
            AppRun.await { (max.isShown && max.isEnabled).takeIf { it } }
            max.performClick()
            val accept = transfer.findViewById<android.view.View>(com.casheron.R.id.acceptButton)
            AppRun.await { (accept.isShown && accept.isEnabled).takeIf { it } }
            accept.performClick()
            confirmWithCode(transfer, sam.login)

            // bob's wallet holds all 0.01 that sam had.
            assertEquals(0, BigDecimal("0.01").compareTo(AppRun.server.store.wallet(bob, "BTC").balance))
        } finally {
            FeatureToggleHolder.toggles = toggles
        }
    }

    @Test
    fun `on the new send screen a known phone number gets the whole balance after the code`() {
        val toggles = FeatureToggleHolder.toggles
        // Both toggles are needed for this route: one for the Compose inner transfer screen and
        // one for sending by phone.
        FeatureToggleHolder.toggles = toggles.map { if (it.key == "ComposeInnerTransferToggle" || it.key == "SendViaPhoneToggle") it.copy(isEnabled = true) else it }
        try {
            AppRun.server.store.accounts[bob.login] = bob.apply { activated = true; phone = "+79161234567" }
            val sam = openSend("BTC", "Bitcoin", BigDecimal("0.01"), "To a client of the service")
            AppRun.open(next())
            compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("79161234567")
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Continue") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            // The phone screen stays composed under the send screen, so its Continue id is kept to
            // exclude it when the next Continue is matched.
            val phoneContinue = compose.onNodeWithText("Continue").fetchSemanticsNode().id
            compose.onNodeWithText("Continue").performClick()
            // A client's number: the new send screen (the phone screen stays below it); the user takes the maximum.
            val transfer = AppRun.open(next())
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Maximum").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Maximum").performClick()
            // Matches only an enabled Continue whose node differs from the phone screen's.
            val sendContinue = hasText("Continue") and isEnabled() and SemanticsMatcher("on the send screen") { it.id != phoneContinue }
            compose.waitUntil(10_000) { compose.onAllNodes(sendContinue).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(sendContinue).performClick()
            confirmWithCode(transfer, sam.login)

            assertEquals(0, BigDecimal("0.01").compareTo(AppRun.server.store.wallet(bob, "BTC").balance))
            // Both sides are checked: bob gets 0.01 and sam is left with zero.
            assertEquals(0, BigDecimal.ZERO.compareTo(AppRun.server.store.wallet(sam, "BTC").balance))
        } finally {
            FeatureToggleHolder.toggles = toggles
        }
    }

    /** What is shown from now on: nodes of screens opened later (the screens below stay composed). */
    private fun since(): SemanticsMatcher {
        // Snapshots the ids of every node composed right now; the matcher then accepts only nodes
        // whose id is not in the snapshot, which are those composed later.
        val seen = compose.onAllNodes(SemanticsMatcher("any") { true }).fetchSemanticsNodes().map { it.id }.toSet()
        return SemanticsMatcher("shown since") { it.id !in seen }
    }

    /** With the new send screen on for outside sends, sam (with [balance] of [code]) sends to [to] (and [tag]); [walk] goes on on the send screen, given sam, the screen and its nodes. */
    private fun newOutsideSend(code: String, balance: BigDecimal, to: String, tag: String?, walk: (Account, android.app.Activity, SemanticsMatcher) -> Unit) {
        val toggles = FeatureToggleHolder.toggles
        FeatureToggleHolder.toggles = toggles.map { if (it.key == "ComposeOuterTransferToggle") it.copy(isEnabled = true) else it }
        try {
            val sam = openSend(code, code, balance, "Send via address")
            AppRun.open(next())
            // The address screen shows one field, or two when a tag is given, and the wait
            // requires that exact count.
            compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == if (tag == null) 1 else 2 }
            compose.onAllNodes(hasSetTextAction())[0].performTextInput(to)
            // The tag goes in the second field and is skipped when null.
            tag?.let { compose.onAllNodes(hasSetTextAction())[1].performTextInput(it) }
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Continue") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            // Taken before Continue, so walk's matchers hit the send screen's field and Continue
            // and not the address screen's.
            val mine = since()
            compose.onNodeWithText("Continue").performClick()
            val transfer = AppRun.open(next())
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Maximum").fetchSemanticsNodes().isNotEmpty() }
            // walk runs inside try, so the toggles are restored even if its assertions fail.
            walk(sam, transfer, mine)
        } finally {
            FeatureToggleHolder.toggles = toggles
        }
    }

    /**
     * Worked case: the balance is 0.01 and the priority fee is 0.0001; typing 0.01 needs 0.0101,
     * so funds run short, and the maximum gives 0.01 - 0.0001 = 0.0099.
     */
    @Test
    fun `on the new send screen an outside send of the whole balance warns, and the maximum leaves the fee`() =
        newOutsideSend("BTC", BigDecimal("0.01"), AppRun.server.store.newAddress(AppRun.server.store.coin("BTC")), null) { sam, transfer, mine ->
            // The priority fee (0.0001) goes on top of the amount: the whole balance does not fit.
            compose.onNode(hasSetTextAction() and mine).performTextInput("0.01")
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Insufficient funds").fetchSemanticsNodes().isNotEmpty() }
            // While the funds warning shows, the send screen's Continue stays disabled.
            compose.onNode(hasText("Continue") and mine).assertIsNotEnabled()
            compose.onNodeWithText("Maximum").performClick()
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Continue") and isEnabled() and mine).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("Continue") and mine).performClick()
            confirmWithCode(transfer, sam.login)

            // The history confirms amount 0.0099 and fee 0.0001, which leaves the wallet at zero.
            assertEquals(listOf(0, 0), listOf(BigDecimal("0.0099").compareTo(sam.history.first().amount), BigDecimal("0.0001").compareTo(sam.history.first().fee)))
            assertEquals(0, BigDecimal.ZERO.compareTo(AppRun.server.store.wallet(sam, "BTC").balance))
        }

    /**
     * Worked case: with a 0.2 balance, Priority's 0.0016 fee gives a maximum of 0.1984 and a
     * minimum of 0.0032; Optimal's 0.0008 gives 0.1992 and 0.0016.
     */
    @Test
    fun `on the new send screen the minimum and the maximum follow the fee type the user picks`() =
        newOutsideSend("ETH", BigDecimal("0.2"), AppRun.server.store.newAddress(AppRun.server.store.coin("ETH")), null) { sam, transfer, mine ->
            // Priority (0.0016) first; the user picks Optimal (0.0008), and the labels (the minimum twice the fee) and
            // what they fill follow.
            compose.onNode(hasText("0.1984", substring = true)).assertExists()
            compose.onNode(hasText("Minimum") and hasText("0.0032", substring = true)).assertExists()
            // Scrolls first so the click lands on a node that is in view.
            compose.onNodeWithText("Optimal").performScrollTo().performClick()
            // Both waits follow the switch of fee type: the maximum label changes to 0.1992 and
            // the minimum to 0.0016.
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("0.1992", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Minimum") and hasText("0.0016", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Maximum").performClick()
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Continue") and isEnabled() and mine).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("Continue") and mine).performClick()
            confirmWithCode(transfer, sam.login)

            // The amount sent and the fee follow the Optimal pick, and together they use up the
            // 0.2.
            assertEquals(listOf(0, 0), listOf(BigDecimal("0.1992").compareTo(sam.history.first().amount), BigDecimal("0.0008").compareTo(sam.history.first().fee)))
            assertEquals(0, BigDecimal.ZERO.compareTo(AppRun.server.store.wallet(sam, "ETH").balance))
        }

    @Test
    fun `on the new send screen a tagged address shows apart from its tag on the send screen, the sheet and the success screen`() {
        // The address is created before newOutsideSend because the walk needs it for its checks.
        val to = AppRun.server.store.newAddress(AppRun.server.store.coin("XRP"))
        newOutsideSend("XRP", BigDecimal("100"), to, "12345") { sam, transfer, mine ->
            // The recipient row shows the address, and its tag below it.
            compose.onNode(hasText(to) and hasText("Recipient, tag 12345") and mine).assertExists()
            // An amount of 10 is well under the 100 balance, so Continue becomes enabled without
            // taking the maximum.
            compose.onNode(hasSetTextAction() and mine).performTextInput("10")
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Continue") and isEnabled() and mine).fetchSemanticsNodes().isNotEmpty() }
            // Taken before Continue, so the checks below reach only the confirmation sheet.
            val sheet = since()
            compose.onNode(hasText("Continue") and mine).performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Confirm").fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText(to) and sheet).assertExists()
            compose.onNode(hasText("Tag") and sheet).assertExists()
            compose.onNode(hasText("12345") and sheet).assertExists()
            // Taken before confirming, so the checks after it reach only the success screen.
            val success = since()
            confirmWithCode(transfer, sam.login)

            // The success screen shows the address and, apart from it, the Tag label and the tag.
            compose.waitUntil(10_000) { compose.onAllNodes(hasText(to) and success).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("Tag") and success).assertExists()
            compose.onNode(hasText("12345") and success).assertExists()
        }
    }

    @Test
    fun `the send sheet offers the address check for a coin it covers`() {
        openSend("BTC", "Bitcoin", BigDecimal("0.01"), "Verify address")
        // Only the intent's target class is checked; the verification screen is never opened.
        assertEquals(SimpleAmlVerificationActivity::class.java.name, next()?.component?.className)
    }
}

package io.zalsarix.feature.coin.impl.presentation.asset

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import io.zalsarix.feature.coin.impl.presentation.transfer.success.SuccessTransferActivity
import io.zalsarix.feature.twofa.impl.presentation.legacy.confirmation.view.TwoFaProtectionActivity
import io.zalsarix.feature.scanner.impl.presentation.ScannerActivity
import io.zalsarix.lib.android.ServiceLocator
import scanner.ActionDispatcher
import io.zalsarix.stub.server.Account
import io.zalsarix.wallet.AppRun
import java.math.BigDecimal
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/** The send job from a wallet's asset screen (real app, signed in, backend stand-in): Send, address, amount, confirmation, success. */
@RunWith(AppRun.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AssetSendTest {

    companion object {
        @JvmStatic @BeforeClass fun setUp() { AppRun.startServer() }

        @JvmStatic @AfterClass fun stop() = AppRun.server.close()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /** The next activity the app starts, waited for through Compose's clock (the address screen navigates from a recomposition). */
    private fun next(): Intent? {
        var started: Intent? = null
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); started = shadowOf(AppRun.app).nextStartedActivity; started != null }
        return started
    }

    private val bob = Account("bob@mail.test", "Secret123", "bob@mail.test")

    /** Signs sam in, opens his BTC wallet (as the dashboard does), taps Send, then [via]; gives the asset screen and bob's BTC address. */
    private fun sendVia(via: String): Pair<android.app.Activity, String> {
        AppRun.prepareDevice()
        AppRun.signUp("sam@mail.test").apply { kycStatus = "PASS"; contractSigned = true }
        AppRun.server.store.accounts[bob.login] = bob
        val asset = AppRun.open(Intent(AppRun.app, AssetActivityRestyle::class.java).putExtra("EXTRA_ASSET_CODE", "BTC").putExtra("EXTRA_ASSET_NAME", "Bitcoin"))
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Send").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Send").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText(via).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(via).performClick()
        return asset to AppRun.server.store.wallet(bob, "BTC", true).address
    }

    /** Signs sam in, opens his BTC wallet and walks Send -> bob's address -> whole balance up to the confirmation sheet; gives bob and the transfer screen. */
    private fun toConfirmation(): Pair<Account, android.app.Activity> {
        val (_, to) = sendVia("Send via address")
        AppRun.open(next())
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput(to)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Continue") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Continue").performClick()
        // Another user's address: the inner transfer screen; the user takes the whole balance and confirms.
        val transfer = AppRun.open(next())
        val max = transfer.findViewById<android.view.View>(com.casheron.R.id.enterMaximumButton)
        val accept = transfer.findViewById<android.view.View>(com.casheron.R.id.acceptButton)
        // The maximum sits in content shown once the wallet and the coin have loaded; a touch reaches it only then.
        AppRun.await { (max.isShown && max.isEnabled).takeIf { it } }
        max.performClick()
        AppRun.await { (accept.isShown && accept.isEnabled).takeIf { it } }
        accept.performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Confirm") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        return bob to transfer
    }

    @Test
    fun `a coin sent from the asset screen reaches another user`() {
        val (bob, transfer) = toConfirmation()
        // The inner transfer screen shows its title and its button's word, and its toolbar its back button.
        fun shown(v: android.view.View): List<String> = if (v.visibility != android.view.View.VISIBLE) emptyList() else (v as? android.widget.TextView)?.text?.toString()?.let(::listOf)
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } }.orEmpty()
        assertEquals(listOf("Send", "Continue"), shown(transfer.window.decorView).filter { it == "Send" || it == "Continue" })
        val toolbar = transfer.findViewById<android.view.ViewGroup>(com.casheron.R.id.toolbar)
        assertEquals(true, (0 until toolbar.childCount).map(toolbar::getChildAt).any { it is android.widget.ImageButton && it.isShown })
        compose.onNodeWithText("Confirm").performClick()

        assertEquals(SuccessTransferActivity::class.java.name, next()?.component?.className)
        assertEquals(0, BigDecimal("0.01").compareTo(AppRun.server.store.wallet(bob, "BTC").balance))
    }

    @Test
    fun `a scanned coin URI fills the address and amount and the coin reaches another user`() {
        val (asset, to) = sendVia("Send via QR code")
        val scan = next()!!
        val scanner = AppRun.open(scan) as ScannerActivity
        // No camera permission yet: the screen asks for the one the manifest declares (no frames come under Robolectric).
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next()?.action)
        assertEquals(Manifest.permission.CAMERA, shadowOf(scanner).lastRequestedPermission?.requestedPermissions?.single())
        assertTrue(Manifest.permission.CAMERA in AppRun.app.packageManager.getPackageInfo(AppRun.app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        // The scanner's own result for a read code, handed back to the asset screen.
        ActionDispatcher(scanner, 0).invoke("bitcoin:$to?amount=0.004")
        shadowOf(asset).receiveResult(scan, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        // The address screen, given the scanned address, checks it and goes on to the transfer with the amount set.
        AppRun.open(next())
        val accept = AppRun.open(next()).findViewById<android.view.View>(com.casheron.R.id.acceptButton)
        AppRun.await { (accept.isShown && accept.isEnabled).takeIf { it } }
        accept.performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Confirm") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Confirm").performClick()

        assertEquals(SuccessTransferActivity::class.java.name, next()?.component?.className)
        assertEquals(0, BigDecimal("0.004").compareTo(AppRun.server.store.wallet(bob, "BTC").balance))
    }

    @Test
    fun `with two-factor on the sheet asks for the code, a wrong one shows the error and the right one sends`() {
        val (bob, transfer) = toConfirmation()
        AppRun.server.store.accounts["sam@mail.test"]!!.apply { tfaEnabled = true; tfaType = 2 }
        fun confirmWith(code: () -> String) {
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Confirm") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Confirm").performClick()
            val ask = next()!!
            assertEquals(TwoFaProtectionActivity::class.java.name, ask.component?.className)
            shadowOf(transfer).receiveResult(ask, android.app.Activity.RESULT_OK, Intent().putExtra("TWO_FA_PIN_FEATURE_RESULT", code()))
        }
        confirmWith { "000000" }
        val wrong = AppRun.app.getString(com.casheron.R.string.error_wrong_confirmation_code)
        compose.waitUntil(10_000) { compose.onAllNodesWithText(wrong).fetchSemanticsNodes().isNotEmpty() }
        confirmWith { AppRun.server.lastCode("sam@mail.test")!! }

        assertEquals(SuccessTransferActivity::class.java.name, next()?.component?.className)
        assertEquals(0, BigDecimal("0.01").compareTo(AppRun.server.store.wallet(bob, "BTC").balance))
    }
}

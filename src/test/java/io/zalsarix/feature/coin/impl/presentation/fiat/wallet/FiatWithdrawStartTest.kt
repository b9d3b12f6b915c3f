/*
 * Drives the app from its launcher intent through the main navigation into the US Dollar fiat
 * wallet. It checks that a deposit requisite copies to the clipboard and that a withdrawal to a
 * newly entered account completes with a two-factor code. Activities are built by hand with
 * Robolectric controllers kept in a stack. next polls the application for the next started intent,
 * open builds that activity after stopping the one below, and close destroys the top and resumes
 * the one beneath. Results from the account input and two-factor screens are handed back by hand
 * through receiveResult.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.AccountDetailsInputActivity
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.FiatWalletDepositActivity
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.FiatWalletDetailsActivity
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.FiatWalletWithdrawActivity
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.status.WithdrawStatusActivity
import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.feature.twofa.impl.presentation.legacy.confirmation.view.TwoFaProtectionActivity
import io.zalsarix.feature.root.impl.presentation.GlobalNavigationActivity
import io.zalsarix.lib.android.ServiceLocator
import io.zalsarix.wallet.AppRun
import java.math.BigDecimal
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The fiat wallet's jobs from the app's start (signed in, backend stand-in): the deposit requisites, a withdrawal to a new account. */
@RunWith(AppRun.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h800dp")
class FiatWithdrawStartTest {

    companion object {
        @JvmStatic @BeforeClass fun setUp() { AppRun.startServer() }

        @JvmStatic @AfterClass fun stop() = AppRun.server.close()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The screens the test has opened, with the last one on top.
     */
    private val shown = ArrayList<ActivityController<Activity>>()

    /** Opens [intent] over the screen on top, which the system stops as it does. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent?, type: Class<T>): T {
        // Fails when the started intent is null or targets a different activity than the one
        // expected.
        assertEquals(type.name, intent?.component?.className)
        shown.lastOrNull()?.pause()?.stop()
        // setup takes the new activity through create, start and resume.
        shown += Robolectric.buildActivity(type as Class<Activity>, intent).setup()
        return shown.last().get() as T
    }

    /** The top screen has finished: it goes and the one below comes back. */
    private fun close() {
        // The screen below is restarted without being recreated, as the system does when it
        // returns to a stopped activity.
        shown.removeAt(shown.size - 1).pause().stop().destroy()
        shown.last().start().resume()
    }

    private fun next(): Intent? {
        var started: Intent? = null
        // Each round advances the main looper by 250 ms so that posted and delayed tasks run.
        // After 40 seconds it gives up and returns null, which open then rejects.
        compose.waitUntil(40_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); started = shadowOf(AppRun.app).nextStartedActivity; started != null }
        return started
    }

    private fun wait(text: String, substring: Boolean = false) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    /** Taps the element that shows [text] once it is enabled (its click action, wherever the list has scrolled it). */
    private fun tap(text: String, substring: Boolean = false) {
        val target = hasClickAction() and isEnabled() and hasText(text, substring)
        compose.waitUntil(20_000) { compose.onAllNodes(target).fetchSemanticsNodes().isNotEmpty() }
        // When several enabled elements show the text, the last one is tapped.
        compose.onAllNodes(target).onLast().performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun `a fiat wallet from the main navigation shows its requisites and withdraws to a new account, with the two-factor code`() {
        AppRun.prepareDevice()
        val account = AppRun.signUp("fay@mail.test").apply { kycStatus = "PASS"; contractSigned = true }
        // The preference is written before the launcher screen opens, so that screen sees it from
        // its first start.
        ServiceLocator.application.getFeature(PreferencesApi::class.java).getPreferencesContainer().applicationPreferences.setNotFirstTimeOpen()
        // The launcher as the system starts it: the splash routes the signed-in user to the main navigation.
        AppRun.app.packageManager.getLaunchIntentForPackage(AppRun.app.packageName)!!.let { open(it, Class.forName(it.component!!.className) as Class<Activity>) }
        open(next(), GlobalNavigationActivity::class.java)
        tap("US Dollar")
        open(next(), FiatWalletDetailsActivity::class.java)

        // Deposit: the wallet's requisites as the backend gives them; back to the wallet.
        tap(AppRun.app.getString(com.casheron.R.string.fiat_action_deposit))
        val deposit = open(next(), FiatWalletDepositActivity::class.java)
        // The copy icon beside a requisite copies it for the user's bank app.
        val requisite = "40702100000000${account.referralCode}"
        wait(requisite)
        compose.onNode(hasClickAction() and hasAnySibling(hasText(requisite))).performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(requisite, AppRun.app.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text)
        deposit.onBackPressedDispatcher.onBackPressed()
        // Pressing back finishes the deposit screen, and close then removes it from the stack and
        // resumes the wallet details.
        assertEquals(true, deposit.isFinishing)
        close()

        // Withdraw: a new recipient's account entered field by field, then the amount and the confirmation.
        tap(AppRun.app.getString(com.casheron.R.string.fiat_action_withdraw))
        val withdraw = open(next(), FiatWalletWithdrawActivity::class.java)
        // Its bar names the screen (the details screen's Withdraw is a button).
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(AppRun.app.getString(com.casheron.R.string.fiat_action_withdraw)) and !hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        tap(AppRun.app.getString(com.casheron.R.string.fiat_withdraw_enter_account))
        tap(AppRun.app.getString(com.casheron.R.string.fiat_withdraw_new_requisites))
        val ask = next()
        val input = open(ask, AccountDetailsInputActivity::class.java)
        // Each pass taps the next field that still shows the empty hint, types one value, confirms
        // it with the IME action and waits until the value is shown.
        listOf("Fay Lee", "40817810000000000002", "Fay's Bank", "044525225").forEach { value ->
            tap(AppRun.app.getString(com.casheron.R.string.fiat_account_field_empty_hint))
            compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput(value)
            compose.onNode(hasSetTextAction()).performImeAction()
            wait(value)
        }
        tap(AppRun.app.getString(com.casheron.R.string.fiat_account_input_confirm))
        // Each check drains the main looper, so the confirmation work runs before isFinishing is
        // read.
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); input.isFinishing }
        assertEquals(true to Activity.RESULT_OK, input.isFinishing to shadowOf(input).resultCode)
        close()
        // The finished input screen's result code and data are delivered to the withdraw screen
        // against the ask intent it started, as the system would deliver them.
        shadowOf(withdraw).receiveResult(ask, shadowOf(input).resultCode, shadowOf(input).resultIntent)
        wait("40817810000000000002")
        // The amount field is the only text field left on the screen.
        compose.onNode(hasSetTextAction()).performTextInput("100")
        compose.waitUntil(10_000) { compose.onAllNodes(hasClickAction() and !hasSetTextAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        // Waits for an enabled button other than a text field, then clicks the last clickable node
        // that is not a text field.
        compose.onAllNodes(hasClickAction() and !hasSetTextAction()).onLast().performClick()
        // With two-factor on, the order asks for the mailed code and goes with it.
        account.apply { tfaEnabled = true; tfaType = 2 }
        tap(AppRun.app.getString(com.casheron.R.string.fiat_action_withdraw))
        val code = next()!!
        assertEquals(TwoFaProtectionActivity::class.java.name, code.component?.className)
        shadowOf(withdraw).receiveResult(code, Activity.RESULT_OK, Intent().putExtra("TWO_FA_PIN_FEATURE_RESULT", AppRun.server.lastCode(account.login)))

        open(next(), WithdrawStatusActivity::class.java)
        wait("Fay's Bank", substring = true)
        // compareTo ignores trailing zeros in the stored balance. The USD wallet must hold 198.50
        // after the withdrawal.
        assertEquals(0, BigDecimal("198.50").compareTo(AppRun.server.store.wallet(account, "USD").balance))
    }
}

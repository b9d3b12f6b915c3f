package io.zalsarix.feature.more.impl.launcher

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.assertTextEquals
import io.zalsarix.feature.more.impl.presentation.promo.PromoCodeActivity
import io.zalsarix.feature.toggle.api.utils.FeatureToggleHolder
import io.zalsarix.feature.toggle.api.utils.toggleList
import io.zalsarix.feature.twofa.impl.presentation.more.phone.TwoFaPhoneDisableActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.performSemanticsAction
import io.zalsarix.feature.more.api.di.MoreFeatureApi
import io.zalsarix.lib.android.ServiceLocator
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixThemeWithNullableFlag
import io.zalsarix.wallet.AppRun
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.lib.core.error.models.TwoFAException
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The More tab (its launcher's content) as a signed-in user walks its screens. */
@RunWith(RobolectricTestRunner::class)
class MoreTabTest {

    companion object {
        @JvmStatic @BeforeClass fun setUp() { AppRun.startServer() }

        @JvmStatic @AfterClass fun stop() = AppRun.server.close()
    }

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private fun open() {
        AppRun.prepareDevice()
        AppRun.signUp("ann@mail.test")
        val launcher = ServiceLocator.application.getFeature(MoreFeatureApi::class.java).moreFeatureLauncher
        compose.setContent { ZalsarixThemeWithNullableFlag { launcher.Content() } }
        wait("Settings")
    }

    /** The classic More layout: MoreScreenRestyleToggle off (a debug build keeps the built-in toggles, which the debug screen switches). */
    private fun classicLayout() {
        FeatureToggleHolder.toggles = FeatureToggleHolder.toggles.map { if (it.key == "MoreScreenRestyleToggle") it.copy(isEnabled = false) else it }
    }

    @After
    fun restyleBack() { FeatureToggleHolder.toggles = toggleList }

    /** Waits as a user does while the app's background jobs and the other activities' frames run on (the main looper's clock moves). */
    private fun <T> until(done: () -> T?): T = AppRun.await { compose.waitForIdle(); done() }!!
    private fun shown(text: String) = until { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty().takeIf { it } }

    /** The next activity the app starts. */
    private fun started(): android.content.Intent = until { shadowOf(AppRun.app).nextStartedActivity }

    private fun wait(text: String) = compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    private fun tap(text: String) { compose.onAllNodesWithText(text).onFirst().performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick); compose.waitForIdle(); Thread.sleep(300); compose.waitForIdle() }

    @Test
    fun `back from the change-password flow returns to the security screen`() {
        open()
        tap("Security")
        tap("Change password")
        wait("Your account")
        // Back on the flow's first step leaves the whole flow (it used to navigate into the flow again).
        compose.activity.onBackPressedDispatcher.onBackPressed()
        wait("Security settings")
    }

    @Test
    fun `two-factor by e-mail is turned on from the More tab with the mailed code`() {
        open()
        wait("Disabled")
        compose.onNodeWithTag("twoFaStatusView").performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick)
        tap("Set up")
        // The 2FA screens are activities the app starts; the rule's clock drives their compositions too.
        AppRun.open(AppRun.next())
        wait("Choose a two-factor method")
        tap("E-mail")
        AppRun.open(AppRun.next())
        wait("Accept")
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("ann@mail.test")
        tap("Accept")
        val confirm = AppRun.open(AppRun.next())
        confirm.findViewById<android.widget.EditText>(com.casheron.R.id.pinEditText).setText(AppRun.server.lastCode("ann@mail.test"))
        confirm.findViewById<android.view.View>(com.casheron.R.id.actionButton).performClick()
        AppRun.await { confirm.isFinishing.takeIf { it } }
        assertTrue(AppRun.server.store.accounts.getValue("ann@mail.test").run { tfaEnabled && tfaType == 2 })
        // A later sign-in (the app's own call) is asked for the e-mailed code.
        val broker = ServiceLocator.application.getFeature(RemoteServiceFeatureApi::class.java).brokerRepository
        val asked = runCatching { runBlocking { broker.updateUserInfo("ann@mail.test", "Secret123", "push", null, null, "en") } }.exceptionOrNull()
        assertEquals(2, (asked as TwoFAException).twoFAType)
    }

    @Test
    fun `the restyled promo card opens the promo code screen`() {
        open()
        tap("Enter promo code")
        assertEquals(PromoCodeActivity::class.java.name, AppRun.next()!!.component!!.className)
    }

    @Test
    fun `a promo code scanned from the classic layout is activated`() {
        AppRun.prepareDevice()
        AppRun.signUp("ann@mail.test")
        classicLayout()
        val launcher = ServiceLocator.application.getFeature(MoreFeatureApi::class.java).moreFeatureLauncher
        compose.setContent { ZalsarixThemeWithNullableFlag { launcher.Content() } }
        // The classic layout's section list.
        wait("Sections")
        tap("Enter promo code")
        val promo = AppRun.open(AppRun.next())
        wait("Scan QR code")
        tap("Scan QR code")
        // The scanner screen reads the code and returns it.
        val scan = started()
        shadowOf(promo).receiveResult(scan, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("SCANNER_FEATURE_RESULT", "WELCOME10"))
        wait("WELCOME10")
        tap("Accept")
        wait("Coupon activation completed")
        assertEquals("ACTIVATED", AppRun.server.store.coupons.getValue("WELCOME10").status)
    }

    @Test
    fun `the restyled sessions card opens the active sessions`() {
        open()
        compose.onNodeWithTag("sessionsStatusView").performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick)
        wait("Current session")
    }

    @Test
    fun `the log out dialog shows its title and no resource path`() {
        open()
        tap("Log out")
        wait("Are you sure you want to log out?")
        compose.onNodeWithTag("modalDialogTitle").assertTextEquals("Log out")
        assertTrue(compose.onAllNodes(androidx.compose.ui.test.hasText("res/", substring = true)).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun `SMS two-factor is turned off with the texted code and its screen closes`() {
        AppRun.prepareDevice()
        AppRun.signUp("ann@mail.test").apply { tfaEnabled = true; tfaType = 1; tfaPhone = "+44 20 7946 0958" }
        val launcher = ServiceLocator.application.getFeature(MoreFeatureApi::class.java).moreFeatureLauncher
        compose.setContent { ZalsarixThemeWithNullableFlag { launcher.Content() } }
        wait("Enabled")
        compose.onNodeWithTag("twoFaStatusView").performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick)
        tap("Disable")
        val phone = AppRun.open(AppRun.next()) as TwoFaPhoneDisableActivity
        until { compose.onAllNodes(androidx.compose.ui.test.hasTestTag("disableButton")).fetchSemanticsNodes().isNotEmpty().takeIf { it } }
        compose.onNodeWithTag("disableButton").performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick)
        val request = started()
        val confirm = AppRun.open(request)
        confirm.findViewById<android.widget.EditText>(com.casheron.R.id.pinEditText).setText(AppRun.server.lastCode("+44 20 7946 0958"))
        confirm.findViewById<android.view.View>(com.casheron.R.id.actionButton).performClick()
        AppRun.await { confirm.isFinishing.takeIf { it } }
        assertFalse(AppRun.server.store.accounts.getValue("ann@mail.test").tfaEnabled)
        // The confirmation's result goes back to the SMS screen, as the device hands it on.
        shadowOf(phone).receiveResult(request, shadowOf(confirm).resultCode, shadowOf(confirm).resultIntent)
        until { phone.isFinishing.takeIf { it } }
    }
}

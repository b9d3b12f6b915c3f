package io.zalsarix.feature.more.impl.launcher

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.isToggleable
import androidx.startup.AppInitializer
import io.zalsarix.feature.more.impl.presentation.help.HelpActivity
import io.zalsarix.feature.toggle.api.utils.FeatureToggleHolder
import io.zalsarix.feature.toggle.api.utils.toggleList
import io.zalsarix.wallet.WalletApplication
import org.junit.After
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.assertTextEquals
import io.zalsarix.feature.more.impl.presentation.promo.PromoCodeActivity
import io.zalsarix.feature.twofa.impl.presentation.more.phone.TwoFaPhoneDisableActivity
import org.junit.Assert.assertFalse
import androidx.compose.ui.test.performSemanticsAction
import io.zalsarix.feature.currency.api.di.CurrencyFeatureApi
import io.zalsarix.feature.more.api.di.MoreFeatureApi
import io.zalsarix.lib.android.ServiceLocator
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixThemeWithNullableFlag
import io.zalsarix.wallet.AppRun
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.lib.core.error.models.TwoFAException
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/** The More tab (its launcher's content) as a signed-in user walks its screens. */
@RunWith(AppRun.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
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

    // androidx.startup keeps the first application's graph (its toggle file under that application's files) in a static.
    @After fun forgetApp() {
        FeatureToggleHolder.toggles = toggleList
        AppInitializer::class.java.getDeclaredField("sInstance").run { isAccessible = true; set(null, null) }
        // WorkManager too keeps the application it started with.
        listOf("sDefaultInstance", "sDelegatedInstance").forEach { androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(it).run { isAccessible = true; set(null, null) } }
    }

    /** The classic More layout: MoreScreenRestyleToggle off (a debug build keeps the built-in toggles, which the debug screen switches). */
    private fun classicLayout() {
        FeatureToggleHolder.toggles = FeatureToggleHolder.toggles.map { if (it.key == "MoreScreenRestyleToggle") it.copy(isEnabled = false) else it }
    }

    /** Waits as a user does while the app's background jobs and the other activities' frames run on (the main looper's clock moves). */
    private fun <T> until(done: () -> T?): T = AppRun.await { compose.waitForIdle(); done() }!!
    private fun shown(text: String) = until { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty().takeIf { it } }

    /** The next activity the app starts. */
    private fun started(): android.content.Intent = until { shadowOf(AppRun.app).nextStartedActivity }

    private fun wait(text: String) = compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    private fun tap(text: String) { compose.waitUntil(20_000) { compose.onAllNodes(hasText(text) and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }; compose.onAllNodesWithText(text).onFirst().performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick); compose.waitForIdle(); Thread.sleep(300); compose.waitForIdle() }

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
    fun `the base currency row opens the currency sheet and its full list, and the badge follows the chosen fiat`() {
        open()
        tap("Settings")
        tap("Base currency")
        wait("Display currency")
        tap("RUB")
        // The sheet closes; the row's badge shows the chosen fiat.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Display currency").fetchSemanticsNodes().isEmpty() && compose.onAllNodesWithText("RUB").fetchSemanticsNodes().size == 1 }
        // All currencies: found by name in the full list and added to the sheet's active ones.
        tap("Base currency")
        tap("Other currencies")
        AppRun.open(AppRun.next())
        wait("Find currency")
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("Euro")
        wait("EUR")
        tap("EUR")
        assertEquals("EUR", ServiceLocator.application.getFeature(CurrencyFeatureApi::class.java).interactor.currencyState.value)
    }

    @Test
    fun `two-factor by e-mail is turned on from the More tab with the mailed code`() {
        open()
        wait("Disabled")
        compose.onNodeWithTag("twoFaStatusView").performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick)
        tap("Set up")
        // The 2FA screens are activities the app starts; the rule's clock drives their compositions too.
        AppRun.open(AppRun.next())
        wait("Choose a method")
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
    fun `the messages button lists the notices and pulling the list down shows a new one`() {
        open()
        compose.onNodeWithTag("systemMessagesButton").performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick)
        val list = AppRun.open(AppRun.next())
        fun texts(v: android.view.View): List<String> = (v as? android.widget.TextView)?.let { listOf(it.text.toString()) }
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
        val rows = list.findViewById<androidx.recyclerview.widget.RecyclerView>(com.casheron.R.id.recycler_view)
        assertNotNull(AppRun.await { texts(rows).takeIf { "Welcome" in it } })
        val toolbar = list.findViewById<com.google.android.material.appbar.MaterialToolbar>(com.casheron.R.id.toolbar)
        assertEquals("Messages", toolbar.title)
        // A notice that arrives while the list is open shows after the user pulls the list down.
        AppRun.server.store.notify(AppRun.server.store.accounts.getValue("ann@mail.test"), "Fees changed", "New fees from Monday.")
        val pull = list.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(com.casheron.R.id.swipe_refresh)
        val down = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = pull.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, pull.width / 2f, y, 0))
        var frames = 0
        pull.viewTreeObserver.addOnDrawListener { frames++ }
        touch(android.view.MotionEvent.ACTION_DOWN, 10f)
        (1..20).forEach { touch(android.view.MotionEvent.ACTION_MOVE, 10f + it * 40f); android.os.SystemClock.sleep(10) }
        touch(android.view.MotionEvent.ACTION_UP, 810f)
        // The spinner reports the pull when a drawn frame ends its animation (View.onAnimationEnd). Where Robolectric
        // draws no frame, it runs the animation without that report: played here, as the test helpers play vsync.
        AppRun.await(1_000) { null }
        if (frames == 0) android.view.View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }
            .invoke((0 until pull.childCount).map(pull::getChildAt).first { it !== rows })
        assertEquals(listOf("Welcome"), AppRun.await { texts(rows).takeIf { "Fees changed" in it } }?.filter { it == "Welcome" })
        // The toolbar's back arrow leaves the list.
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is android.widget.ImageButton }.performClick()
        assertTrue(list.isFinishing)
    }

    @Test
    fun `help on the classic More opens the help screen, whose rows open the documents`() {
        FeatureToggleHolder.toggles = toggleList.map { if (it.key == "MoreScreenRestyleToggle") it.copy(isEnabled = false) else it }
        open()
        tap("Help")
        AppRun.open(AppRun.next())
        wait("Risk declaration")
        tap("Risk declaration")
        val document = AppRun.next()!!
        assertEquals(Intent.ACTION_VIEW, document.action)
        assertTrue(document.dataString!!.endsWith(".pdf"))
    }

    /** Taps the nearest button right of [of] on its line (an icon button without a label). */
    private fun tapRightOf(of: androidx.compose.ui.geometry.Rect) {
        compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.left >= of.right && kotlin.math.abs(it.boundsInRoot.center.y - of.center.y) < 2f }.minBy { it.boundsInRoot.left }
            .config[SemanticsActions.OnClick].action!!()
        compose.waitForIdle()
    }

    /** The debug screen, from the More toolbar's debug icon (right of the system messages bell). */
    private fun openDebug() {
        wait("Log out")
        tapRightOf(compose.onNodeWithTag("systemMessagesButton").fetchSemanticsNode().boundsInRoot)
        wait("GoogleAuthToggle")
    }

    /** Taps the top bar's rightmost button (an icon button without a label). */
    private fun tapTopRight() {
        val buttons = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter { it.boundsInRoot.width > 0 }
        val bar = buttons.minBy { it.boundsInRoot.top }.boundsInRoot
        buttons.filter { it.boundsInRoot.center.y in bar.top..bar.bottom }.maxBy { it.boundsInRoot.right }.config[SemanticsActions.OnClick].action!!()
        compose.waitForIdle()
    }

    /** Saves the debug screen's toggles (its edit button at the top right), restarts and goes back to More. */
    private fun saveAndRestart() {
        tapTopRight()
        wait("Toggles saved")
        tap("OK")
        // The restart: a new process starts from the built-in toggles and the application's start.
        FeatureToggleHolder.toggles = toggleList
        (ServiceLocator.application as WalletApplication).initFeatureToggles()
        compose.activity.onBackPressedDispatcher.onBackPressed()
    }

    @Test
    fun `a toggle switched and saved on the debug screen is in force after the restart it asks for`() {
        open()
        openDebug()
        tap("GoogleAuthToggle")
        compose.onNode(isToggleable() and hasAnySibling(hasText("GoogleAuthToggle")), useUnmergedTree = true).assertIsOn()
        saveAndRestart()
        tap("Log out")
        tap("Yes, log out")
        AppRun.open(AppRun.next())
        wait("Sign in with Google")
    }

    @Test
    fun `the classic More bar's debug button opens the debug screen, where the restyle is switched back on`() {
        open()
        openDebug()
        tap("MoreScreenRestyleToggle")
        saveAndRestart()
        // The classic layout, whose bar has the debug button at its right.
        wait("Sections")
        tapTopRight()
        wait("GoogleAuthToggle")
        tap("MoreScreenRestyleToggle")
        compose.onNode(isToggleable() and hasAnySibling(hasText("MoreScreenRestyleToggle")), useUnmergedTree = true).assertIsOn()
        saveAndRestart()
        until { compose.onAllNodesWithText("Sections").fetchSemanticsNodes().isEmpty().takeIf { it } }
        openDebug()
    }

    @Test
    fun `the help screen's test push from the debug screen arrives and its tap opens the help screen`() {
        open()
        openDebug()
        // The help screen's test push: its row's send button.
        tapRightOf(compose.onNodeWithText("Экран помощи").performScrollTo().fetchSemanticsNode().boundsInRoot)
        val notifications = shadowOf(AppRun.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val shown = AppRun.await { notifications.allNotifications.singleOrNull { it.extras.getCharSequence("android.text")?.toString() == "Тест запуска Экран помощи" } }!!
        // Its tap goes through the app's start to the help screen.
        AppRun.open(shadowOf(shown.contentIntent).savedIntent)
        var help: Intent? = null
        compose.waitUntil(40_000) {
            // The activities the app starts draw on the looper's frames.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(AppRun.app).nextStartedActivity?.let { if (it.component?.className == HelpActivity::class.java.name) help = it else AppRun.open(it) }
            help != null
        }
        AppRun.open(help)
        wait("Risk declaration")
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
        wait("Choose a method")
        wait("Scan QR code")
        tap("Scan QR code")
        // The scanner screen reads the code and returns it.
        val scan = started()
        shadowOf(promo).receiveResult(scan, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("SCANNER_FEATURE_RESULT", "WELCOME10"))
        wait("WELCOME10")
        tap("Accept")
        wait("Coupon activation completed")
        // The dialog tells what the coupon gave.
        wait("You received 10 USDT")
        assertEquals("ACTIVATED", AppRun.server.store.coupons.getValue("WELCOME10").status)
    }

    @Test
    fun `the restyled sessions card opens the active sessions`() {
        open()
        compose.onNodeWithTag("sessionsStatusView").assertTextEquals("Active sessions")
        compose.onNodeWithTag("sessionsStatusView").performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick)
        wait("Current session")
    }

    /** Opens the security screen's PIN row: the PIN screen (an activity the app starts) gets [pin] typed twice, or back when null; its result comes back. */
    private fun pinRow(pin: String?) {
        tap("PIN code")
        val request = AppRun.next()!!
        val screen = AppRun.open(request) as ComponentActivity
        fun keys(v: android.view.View): List<androidx.compose.ui.semantics.SemanticsNode> = (v as? androidx.compose.ui.node.RootForTest)?.semanticsOwner?.getAllSemanticsNodes(true)
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { keys(g.getChildAt(it)) } }.orEmpty()
        fun shows(text: String) = keys(screen.window.decorView).filter { n -> n.config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.Text) { emptyList() }.any { it.text == text } }
        if (pin == null) screen.onBackPressedDispatcher.onBackPressed()
        else listOf("Enter a PIN code", "Repeat the PIN code").forEach { step ->
            until { shows(step).takeIf { it.isNotEmpty() } }
            pin.forEach { d -> shows(d.toString()).single().config[SemanticsActions.OnClick].action!!() }
        }
        until { screen.isFinishing.takeIf { it } }
        shadowOf(compose.activity).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    @Test
    fun `a PIN set from the security screen says so, and backing out of turning it off does not`() {
        open()
        tap("Security")
        pinRow("1234")
        wait("PIN code set")
        compose.waitUntil(20_000) { compose.onAllNodesWithText("PIN code set").fetchSemanticsNodes().isEmpty() }
        // Back on the PIN screen leaves the PIN as it was, with no message.
        pinRow(null)
        compose.waitForIdle(); Thread.sleep(300); compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("PIN code set").fetchSemanticsNodes().isEmpty())
        assertTrue(ServiceLocator.application.getFeature(io.zalsarix.feature.preferences.api.di.PreferencesApi::class.java).getPreferencesContainer().applicationPreferences.legacyPin.isNotEmpty())
    }

    @Test
    fun `the delete-account dialog says how the request is sent`() {
        open()
        tap("Security")
        tap("Delete account")
        wait("Confirm to send the deletion request from your mail app.")
    }

    @Test
    fun `the security screen's two-factor row opens the two-factor methods`() {
        open()
        tap("Security")
        tap("Two-factor authentication")
        AppRun.open(AppRun.next())
        wait("Choose a method")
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

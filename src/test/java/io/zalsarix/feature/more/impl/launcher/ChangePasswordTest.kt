package io.zalsarix.feature.more.impl.launcher

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.TextLayoutResult
import io.zalsarix.feature.more.api.di.MoreFeatureApi
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.lib.android.ServiceLocator
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixThemeWithNullableFlag
import io.zalsarix.lib.design.system.presentation.theme.paletteColor13
import io.zalsarix.wallet.AppRun
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf

/**
 * The More tab's password change, whose steps are WorkManager jobs. A class of its own: WorkManager (a process
 * singleton) and the app's component keep the first application of the JVM, so the job runs only for the first test.
 */
@RunWith(AppRun.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChangePasswordTest {

    companion object {
        @JvmStatic @BeforeClass fun setUp() { AppRun.startServer() }

        @JvmStatic @AfterClass fun stop() = AppRun.server.close()
    }

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private fun wait(text: String) = compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    private fun tap(text: String) { compose.onAllNodesWithText(text).onFirst().performSemanticsAction(SemanticsActions.OnClick); compose.waitForIdle(); Thread.sleep(300); compose.waitForIdle() }

    /** Waits as a user does while the app's background jobs run on (the main looper's clock moves). */
    private fun <T> until(done: () -> T?): T = AppRun.await { compose.waitForIdle(); done() }!!
    private fun shown(text: String) = until { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty().takeIf { it } }
    /** The code cells' digits drawn in the invalid colour ([red]) or in the plain one, left to right. */
    private fun digits(red: Boolean) = compose.onAllNodes(SemanticsMatcher("a digit") { n -> n.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text?.singleOrNull()?.isDigit() == true }, true)
        .fetchSemanticsNodes().filter { n -> red == (ArrayList<TextLayoutResult>().also { n.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single().layoutInput.style.color == paletteColor13) }
        .joinToString("") { it.config[SemanticsProperties.Text].single().text }

    @Test
    fun `the password is changed with the mailed code and signs in afterwards`() {
        AppRun.prepareDevice()
        AppRun.signUp("ann@mail.test")
        val launcher = ServiceLocator.application.getFeature(MoreFeatureApi::class.java).moreFeatureLauncher
        compose.setContent { ZalsarixThemeWithNullableFlag { launcher.Content() } }
        wait("Settings")
        tap("Security")
        tap("Change password")
        wait("Your account")
        wait("ann@mail.test")
        until { compose.onAllNodesWithText("Security settings").fetchSemanticsNodes().isEmpty().takeIf { it } }
        tap("Change password")
        shown("Enter the code")
        val code = AppRun.server.lastCode("ann@mail.test")!!
        // A wrong code is refused: the step stops checking (its paste button is enabled again) and shows the code's digits
        // in red; a second later they clear and the step takes another code.
        val wrong = code.map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement(wrong)
        until { compose.onAllNodes(hasClickAction() and isNotEnabled()).fetchSemanticsNodes().isEmpty().takeIf { it } }
        assertEquals(wrong to "", digits(red = true) to digits(red = false))
        until { (digits(red = true) + digits(red = false)).isEmpty().takeIf { it } }
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement(code)
        shown("At least 8 characters")
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("Newpass123")
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Change password") and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("Change password") and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        // The app hands on to its sign-in screen with the login; the new password signs in.
        assertEquals("ann@mail.test", until { shadowOf(AppRun.app).nextStartedActivity }.getStringExtra("EXTRA_LOGIN"))
        assertEquals("Newpass123", AppRun.server.store.accounts.getValue("ann@mail.test").password)
        val broker = ServiceLocator.application.getFeature(RemoteServiceFeatureApi::class.java).brokerRepository
        assertEquals("ann@mail.test", runBlocking { broker.updateUserInfo("ann@mail.test", "Newpass123", "push", null, null, "en") }.login)
    }
}

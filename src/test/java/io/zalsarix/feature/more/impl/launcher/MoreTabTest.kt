package io.zalsarix.feature.more.impl.launcher

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.onNodeWithTag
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
}

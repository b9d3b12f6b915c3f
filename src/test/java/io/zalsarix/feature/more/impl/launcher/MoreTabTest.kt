package io.zalsarix.feature.more.impl.launcher

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performSemanticsAction
import io.zalsarix.feature.more.api.di.MoreFeatureApi
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.feature.token.api.di.TokenApi
import io.zalsarix.lib.android.ServiceLocator
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixThemeWithNullableFlag
import io.zalsarix.wallet.AppRun
import kotlinx.coroutines.runBlocking
import io.zalsarix.feature.user.impl.presentation.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The More tab (its launcher's content) as a signed-in user taps its entries. */
@RunWith(RobolectricTestRunner::class)
class MoreTabTest {

    companion object {
        @JvmStatic @BeforeClass fun setUp() { AppRun.startServer() }

        @JvmStatic @AfterClass fun stop() = AppRun.server.close()
    }

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private fun open(login: String) {
        AppRun.prepareDevice()
        val broker = ServiceLocator.application.getFeature(RemoteServiceFeatureApi::class.java).brokerRepository
        val auth = runBlocking {
            broker.fetchOrders(login, "Secret123", "push", "en").blockingGet()
            broker.submitDetails(login, "Secret123", AppRun.server.lastCode(login)!!, "push", null, "af")
        }
        ServiceLocator.application.getFeature(TokenApi::class.java).getTokenStorage().saveSession(auth.login, auth.authToken, auth.sessionToken)
        val launcher = ServiceLocator.application.getFeature(MoreFeatureApi::class.java).moreFeatureLauncher
        compose.setContent { ZalsarixThemeWithNullableFlag { launcher.Content() } }
        wait("Settings")
    }

    private fun wait(text: String) = compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    private fun tap(text: String) { compose.onAllNodesWithText(text).onFirst().performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick); compose.waitForIdle(); Thread.sleep(300); compose.waitForIdle() }
    private fun back() { compose.activity.onBackPressedDispatcher.onBackPressed(); compose.waitForIdle(); wait("Settings") }
    private fun started() = shadowOf(compose.activity).nextStartedActivity

    @Test
    fun `log out ends the session and opens the welcome screen`() {
        open("eve@mail.test")
        tap("Log out")
        tap("Yes, log out")
        assertEquals(WelcomeActivity::class.java.name, AppRun.await { started() }?.component?.className)
        assertFalse(ServiceLocator.application.getFeature(TokenApi::class.java).getTokenStorage().isAuthorized())
    }

    @Test
    fun `back from the change-password flow returns to the security screen`() {
        open("ann@mail.test")
        tap("Security")
        tap("Change password")
        wait("Your account")
        compose.activity.onBackPressedDispatcher.onBackPressed()
        wait("Security settings")
    }

    @Test
    fun explore() {
        open("bob@mail.test")
        val out = StringBuilder()
        fun all() = compose.onAllNodes(androidx.compose.ui.test.hasClickAction()).fetchSemanticsNodes().map { n -> n.config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.TestTag) { "" } + "/" + n.config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.Text) { emptyList() }.joinToString() }
        fun step(name: String, block: () -> Unit) = runCatching(block).onFailure { out.append("FAIL $name: $it\n${it.stackTrace.take(8).joinToString("\n")}\n") }.onSuccess { out.append("ok $name\n") }
        step("docs") { tap("Documents"); Thread.sleep(2000); compose.waitForIdle(); out.append("docs: ${dump()}\n clickables: ${all()}\n"); compose.activity.onBackPressedDispatcher.onBackPressed(); compose.waitForIdle(); wait("Settings") }
        step("debug") { val n = compose.onAllNodes(androidx.compose.ui.test.hasClickAction()).fetchSemanticsNodes().first { it.config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.TestTag) { "" } == "" && it.config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.Text) { emptyList() }.isEmpty() }
            n.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!(); compose.waitForIdle(); Thread.sleep(500); compose.waitForIdle(); out.append("debug -> ${started()} ${dump()}\n"); compose.activity.onBackPressedDispatcher.onBackPressed(); compose.waitForIdle(); wait("Settings") }
        step("pinrow") { tap("Security"); wait("Change password"); tap("PIN code"); out.append("pinrow -> ${started()}\n") }
        step("delete") { tap("Delete account"); tap("Accept"); out.append("delete -> ${started()} ${dump()}\n") }
        println("EXPLORE\n$out")
    }

    private fun dump() = compose.onAllNodesWithText("", substring = true).fetchSemanticsNodes().mapNotNull { it.config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.Text) { emptyList() }.joinToString() }.joinToString(" | ")
}

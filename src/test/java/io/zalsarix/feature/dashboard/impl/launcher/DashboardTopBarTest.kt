/*
 * Renders the dashboard launcher's Compose content for a newly signed-up user. It then checks that
 * tapping the node tagged systemMessagesButton starts SystemMessageListActivity. The backend
 * server is shared by the whole class: it is started before the first test and closed after the
 * last. The test prepares the device and signs up before setting the content, because the launcher
 * comes from the application's dashboard feature.
 */
package io.zalsarix.feature.dashboard.impl.launcher

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import io.zalsarix.feature.dashboard.api.di.DashboardFeatureApi
import io.zalsarix.feature.system.message.impl.presentation.list.SystemMessageListActivity
import io.zalsarix.lib.android.ServiceLocator
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixThemeWithNullableFlag
import io.zalsarix.wallet.AppRun
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf

/** The dashboard's top bar draws its system-messages bell; a tap opens the notices list. */
@RunWith(AppRun.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DashboardTopBarTest {

    companion object {
        /**
         * Runs once before any test in the class, so every test uses the same AppRun.server.
         */
        @JvmStatic @BeforeClass fun setUp() { AppRun.startServer() }

        @JvmStatic @AfterClass fun stop() = AppRun.server.close()
    }

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun `the top bar bell opens the system messages`() {
        AppRun.prepareDevice()
        AppRun.signUp("fay@mail.test")

        val launcher = ServiceLocator.application.getFeature(DashboardFeatureApi::class.java).launcher
        compose.setContent { ZalsarixThemeWithNullableFlag { launcher.Content() } }
        // Waits up to 20 seconds, since the bell need not be in the tree on the first frame.
        compose.waitUntil(20_000) { compose.onAllNodesWithTag("systemMessagesButton").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("systemMessagesButton").performClick()
        var started: android.content.Intent? = null
        // nextStartedActivity removes and returns the next recorded intent, or null. Polling for
        // up to 10 seconds catches a start that happens some time after the click.
        compose.waitUntil(10_000) { started = shadowOf(compose.activity).nextStartedActivity; started != null }
        // A null intent also fails here, because its class name is then null.
        assertEquals(SystemMessageListActivity::class.java.name, started?.component?.className)
    }
}

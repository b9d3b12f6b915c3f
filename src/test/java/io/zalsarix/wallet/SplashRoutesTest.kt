package io.zalsarix.wallet

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.casheron.R
import io.zalsarix.feature.splash.impl.presentation.language.TeldaTixActivity
import io.zalsarix.feature.splash.impl.presentation.notifications.NotificationsActivity
import io.zalsarix.lib.format.DateFormatUtils
import io.zalsarix.stub.server.BackendStandIn
import io.zalsarix.wallet.AppRun.app
import io.zalsarix.wallet.AppRun.click
import io.zalsarix.wallet.AppRun.open
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf

/**
 * The splash's routes other than the fresh start: the notification explainer, maintenance, an unreachable server, a returning guest.
 * The app's graph (androidx.startup keeps it) and so its saved state live as long as this JVM, as in one process:
 * the tests run in name order, the guest who finishes onboarding last.
 */
@RunWith(AppRun.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class SplashRoutesTest {

    companion object {
        @JvmStatic @BeforeClass fun setUp() { AppRun.startServer() }

        @JvmStatic @AfterClass fun stop() = AppRun.server.close()

        const val WELCOME = "io.zalsarix.feature.user.impl.presentation.welcome.WelcomeActivity"
    }

    @Before fun device() = AppRun.prepareDevice()

    private fun splash() = open(app.packageManager.getLaunchIntentForPackage(app.packageName))

    /** The texts on [activity]'s screen, once one of them contains [part]. */
    private fun shown(activity: Activity, part: String): List<String>? = AppRun.await {
        fun root(v: View): RootForTest? = v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        root(activity.window.decorView)?.semanticsOwner?.getAllSemanticsNodes(false)
            ?.flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }?.takeIf { t -> t.any { part in it } }
    }

    @Test
    fun aSkippedNotificationExplainerBringsNoReminders() {
        // Asked once and refused: the splash explains before it asks again.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        val splash = splash()
        val request = AppRun.next()
        assertEquals(NotificationsActivity::class.java.name, request?.component?.className)
        val explainer = open(request)
        shown(explainer, app.getString(R.string.notification_explanation_skip))!!
        fun root(v: View): RootForTest? = v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        root(explainer.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
            .single { SemanticsActions.OnClick in it.config && it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == app.getString(R.string.notification_explanation_skip) } }
            .config[SemanticsActions.OnClick].action!!()
        assertTrue(explainer.isFinishing)
        // The system hands the explainer's result back to the splash, which goes on to the language pick.
        shadowOf(splash).receiveResult(request, shadowOf(explainer).resultCode, shadowOf(explainer).resultIntent)
        assertEquals(TeldaTixActivity::class.java.name, AppRun.next()?.component?.className)
        // A first start with notifications allowed reminds the guest 10 s later (WalletStartTest); skipped, none comes.
        assertNull(AppRun.await(20_000) { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.firstOrNull() })
    }

    @Test
    fun returningGuestGoesStraightToWelcome() {
        val onboarding = open(click(open(AppRun.launch())))
        assertEquals(WELCOME, click(onboarding, app.getString(R.string.onboarding_skip))?.component?.className)
        // The second start reads what the first one saved: no language pick, no onboarding.
        assertEquals(WELCOME, AppRun.launch()?.component?.className)
    }

    @Test
    fun maintenanceShowsItsEndAndALaterStartGoesOn() {
        AppRun.server.maintenanceUntil = System.currentTimeMillis() + 60_000
        val end = DateFormatUtils.formatTime(AppRun.server.maintenanceUntil, DateFormat.is24HourFormat(app))
        val texts = shown(splash(), end)
        assertTrue("$texts", app.getString(R.string.error_server_maintenance, end) in texts!!)
        // The maintenance message has no retry (SplashScreen's ErrorContent).
        assertFalse(app.getString(R.string.button_retry) in texts)
        AppRun.server.maintenanceUntil = 0
        assertEquals(TeldaTixActivity::class.java.name, AppRun.launch()?.component?.className)
    }

    @Test
    fun networkErrorOffersRetryThatGoesOnOnceTheServerIsBack() {
        val port = AppRun.server.port
        AppRun.server.close()
        val splash = splash()
        assertNotNull(shown(splash, app.getString(R.string.error_remote_unknown)))
        AppRun.server = BackendStandIn.start(port)
        assertEquals(TeldaTixActivity::class.java.name, click(splash, app.getString(R.string.button_retry))?.component?.className)
    }
}

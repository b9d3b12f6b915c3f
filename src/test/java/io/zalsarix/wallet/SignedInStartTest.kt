package io.zalsarix.wallet

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import io.zalsarix.feature.pin.protection.impl.presentation.setup.PinSetupActivity
import io.zalsarix.feature.pin.protection.impl.presentation.unlock.PinUnlockActivity
import io.zalsarix.feature.root.impl.presentation.GlobalNavigationActivity
import io.zalsarix.feature.user.api.di.UserFeatureApi
import io.zalsarix.feature.user.impl.di.inner.UserInnerApi
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.stub.keystore.AndroidKeyStoreStandIn
import io.zalsarix.stub.server.BackendStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The app's jobs after sign-in, from the second start of a signed-in user through the app's own navigation. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class SignedInStartTest {

    companion object {
        // The application opens the key store in onCreate, before a test body runs.
        @JvmStatic @BeforeClass fun keyStore() = AndroidKeyStoreStandIn.install()

        // A port of its own, set before the application reads wallet.host: the suite's other stand-in tests point it at theirs.
        private lateinit var backend: BackendStandIn
        @JvmStatic @BeforeClass fun server() { backend = BackendStandIn.start(0).also { System.setProperty("wallet.host", it.baseUrl) } }
        @JvmStatic @AfterClass fun stop() = backend.close()
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before fun signIn() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A device has its Android id; Robolectric's has none.
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f")
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.sortedByDescending { it.initOrder }?.forEach {
            @Suppress("UNCHECKED_CAST")
            // Static SDK state (ML Kit) outlives one test's application: a provider that started before may refuse.
            runCatching { Robolectric.buildContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>).create(it) }
        }
        // Signed in the way the app saves it: the user feature's Google sign-in against the stand-in.
        val user = (app as FeatureContainer).getFeature(UserFeatureApi::class.java) as UserInnerApi
        user.welcomeInteractor.signInWithGoogle("tester@users.test").blockingGet()
    }

    private val opened = ArrayList<org.robolectric.android.controller.ActivityController<Activity>>()

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent) = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        .also { opened += it }.setup().get()

    /** Opens [intent] and follows the activities the app starts until one of [until] or nothing more happens. */
    private fun follow(intent: Intent, vararg until: Class<*>) = follow(open(intent), *until)

    private fun follow(from: Activity, vararg until: Class<*>): Activity {
        var activity = from
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val next = shadowOf(app).nextStartedActivity
            if (next?.component != null) activity = open(next)
            else if (activity.javaClass in until) break
            else Thread.sleep(20)
        }
        return activity
    }

    /** Closes every screen opened so far, as leaving the app does. */
    private fun leave() {
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
        Thread.sleep(300)
    }

    /** Taps the Compose node showing [text] on [activity]. */
    private fun tap(activity: Activity, text: String) {
        val nodes = ArrayList<androidx.compose.ui.semantics.SemanticsNode>()
        fun collect(v: View) {
            if (v is RootForTest) nodes += v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(activity.window.decorView)
        val node = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in n.config }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun launcher() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    @Test
    fun secondStartAsksForThePinAndOpensTheMainNavigation() {
        val setup = follow(Intent(app, PinSetupActivity::class.java))
        repeat(2) { "2580".forEach { tap(setup, it.toString()) }; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
        leave()
        val unlock = follow(launcher(), PinUnlockActivity::class.java, GlobalNavigationActivity::class.java)
        assertEquals(PinUnlockActivity::class.java, unlock.javaClass)
        "2580".forEach { tap(unlock, it.toString()) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(true, unlock.isFinishing)
    }
}

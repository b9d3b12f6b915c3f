package io.zalsarix.wallet

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import io.zalsarix.feature.root.impl.presentation.GlobalNavigationActivity
import io.zalsarix.feature.splash.impl.presentation.language.TeldaTixActivity
import io.zalsarix.feature.user.impl.presentation.login.SignInActivity
import io.zalsarix.stub.keystore.AndroidKeyStoreStandIn
import io.zalsarix.stub.server.Account
import io.zalsarix.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WalletStartTest {

    companion object {
        private lateinit var server: BackendStandIn

        // The application opens the key store and its network client in onCreate, before a test body runs.
        @JvmStatic @BeforeClass fun setUp() {
            AndroidKeyStoreStandIn.install()
            server = BackendStandIn.start(0)
            System.setProperty("wallet.host", server.baseUrl)
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The device and host as a fresh install sees them, then the manifest's launcher started. */
    private fun launch(): Intent? {
        assertEquals(WalletApplication::class.java, app.javaClass)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A device has an ANDROID_ID (sent in the tracking header); Robolectric leaves it unset.
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5e77c0de0a1d0001")
        // The manifest's providers (Firebase, Picasso, ...), as the host starts them.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.sortedByDescending { it.initOrder }?.forEach {
            @Suppress("UNCHECKED_CAST")
            // ML Kit's static context outlives an earlier test's application in this JVM: its provider refuses a second start.
            runCatching { Robolectric.buildContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>).create(it) }
        }
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return next()
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** Waits up to 20 s for the next activity the app starts. */
    private fun next(): Intent? {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            // Advances the clock too, so Compose frames (the splash routes from one) come.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** Clicks the Compose element labelled [text] (the lowest clickable one when null) [times] times, then waits for the next activity. */
    private fun click(activity: Activity, text: String? = null, times: Int = 1): Intent? {
        fun root(v: View): RootForTest? = v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        repeat(times) {
            root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
                .filter { SemanticsActions.OnClick in it.config && (text == null || it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == text }) }
                .maxBy { it.boundsInWindow.bottom }.config[SemanticsActions.OnClick].action!!()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        }
        return next()
    }

    @Test
    fun firstStartLeadsThroughLanguageAndWelcomeToSignInAndTheMainNavigation() {
        run {
            server.store.accounts["ann@mail.test"] = Account("ann@mail.test", "Secret123", null).apply { activated = true }
            // A fresh start takes a guest to the language pick.
            val pick = launch()
            assertEquals(TeldaTixActivity::class.java.name, pick?.component?.className)
            val language = open(pick!!)
            val onboarding = open(click(language)!!)
            val welcome = open(click(onboarding, times = 5)!!)
            val signIn = open(click(welcome, app.getString(com.casheron.R.string.welcome_email))!!) as SignInActivity
            signIn.binding.loginTextInputEditText.setText("ann@mail.test")
            signIn.binding.passwordTextInputEditText.setText("Secret123")
            signIn.binding.signInButton.performClick()
            assertEquals(GlobalNavigationActivity::class.java.name, next()?.component?.className)
        }
    }
}

/*
 * Drives the 2FA screens under Robolectric inside TwoFaHostApp, which answers feature lookups by
 * class. ReactiveApi gets real Rx schedulers, RemoteServiceFeatureApi gets whatever the mutable
 * remote field holds, and TwoFAFeatureApi comes from its holder. Every other interface gets a
 * reflective proxy. The code-prompt test needs no server: it launches through the feature's
 * launcher and reads the result extra. The other two tests first build a CoinStandIn and assign
 * its remote to the app before launching an activity, so lookups made while the screen starts see
 * it.
 */
package io.zalsarix.feature.twofa.impl

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.zalsarix.feature.coin.impl.CoinStandIn
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.reactive.impl.schedulers.provider.RxSchedulersProviderImpl
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.feature.twofa.api.di.TwoFAFeatureApi
import io.zalsarix.feature.twofa.impl.di.TwoFAFeatureHolder
import io.zalsarix.feature.twofa.impl.presentation.legacy.confirmation.view.TwoFaProtectionActivity
import io.zalsarix.feature.twofa.impl.presentation.more.confirmation.TwoFaSettingsConfirmationActivity
import io.zalsarix.feature.twofa.impl.presentation.more.google.compose.TwoFaGoogleActivity
import io.zalsarix.feature.twofa.impl.presentation.more.google.view.TwoFADisableGAActivity
import io.zalsarix.lib.core.di.FeatureContainer
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A host with the real 2FA feature (its holder) over the stand-in's remote service; the other features are inert. */
class TwoFaHostApp : Application(), FeatureContainer {
    /**
     * Null until a test assigns a CoinStandIn's remote, and a lookup made before then hands that
     * null back through the unchecked cast.
     */
    var remote: RemoteServiceFeatureApi? = null
    /**
     * The holder is given this app, which is itself a FeatureContainer.
     */
    private val twoFa = TwoFAFeatureHolder(this)

    @Suppress("UNCHECKED_CAST")
    override fun <T> getFeature(clazz: Class<T>): T = when (clazz) {
        // A new object with a new RxSchedulersProviderImpl is built on each lookup, so two lookups
        // never share an instance.
        ReactiveApi::class.java -> object : ReactiveApi { override val rxSchedulersProvider = RxSchedulersProviderImpl() }
        RemoteServiceFeatureApi::class.java -> remote
        TwoFAFeatureApi::class.java -> twoFa.get()
        else -> inert(clazz)
    } as T

    /**
     * Any method whose return type is an interface yields another such proxy, so chained calls
     * keep going. Every other call yields null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> inert(c: Class<T>): T = Proxy.newProxyInstance(c.classLoader, arrayOf(c)) { _, m, _ ->
        if (m.returnType.isInterface) inert(m.returnType) else null
    } as T
}

/** The 2FA screens that other parts start: the code prompt and the authenticator reset by restore key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TwoFaHostApp::class)
class TwoFaScreensTest {

    /**
     * Both getters read the application afresh on each use rather than holding it.
     */
    private val app get() = ApplicationProvider.getApplicationContext<TwoFaHostApp>()
    private val launcher get() = app.getFeature(TwoFAFeatureApi::class.java).provideLauncher()

    @Test
    fun `the code prompt returns the authenticator code once all its digits are typed`() {
        // The 3 is passed straight to createProtectionIntent; the activity is launched for a
        // result so the scenario can read what it returns.
        ActivityScenario.launchActivityForResult<TwoFaProtectionActivity>(launcher.createProtectionIntent(app, 3)).use { scenario ->
            scenario.onActivity {
                // Five digits are one short: the button stays disabled until the sixth is typed on
                // the next step.
                it.binding.pinEditText.setText("12345")
                assertFalse(it.binding.actionButton.isEnabled)
                it.binding.pinEditText.setText("123456")
                it.binding.actionButton.performClick()
            }
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            // The typed code comes back unchanged under the TWO_FA_PIN_FEATURE_RESULT extra.
            assertEquals("123456", scenario.result.resultData.getStringExtra("TWO_FA_PIN_FEATURE_RESULT"))
        }
    }

    @Test
    fun `a lost authenticator is switched off with its restore key`() {
        CoinStandIn("ann@example.com").use { standIn ->
            app.remote = standIn.remote
            // The account starts with 2FA on at type 3 and a stored restore key, and the key typed
            // below must equal it for the reset to go through.
            standIn.account.apply { tfaEnabled = true; tfaType = 3; gaSecret = "JBFHX9CSUMMI2IFV"; gaRestoreKey = "A1B2C3D4" }
            ActivityScenario.launch<TwoFADisableGAActivity>(Intent(app, TwoFADisableGAActivity::class.java)).use { scenario ->
                scenario.onActivity {
                    it.restoreKeyEditText.setText("A1B2C3D4")
                    it.restoreButton.performClick()
                }
                // Polls at most 100 rounds, each sleeping 50 ms and draining the main looper so
                // results posted there are delivered. That is about 5 s before the assertion
                // decides, and the loop stops waiting once tfaEnabled turns false.
                repeat(100) { if (standIn.account.tfaEnabled) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
                assertFalse(standIn.account.tfaEnabled)
            }
        }
    }

    @Test
    fun `the authenticator screen closes when its confirmation turns to the restore-key reset`() {
        CoinStandIn("ann@example.com").use { standIn ->
            app.remote = standIn.remote
            ActivityScenario.launch<TwoFaGoogleActivity>(Intent(app, TwoFaGoogleActivity::class.java)).use { scenario ->
                scenario.onActivity {
                    // Starts the confirmation screen through the activity's own result launcher
                    // with type 3 and the flag true.
                    it.googleLauncher.launch(TwoFaSettingsConfirmationActivity.createIntent(it, 3, true, null, null))
                    // Hands the just-started intent back as if the confirmation answered with
                    // result code 10; the assertion below expects the screen to finish on that
                    // code.
                    shadowOf(it).receiveResult(shadowOf(it).nextStartedActivityForResult.intent, 10, null)
                    assertTrue(it.isFinishing)
                }
            }
        }
    }
}

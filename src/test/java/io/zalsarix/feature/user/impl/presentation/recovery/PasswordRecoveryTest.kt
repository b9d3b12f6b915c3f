package io.zalsarix.feature.user.impl.presentation.recovery

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import io.zalsarix.feature.user.impl.presentation.login.SignInActivity
import io.zalsarix.stub.keystore.AndroidKeyStoreStandIn
import io.zalsarix.stub.server.Account
import io.zalsarix.stub.server.BackendStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Forgotten password: the reset code by mail, the code entered, a new password, back to sign-in. */
@RunWith(RobolectricTestRunner::class)
class PasswordRecoveryTest {

    companion object {
        private lateinit var server: BackendStandIn

        @JvmStatic @BeforeClass fun setUp() {
            AndroidKeyStoreStandIn.install()
            server = BackendStandIn.start(0)
            System.setProperty("wallet.host", server.baseUrl)
        }

        @JvmStatic @AfterClass fun stop() = server.close()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Runs the main looper until [done] holds (requests run on real threads), up to 10 s. */
    private fun <T> await(done: () -> T?): T? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent?): Activity =
        Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<Activity>, intent).setup().get()

    @Test
    fun aResetCodeLeadsToANewPasswordAndBackToSignIn() {
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5e77c0de0a1d0001")
        server.store.accounts["ann@mail.test"] = Account("ann@mail.test", "Secret123", "ann@mail.test").apply { activated = true }
        val recovery = open(Intent(app, RecoveryPasswordActivity::class.java).putExtra("EXTRA_LOGIN", "ann@mail.test")) as RecoveryPasswordActivity
        recovery.binding.continueButton.performClick()
        await { ShadowDialog.getLatestDialog() }!!.dismiss()
        val activation = open(await { shadowOf(app).nextStartedActivity })
        activation.findViewById<EditText>(com.casheron.R.id.pin_edit).setText(server.lastCode("ann@mail.test"))
        val reset = open(await { shadowOf(app).nextStartedActivity })
        reset.findViewById<EditText>(com.casheron.R.id.password_edit).setText("NewSecret9")
        shadowOf(Looper.getMainLooper()).idle()
        reset.findViewById<android.view.View>(com.casheron.R.id.change_password_button).performClick()
        assertEquals(SignInActivity::class.java.name, await { shadowOf(app).nextStartedActivity }?.component?.className)
        assertEquals("NewSecret9", server.store.accounts["ann@mail.test"]!!.password)
    }
}

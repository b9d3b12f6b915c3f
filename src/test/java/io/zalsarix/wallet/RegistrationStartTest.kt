package io.zalsarix.wallet

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.startup.AppInitializer
import com.casheron.R
import io.zalsarix.feature.root.impl.presentation.GlobalNavigationActivity
import io.zalsarix.feature.token.api.di.TokenApi
import io.zalsarix.feature.user.impl.presentation.activation.ActivationActivity
import io.zalsarix.feature.user.impl.presentation.registration.SignUpActivity
import io.zalsarix.wallet.AppRun.app
import io.zalsarix.wallet.AppRun.click
import io.zalsarix.wallet.AppRun.next
import io.zalsarix.wallet.AppRun.open
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A new person's first start: language, tutorial, welcome, create account, the mailed code, the main navigation. */
@RunWith(AppRun.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RegistrationStartTest {

    companion object {
        @JvmStatic @BeforeClass fun setUp() { AppRun.startServer() }

        @JvmStatic @AfterClass fun stop() = AppRun.server.close()
    }

    // androidx.startup keeps the first application's components (the DI graph) in a static: this JVM has one application per test.
    @After fun forgetApp() = AppInitializer::class.java.getDeclaredField("sInstance").run { isAccessible = true; set(null, null) }

    private fun signUpScreen(): SignUpActivity {
        AppRun.prepareDevice()
        val onboarding = open(click(open(AppRun.launch()))!!)
        val welcome = open(click(onboarding, times = 5)!!)
        return open(click(welcome, app.getString(R.string.welcome_create_account))) as SignUpActivity
    }

    @Test
    fun aNewAccountIsMadeFromTheWelcomeScreenAndActivatedByTheMailedCode() {
        val signUp = signUpScreen()
        signUp.binding.loginTextInputEditText.setText("new@mail.test")
        signUp.binding.passwordTextInputEditText.setText("secret12")
        shadowOf(Looper.getMainLooper()).idle()
        // The password rules: no capital letter yet, so that rule shows unmet and the form can't be sent.
        assertEquals(listOf(false, true), listOf(signUp.binding.upperCaseCharTextView, signUp.binding.minLengthTextView)
            .map { it.currentTextColor == app.getColor(R.color.zalsarix_orange_1) })
        assertEquals(false, signUp.binding.signUpButton.isEnabled)
        signUp.binding.passwordTextInputEditText.setText("Secret12")
        shadowOf(Looper.getMainLooper()).idle()
        signUp.binding.signUpButton.performClick()
        val activation = open(next())
        assertEquals(ActivationActivity::class.java, activation.javaClass)
        val code = AppRun.server.lastCode("new@mail.test")!!
        val pin = activation.findViewById<EditText>(R.id.pin_edit)
        pin.setText(code.map { if (it == '9') '0' else it + 1 }.joinToString(""))
        // A wrong code keeps the screen, shows the refusal's text (the activity toasts the error's message) and empties the field.
        assertEquals(null, next())
        assertEquals("Wrong confirmation code" to "", ShadowToast.getTextOfLatestToast() to pin.text.toString())
        pin.setText(code)
        assertEquals(GlobalNavigationActivity::class.java.name, next()?.component?.className)
        assertTrue((app as WalletApplication).getFeature(TokenApi::class.java).getTokenStorage().isAuthorized())
    }

    @Test
    fun theCodeIsSentAgainOnlyOnceTheCountdownHasRunOutAndTheNewCodeActivates() {
        val signUp = signUpScreen()
        signUp.binding.loginTextInputEditText.setText("again@mail.test")
        signUp.binding.passwordTextInputEditText.setText("Secret12")
        shadowOf(Looper.getMainLooper()).idle()
        signUp.binding.signUpButton.performClick()
        val activation = open(next())
        val resend = activation.findViewById<Button>(R.id.resend_button)
        val mailed = AppRun.server.lastCode("again@mail.test")!!
        // The minute's countdown shows on the resend button, which can't be pressed until it has run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25))
        assertEquals(false to true, resend.isEnabled to resend.text.contains("00:3"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(36))
        assertTrue(resend.isEnabled)
        resend.performClick()
        val code = AppRun.await { AppRun.server.lastCode("again@mail.test")?.takeIf { it != mailed } }!!
        assertEquals(false, resend.isEnabled)
        activation.findViewById<EditText>(R.id.pin_edit).setText(code)
        assertEquals(GlobalNavigationActivity::class.java.name, next()?.component?.className)
    }
}

package io.zalsarix.wallet

import android.os.Looper
import android.widget.EditText
import com.casheron.R
import io.zalsarix.feature.root.impl.presentation.GlobalNavigationActivity
import io.zalsarix.feature.token.api.di.TokenApi
import io.zalsarix.feature.user.impl.presentation.activation.ActivationActivity
import io.zalsarix.feature.user.impl.presentation.registration.SignUpActivity
import io.zalsarix.wallet.AppRun.app
import io.zalsarix.wallet.AppRun.click
import io.zalsarix.wallet.AppRun.next
import io.zalsarix.wallet.AppRun.open
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A new person's first start: language, tutorial, welcome, create account, the mailed code, the main navigation. */
@RunWith(RobolectricTestRunner::class)
class RegistrationStartTest {

    companion object {
        @JvmStatic @BeforeClass fun setUp() { AppRun.startServer() }

        @JvmStatic @AfterClass fun stop() = AppRun.server.close()
    }

    @Test
    fun aNewAccountIsMadeFromTheWelcomeScreenAndActivatedByTheMailedCode() {
        AppRun.prepareDevice()
        val onboarding = open(click(open(AppRun.launch()))!!)
        val welcome = open(click(onboarding, times = 5)!!)
        val signUp = open(click(welcome, app.getString(R.string.welcome_create_account))) as SignUpActivity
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
        // A wrong code keeps the screen and shows the refusal's text (the activity toasts the error's message).
        assertEquals(null, next())
        assertEquals("Wrong confirmation code", ShadowToast.getTextOfLatestToast())
        pin.setText("")
        pin.setText(code)
        assertEquals(GlobalNavigationActivity::class.java.name, next()?.component?.className)
        assertTrue((app as WalletApplication).getFeature(TokenApi::class.java).getTokenStorage().isAuthorized())
    }
}

package io.zalsarix.feature.user.impl.presentation.recovery

import android.widget.EditText
import io.zalsarix.feature.user.impl.presentation.login.SignInActivity
import android.content.Intent
import android.os.Looper
import io.zalsarix.stub.server.Account
import io.zalsarix.wallet.AppRun
import io.zalsarix.wallet.AppRun.app
import io.zalsarix.wallet.AppRun.await
import io.zalsarix.wallet.AppRun.next
import io.zalsarix.wallet.AppRun.open
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Forgotten password: the reset code by mail, the code entered, a new password, back to sign-in. */
@RunWith(RobolectricTestRunner::class)
class PasswordRecoveryTest {

    companion object {
        @JvmStatic @BeforeClass fun setUp() { AppRun.startServer() }

        @JvmStatic @AfterClass fun stop() = AppRun.server.close()
    }

    @Test
    fun aResetCodeLeadsToANewPasswordAndBackToSignIn() {
        AppRun.prepareDevice()
        AppRun.server.store.accounts["ann@mail.test"] = Account("ann@mail.test", "Secret123", "ann@mail.test").apply { activated = true }
        val recovery = open(Intent(app, RecoveryPasswordActivity::class.java).putExtra("EXTRA_LOGIN", "ann@mail.test")) as RecoveryPasswordActivity
        recovery.binding.continueButton.performClick()
        await { ShadowDialog.getLatestDialog() }!!.dismiss()
        val activation = open(next())
        activation.findViewById<EditText>(com.casheron.R.id.pin_edit).setText(AppRun.server.lastCode("ann@mail.test"))
        val reset = open(next())
        reset.findViewById<EditText>(com.casheron.R.id.password_edit).setText("NewSecret9")
        shadowOf(Looper.getMainLooper()).idle()
        reset.findViewById<android.view.View>(com.casheron.R.id.change_password_button).performClick()
        assertEquals(SignInActivity::class.java.name, next()?.component?.className)
        assertEquals("NewSecret9", AppRun.server.store.accounts["ann@mail.test"]!!.password)
    }
}

/*
 * Walks the password-recovery screens of the running app through AppRun. One server is started for
 * the whole class, and each test seeds an activated account straight into its store. The test
 * opens RecoveryPasswordActivity and follows each newly started intent with next and open: to the
 * code screen, then to the new-password screen. The shared helper stops with the new password
 * typed, so the two tests differ only in what the server holds when the button is pressed.
 */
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
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Forgotten password: the reset code by mail, the code entered, a new password, back to sign-in. */
@RunWith(AppRun.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PasswordRecoveryTest {

    companion object {
        /**
         * Started once before any test and closed once after all of them, so the account store
         * carries over from test to test.
         */
        @JvmStatic @BeforeClass fun setUp() { AppRun.startServer() }

        @JvmStatic @AfterClass fun stop() = AppRun.server.close()
    }

    /** The recovery of ann's password up to the new-password screen, "NewSecret9" typed in. */
    private fun newPasswordScreen(): android.app.Activity {
        AppRun.prepareDevice()
        // Writing the account directly, already activated, lets recovery begin without a sign-up.
        AppRun.server.store.accounts["ann@mail.test"] = Account("ann@mail.test", "Secret123", "ann@mail.test").apply { activated = true }
        val recovery = open(Intent(app, RecoveryPasswordActivity::class.java).putExtra("EXTRA_LOGIN", "ann@mail.test")) as RecoveryPasswordActivity
        recovery.binding.continueButton.performClick()
        // The confirmation dialog has to be dismissed before the next started intent is followed.
        await { ShadowDialog.getLatestDialog() }!!.dismiss()
        val activation = open(next())
        // The pin field receives the code the server recorded for this login when recovery was
        // requested.
        activation.findViewById<EditText>(com.casheron.R.id.pin_edit).setText(AppRun.server.lastCode("ann@mail.test"))
        val reset = open(next())
        reset.findViewById<EditText>(com.casheron.R.id.password_edit).setText("NewSecret9")
        // Drains the main looper so work posted by the text change runs before the screen is
        // returned.
        shadowOf(Looper.getMainLooper()).idle()
        return reset
    }

    @Test
    fun aResetCodeLeadsToANewPasswordAndBackToSignIn() {
        val reset = newPasswordScreen()
        reset.findViewById<android.view.View>(com.casheron.R.id.change_password_button).performClick()
        // The next started intent must lead to the sign-in screen, and the server must now hold
        // the new password.
        assertEquals(SignInActivity::class.java.name, next()?.component?.className)
        assertEquals("NewSecret9", AppRun.server.store.accounts["ann@mail.test"]!!.password)
    }

    @Test
    fun aRefusedNewPasswordShowsTheServersReasonNotATooShortPassword() {
        val reset = newPasswordScreen() as androidx.fragment.app.FragmentActivity
        // The reset token has run out on the server meanwhile.
        AppRun.server.store.resetTokens.clear()
        reset.findViewById<android.view.View>(com.casheron.R.id.change_password_button).performClick()
        // Waits until the ErrorDialogFragment's dialog exists and is showing.
        val error = await { (reset.supportFragmentManager.findFragmentByTag("ErrorDialogFragment") as? androidx.fragment.app.DialogFragment)?.dialog?.takeIf { it.isShowing } }!!
        // Gathers visible text two ways: from Compose semantics nodes when the view is a Compose
        // root, and by recursing into each child of a ViewGroup. This finds the message whether
        // the dialog is built with Compose or with views.
        fun texts(v: android.view.View): List<String> = ((v as? androidx.compose.ui.node.RootForTest)?.semanticsOwner?.getAllSemanticsNodes(true).orEmpty()
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }) +
            ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty())
        // takeIf turns a miss into null so await keeps waiting until the wrong-code text appears.
        assertEquals(true, await { (app.getString(com.casheron.R.string.error_wrong_confirmation_code) in texts(error.window!!.decorView)).takeIf { it } })
        // Checked as one pair: the password field shows no error, and the server still holds the
        // old password.
        assertEquals(null to "Secret123", (reset.findViewById<com.google.android.material.textfield.TextInputLayout>(com.casheron.R.id.password_layout).error) to AppRun.server.store.accounts["ann@mail.test"]!!.password)
    }
}

/*
 * Drives the wallet app end to end under Robolectric against an in-process server. Each test seeds
 * accounts in AppRun.server.store, launches the app and walks its screens by opening started
 * intents, clicking and typing. It then checks which activity comes next and what the server store
 * now holds. The server and the app's state persist across tests. The helpers build on one
 * another: signIn reaches its screen through welcome, and signInDialog presses a Compose button
 * found through the semantics tree, then answers the provider's dialog.
 */
package io.zalsarix.wallet

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.casheron.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import io.zalsarix.feature.root.impl.presentation.GlobalNavigationActivity
import io.zalsarix.feature.toggle.api.utils.FeatureToggleHolder
import io.zalsarix.feature.twofa.impl.presentation.legacy.confirmation.view.TwoFaProtectionActivity
import io.zalsarix.feature.twofa.impl.presentation.more.google.view.TwoFADisableGAActivity
import io.zalsarix.feature.user.impl.presentation.welcome.WelcomeActivity
import io.zalsarix.lib.design.system.dialog.ErrorDialogFragment
import io.zalsarix.feature.splash.impl.presentation.language.TeldaTixActivity
import io.zalsarix.feature.user.impl.presentation.login.SignInActivity
import io.zalsarix.feature.user.impl.presentation.activation.ActivationActivity
import io.zalsarix.stub.server.Account
import io.zalsarix.wallet.AppRun.app
import io.zalsarix.wallet.AppRun.click
import io.zalsarix.wallet.AppRun.next
import io.zalsarix.wallet.AppRun.open
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowServiceManager
import java.net.HttpURLConnection
import java.net.URL

/** The phone has Google Play services (Robolectric's device has none, and none can be installed on it). */
@Implements(GoogleApiAvailability::class)
class PlayServicesDevice {
    /**
     * Returning SUCCESS for every context makes each availability check in the app report Play
     * services as present.
     */
    @Implementation fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}

/** The first start (its reminder, then the way to sign-in), then the welcome screen's other sign-ins: the app's state lives on in this JVM, so the first start runs first (name order). */
@RunWith(AppRun.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(shadows = [PlayServicesDevice::class])
class WalletStartTest {

    /**
     * The server starts once before the first test and closes after the last, so accounts and
     * sessions stored by one test remain in the store for later tests.
     */
    companion object {
        @JvmStatic @BeforeClass fun setUp() { AppRun.startServer() }

        @JvmStatic @AfterClass fun stop() = AppRun.server.close()
    }

    @Test
    fun aFirstStartRemindsTheGuestToSignUpOnAChannelOfTheApp() {
        // No account is seeded here; the launched activity must be the language pick before the
        // reminder is awaited.
        AppRun.prepareDevice()
        assertEquals(TeldaTixActivity::class.java.name, AppRun.launch()?.component?.className)
        // The first reminder comes 10 s later; the phone (Android 8+) shows only a notification whose channel exists.
        val manager = app.getSystemService(NotificationManager::class.java)
        // AppRun.await is given a lookup that skips any notification whose channel id matches no
        // registered channel, so only a notification the phone would display satisfies it.
        val shown = AppRun.await { shadowOf(manager).allNotifications.firstOrNull { manager.getNotificationChannel(it.channelId) != null } }
        assertEquals(app.getString(R.string.local_push_unregister_title_1), shown?.extras?.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun firstStartLeadsThroughLanguageAndWelcomeToSignInAndTheMainNavigation() {
        assertEquals(WalletApplication::class.java, app.javaClass)
        // The account is stored already activated, so this sign-in leads straight to the main
        // navigation; an account left unactivated is sent to ActivationActivity instead, as a
        // later test shows.
        AppRun.server.store.accounts["ann@mail.test"] = Account("ann@mail.test", "Secret123", null).apply { activated = true }
        AppRun.prepareDevice()
        // A fresh start takes a guest to the language pick.
        val pick = AppRun.launch()
        assertEquals(TeldaTixActivity::class.java.name, pick?.component?.className)
        val language = open(pick)
        val onboarding = open(click(language))
        // The onboarding screen is clicked five times before the resulting welcome intent is
        // opened.
        val welcome = open(click(onboarding, times = 5))
        val signIn = open(click(welcome, app.getString(com.casheron.R.string.welcome_email))) as SignInActivity
        signIn.binding.loginTextInputEditText.setText("ann@mail.test")
        signIn.binding.passwordTextInputEditText.setText("Secret123")
        signIn.binding.signInButton.performClick()
        assertEquals(GlobalNavigationActivity::class.java.name, next()?.component?.className)
    }

    /** A later start of a guest: the sessions signed in before are closed on the server, and the app shows the welcome screen. */
    private fun welcome(vararg toggles: String): Activity {
        // Only the named toggles are switched on and all others are kept as they were; nothing
        // here switches a toggle back off, so one enabled by an earlier call stays enabled.
        FeatureToggleHolder.toggles = FeatureToggleHolder.toggles.map { if (it.key in toggles) it.copy(isEnabled = true) else it }
        AppRun.prepareDevice()
        // The token values are copied with toList first, so the loop does not iterate the live map
        // while closeSession works on the store.
        AppRun.server.store.authTokens.values.toList().forEach(AppRun.server.store::closeSession)
        // With no open session the launch must land on WelcomeActivity; the check runs inside
        // also, before the activity is opened.
        return open(AppRun.launch().also { assertEquals(WelcomeActivity::class.java.name, it?.component?.className) })
    }

    /**
     * Always goes through welcome with no toggles, fills both fields and presses the button. It
     * asserts nothing, so the caller checks the outcome: an error dialog, activation, a code
     * prompt or the main navigation.
     */
    private fun signIn(login: String, password: String): SignInActivity {
        val signIn = open(click(welcome(), app.getString(R.string.welcome_email))) as SignInActivity
        signIn.binding.loginTextInputEditText.setText(login)
        signIn.binding.passwordTextInputEditText.setText(password)
        signIn.binding.signInButton.performClick()
        return signIn
    }

    /** Clicks the button labelled [text] that opens a provider's sign-in dialog (no activity follows), and enters [email] there. */
    private fun signInDialog(activity: Activity, text: String, email: String) {
        // Depth-first search for the first view that is a RootForTest, the Compose host; if none
        // exists it returns null and the !! below throws.
        fun root(v: View): RootForTest? = v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        // Merged semantics let a button's child text count as its label; single throws unless
        // exactly one clickable node carries exactly this text.
        root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
            .single { SemanticsActions.OnClick in it.config && it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == text } }
            .config[SemanticsActions.OnClick].action!!()
        // Waits for the latest alert dialog to be showing, then treats its content view as the
        // email field and submits with the positive button.
        val dialog = AppRun.await { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }!!
        (shadowOf(dialog).view as EditText).setText(email)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun signInWithAWrongPasswordShowsTheErrorAndStaysOnTheScreen() {
        AppRun.server.store.accounts["cid@mail.test"] = Account("cid@mail.test", "Secret123", null).apply { activated = true }
        // The password differs from the stored one in its last digit, so the server must reject
        // it.
        val signIn = signIn("cid@mail.test", "Secret124")
        val error = AppRun.await { signIn.supportFragmentManager.findFragmentByTag("ErrorDialogFragment") as ErrorDialogFragment? }
        assertEquals(app.getString(R.string.error_wrong_user_password), error!!.requireArguments().getString("EXTRA_ERROR_MESSAGE"))
        assertEquals(true, error.dialog?.isShowing)
        // No started activity means the flow stayed on the sign-in screen.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun signInOfAnAccountNotYetActivatedMailsTheCodeAgainAndOpensTheActivation() {
        // Stored without activated set, so this sign-in is routed to activation.
        AppRun.server.store.accounts["fay@mail.test"] = Account("fay@mail.test", "Secret123", null)
        signIn("fay@mail.test", "Secret123")
        val activation = open(next())
        assertEquals(ActivationActivity::class.java, activation.javaClass)
        // The code is the one the server last issued for this login; typing it into pin_edit is
        // enough to move on, with no button press.
        activation.findViewById<EditText>(R.id.pin_edit).setText(AppRun.server.lastCode("fay@mail.test"))
        assertEquals(GlobalNavigationActivity::class.java.name, next()?.component?.className)
        assertEquals(true, AppRun.server.store.accounts["fay@mail.test"]?.activated)
    }

    @Test
    fun signInWithTwoFactorOnAsksTheCodeThenOpensTheMainNavigation() {
        // The prompt is not filled in. Its result is delivered through receiveResult straight to
        // the sign-in activity, carrying the server's latest code in TWO_FA_PIN_FEATURE_RESULT.
        AppRun.server.store.accounts["dan@mail.test"] = Account("dan@mail.test", "Secret123", null).apply { activated = true; tfaEnabled = true; tfaType = 2 }
        val signIn = signIn("dan@mail.test", "Secret123")
        val ask = next()
        assertEquals(TwoFaProtectionActivity::class.java.name, ask?.component?.className)
        shadowOf(signIn).receiveResult(ask, Activity.RESULT_OK, Intent().putExtra("TWO_FA_PIN_FEATURE_RESULT", AppRun.server.lastCode("dan@mail.test")))
        assertEquals(GlobalNavigationActivity::class.java.name, next()?.component?.className)
    }

    @Test
    fun signInWithALostAuthenticatorResetsItByTheRestoreKeyThenSignsInWithoutACode() {
        val eve = Account("eve@mail.test", "Secret123", null).apply { activated = true; tfaEnabled = true; tfaType = 3; gaSecret = "JBFHX9CSUMMI2IFV"; gaRestoreKey = "A1B2C3D4" }
        // The same Account object is stored, so the server's changes to it show on eve directly.
        AppRun.server.store.accounts[eve.login] = eve
        signIn(eve.login, "Secret123")
        // The code prompt's "lost authenticator" link opens the reset, signed out.
        val ask = open(next()) as TwoFaProtectionActivity
        assertEquals(app.getString(R.string.activation_enter_code), ask.binding.headerHintTextView.text.toString())
        ask.binding.lostAuthenticatorTextView.performClick()
        val reset = open(next()) as TwoFADisableGAActivity
        // Its bar shows its title and a back button.
        reset.findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar).run { assertEquals(app.getString(R.string.two_fa_disable_ga_title), title); assertNotNull(navigationIcon) }
        reset.restoreKeyEditText.setText("A1B2C3D4")
        reset.restoreButton.performClick()
        // Waits until the reset activity is finishing before the server-side flag is checked.
        AppRun.await { reset.isFinishing.takeIf { it } }
        assertFalse(eve.tfaEnabled)
        // The next sign-in asks for no code.
        signIn(eve.login, "Secret123")
        assertEquals(GlobalNavigationActivity::class.java.name, next()?.component?.className)
    }

    @Test
    fun signInWithAppleTakesTheFirebaseTokenToTheBackend() {
        // The Apple button is shown only with AppleAuthToggle enabled; the email is not seeded,
        // and the check below requires the server to hold it as an activated account afterwards.
        signInDialog(welcome("AppleAuthToggle"), app.getString(R.string.welcome_apple), "amy@mail.test")
        assertEquals(GlobalNavigationActivity::class.java.name, next()?.component?.className)
        assertEquals(true, AppRun.server.store.accounts["amy@mail.test"]?.activated)
    }

    @Test
    fun signInWithTelegramOpensTheBotAndComesBackByItsAppLink() {
        // click returns the intent the button started without opening it; its action and data must
        // match the wallet.telegram.botUri system property.
        val bot = click(welcome("TelegramAuthToggle"), app.getString(R.string.login_telegram))!!
        assertEquals(Intent.ACTION_VIEW to System.getProperty("wallet.telegram.botUri"), bot.action to bot.dataString)
        // The person starts the bot; it sends them back to the app by its link, with a sign-in token.
        val page = URL(AppRun.server.baseUrl + bot.data!!.path!!.trimStart('/')).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location")))
        // The app's package manager resolves which activity handles the link, and that class is
        // set on the intent before it is opened.
        open(link.setClassName(app, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name))
        assertEquals(GlobalNavigationActivity::class.java.name, next()?.component?.className)
    }

    @Test
    fun signInWithGoogleTakesTheCredentialManagerTokenToTheBackend() {
        // A phone whose Android has no Credential Manager service (13 and older): the app's provider in the manifest answers.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        // Same dialog flow as Apple, enabled by GoogleAuthToggle and answered by the manifest's
        // provider because the Credential Manager service was marked unavailable above.
        signInDialog(welcome("GoogleAuthToggle"), app.getString(R.string.welcome_google), "gus@mail.test")
        assertEquals(GlobalNavigationActivity::class.java.name, next()?.component?.className)
        assertEquals(true, AppRun.server.store.accounts["gus@mail.test"]?.activated)
    }
}

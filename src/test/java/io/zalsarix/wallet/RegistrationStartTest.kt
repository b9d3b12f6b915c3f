package io.zalsarix.wallet

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.test.core.app.ApplicationProvider
import com.casheron.R
import io.zalsarix.feature.root.impl.presentation.GlobalNavigationActivity
import io.zalsarix.feature.token.api.di.TokenApi
import io.zalsarix.feature.user.impl.presentation.activation.ActivationActivity
import io.zalsarix.feature.user.impl.presentation.registration.SignUpActivity
import io.zalsarix.stub.keystore.AndroidKeyStoreStandIn
import io.zalsarix.stub.server.BackendStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A new person's first start: language, tutorial, welcome, create account, the mailed code, the main navigation. */
@RunWith(RobolectricTestRunner::class)
class RegistrationStartTest {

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

    private fun launch(): Intent? {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5e77c0de0a1d0002")
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.sortedByDescending { it.initOrder }?.forEach {
            @Suppress("UNCHECKED_CAST")
            runCatching { Robolectric.buildContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>).create(it) }
        }
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return next()
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun next(): Intent? {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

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
    fun aNewAccountIsMadeFromTheWelcomeScreenAndActivatedByTheMailedCode() {
        val onboarding = open(click(open(launch()!!))!!)
        val welcome = open(click(onboarding, times = 5)!!)
        val signUp = open(click(welcome, app.getString(R.string.welcome_create_account))!!) as SignUpActivity
        signUp.binding.loginTextInputEditText.setText("new@mail.test")
        signUp.binding.passwordTextInputEditText.setText("secret12")
        shadowOf(Looper.getMainLooper()).idle()
        // The password rules: no capital letter yet, so the rule shows unmet and the form can't be sent.
        assertEquals(listOf(false, true), listOf(signUp.binding.upperCaseCharTextView, signUp.binding.minLengthTextView)
            .map { it.currentTextColor == app.getColor(R.color.zalsarix_orange_1) })
        assertEquals(false, signUp.binding.signUpButton.isEnabled)
        signUp.binding.passwordTextInputEditText.setText("Secret12")
        shadowOf(Looper.getMainLooper()).idle()
        signUp.binding.signUpButton.performClick()
        val activation = open(next()!!)
        assertEquals(ActivationActivity::class.java, activation.javaClass)
        val code = server.lastCode("new@mail.test")!!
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

package io.zalsarix.wallet

import io.zalsarix.feature.root.impl.presentation.GlobalNavigationActivity
import io.zalsarix.feature.splash.impl.presentation.language.TeldaTixActivity
import io.zalsarix.feature.user.impl.presentation.login.SignInActivity
import io.zalsarix.stub.server.Account
import io.zalsarix.wallet.AppRun.app
import io.zalsarix.wallet.AppRun.click
import io.zalsarix.wallet.AppRun.next
import io.zalsarix.wallet.AppRun.open
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalletStartTest {

    companion object {
        @JvmStatic @BeforeClass fun setUp() { AppRun.startServer() }

        @JvmStatic @AfterClass fun stop() = AppRun.server.close()
    }

    @Test
    fun firstStartLeadsThroughLanguageAndWelcomeToSignInAndTheMainNavigation() {
        assertEquals(WalletApplication::class.java, app.javaClass)
        AppRun.server.store.accounts["ann@mail.test"] = Account("ann@mail.test", "Secret123", null).apply { activated = true }
        AppRun.prepareDevice()
        // A fresh start takes a guest to the language pick.
        val pick = AppRun.launch()
        assertEquals(TeldaTixActivity::class.java.name, pick?.component?.className)
        val language = open(pick)
        val onboarding = open(click(language))
        val welcome = open(click(onboarding, times = 5))
        val signIn = open(click(welcome, app.getString(com.casheron.R.string.welcome_email))) as SignInActivity
        signIn.binding.loginTextInputEditText.setText("ann@mail.test")
        signIn.binding.passwordTextInputEditText.setText("Secret123")
        signIn.binding.signInButton.performClick()
        assertEquals(GlobalNavigationActivity::class.java.name, next()?.component?.className)
    }
}

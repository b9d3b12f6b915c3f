/*
 * Keeps one CoinStandIn per test instance, takes its server and broker repository from it, and
 * closes it after every test. The password test runs the reset steps in order: request, confirm
 * with the code the server last recorded for the login, then set the new password. It then signs
 * in with that password. The 2FA test loads settings and polls until loading ends.
 */
package io.zalsarix.feature.more.impl

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import io.zalsarix.feature.coin.impl.CoinStandIn
import io.zalsarix.feature.coroutines.impl.provider.DispatchersProviderImpl
import io.zalsarix.feature.more.impl.data.change.password.delegate.RealChangePasswordWorkerDelegateImpl
import io.zalsarix.feature.reactive.impl.schedulers.provider.RxSchedulersProviderImpl
import io.zalsarix.feature.session.api.domain.SessionInteractor
import io.zalsarix.feature.twofa.impl.domain.TwoFaInteractorImpl
import io.zalsarix.feature.twofa.impl.presentation.more.phone.TwoFaPhoneDisableModel
import io.zalsarix.feature.twofa.impl.presentation.more.phone.TwoFaPhoneDisableViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Password change (More) and the phone 2FA screen state through the app's own code against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MoreStandInTest {

    private val standIn = CoinStandIn("ann@example.com")
    private val server = standIn.server
    /**
     * broker is a getter, so standIn.remote is read again on every use.
     */
    private val broker get() = standIn.remote.brokerRepository

    @After
    fun stop() = standIn.close()

    @Test
    fun `a password reset by code lets the account sign in with the new password and clears the session`() {
        // This flips only when the delegate calls clearSession; the other SessionInteractor
        // methods do nothing.
        var cleared = false
        val sessions = object : SessionInteractor {
            override suspend fun destroySessionCo() = Unit
            override fun clearSession() { cleared = true }
            override fun sendDtdToken(token: String) = Unit
        }
        val delegate = RealChangePasswordWorkerDelegateImpl(DispatchersProviderImpl(), broker, sessions)
        runBlocking {
            delegate.resetPasswordRequest("ann@example.com")
            // The code is read after resetPasswordRequest, so it is the one that request produced;
            // !! fails the test if no code was recorded.
            val reset = delegate.resetPasswordConfirm("ann@example.com", server.lastCode("ann@example.com")!!)
            delegate.resetPasswordNew(reset.resetToken, "Newpass123")
            assertEquals("ann@example.com", broker.updateUserInfo("ann@example.com", "Newpass123", "device-1", null, null, "en").login)
        }
        assertTrue(cleared)
    }

    @Test
    fun `the phone 2FA screen of a new account loads as switched off`() {
        val schedulers = RxSchedulersProviderImpl()
        val viewModel = TwoFaPhoneDisableViewModel(TwoFaInteractorImpl(broker), schedulers, SavedStateHandle())
        viewModel.loadSettings()
        // Polls at most 100 times, sleeping 50 ms and draining the main looper each round, which
        // caps the wait near 5 seconds. Once isLoading is false, the remaining rounds do nothing.
        repeat(100) { if (viewModel.modelState.value.isLoading) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(TwoFaPhoneDisableModel(isTwoFaEnabled = false), viewModel.modelState.value)
    }
}

/*
 * Runs the 2FA settings flows end to end through real view models and TwoFaInteractorImpl over a
 * CoinStandIn's broker repository. Each test starts one flow and waits until its view model asks
 * for confirmation. It then takes the code the CoinStandIn's server recorded, or a TOTP computed
 * from the secret the screen shows, and passes it to the shared
 * TwoFaSettingsConfirmationViewModel. Finally it checks the account held by the server. JUnit
 * builds a new instance per test, so each test gets its own CoinStandIn, which stop closes
 * afterwards.
 */
package io.zalsarix.feature.twofa.impl

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import io.zalsarix.feature.coin.impl.CoinStandIn
import io.zalsarix.feature.reactive.impl.schedulers.provider.RxSchedulersProviderImpl
import io.zalsarix.feature.twofa.impl.domain.TwoFaInteractorImpl
import io.zalsarix.feature.twofa.impl.presentation.more.compose.TwoFaEmailViewModel
import io.zalsarix.feature.twofa.impl.presentation.more.confirmation.TwoFaSettingsConfirmationViewModel
import io.zalsarix.feature.twofa.impl.presentation.more.google.compose.TwoFaGoogleViewModel
import io.zalsarix.feature.twofa.impl.presentation.more.main.MainTwoFaViewModel
import io.zalsarix.feature.twofa.impl.presentation.more.phone.TwoFaPhoneDisableViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The 2FA settings jobs through their view models and the confirmation screen's view model, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TwoFaStandInTest {

    private val standIn = CoinStandIn("ann@example.com")
    /**
     * The interactor and both view model kinds share this one repository, so a change made by one
     * flow is seen by the hub built later.
     */
    private val interactor = TwoFaInteractorImpl(standIn.remote.brokerRepository)
    private val schedulers = RxSchedulersProviderImpl()
    /**
     * One confirmation view model serves whichever flow a test runs; the flow is chosen by the
     * arguments passed to verifyCode.
     */
    private val confirmation = TwoFaSettingsConfirmationViewModel(interactor, schedulers)

    @After
    fun stop() = standIn.close()

    /**
     * Polls at most 100 rounds, sleeping 50 ms and draining the main looper whenever the condition
     * is still false, then asserts it. A condition that never holds fails after roughly 5 s.
     */
    private fun await(done: () -> Boolean) {
        repeat(100) { if (!done()) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(done())
    }

    @Test
    fun `e-mail 2FA is switched on with the mailed code and the hub then shows it`() {
        val viewModel = TwoFaEmailViewModel(interactor, schedulers, SavedStateHandle())
        viewModel.onEmailChange("ann@example.com")
        viewModel.onSubmit()
        await { viewModel.modelState.value.needConfirmation }
        // The phone slot is null and the e-mail goes third here; the SMS test below fills the
        // phone slot instead and passes false to switch off.
        confirmation.verifyCode(standIn.server.lastCode("ann@example.com"), null, "ann@example.com", 2, true)
        await { standIn.account.tfaEnabled }
        assertEquals(2, standIn.account.tfaType)
        val hub = MainTwoFaViewModel(interactor, schedulers)
        hub.loadSettings()
        // The hub must finish loading before its type is read, else the state would still hold its
        // initial value.
        await { !hub.state.value.isLoading }
        assertEquals(2, hub.state.value.type)
    }

    @Test
    fun `Google 2FA is switched on with the authenticator's code for the shown secret`() {
        val viewModel = TwoFaGoogleViewModel(interactor, schedulers, SavedStateHandle())
        viewModel.loadTwoFaSettings()
        // Waits for the secret the server hands out, because the code confirmed below is derived
        // from it.
        await { viewModel.state.value.secretKey.isNotEmpty() }
        viewModel.setTwoFaEnabled(true)
        await { viewModel.state.value.needConfirmation }
        // The TOTP comes from the same store that checks it, over the secret the view model shows,
        // so the two sides agree on the code.
        confirmation.verifyCode(standIn.server.store.totp(viewModel.state.value.secretKey), null, null, 3, true)
        await { standIn.account.tfaEnabled }
        assertEquals(3, standIn.account.tfaType)
    }

    @Test
    fun `SMS 2FA is switched off with the code sent by SMS`() {
        // The account is seeded with SMS-type 2FA already on and a phone number, which the server
        // then uses as the key for the code it records.
        standIn.account.apply { tfaEnabled = true; tfaType = 1; tfaPhone = "+44 20 7946 0958" }
        val viewModel = TwoFaPhoneDisableViewModel(interactor, schedulers, SavedStateHandle())
        viewModel.disablePhone()
        await { viewModel.modelState.value.needConfirmation }
        confirmation.verifyCode(standIn.server.lastCode("+44 20 7946 0958"), "+44 20 7946 0958", null, 1, false)
        await { !standIn.account.tfaEnabled }
    }
}

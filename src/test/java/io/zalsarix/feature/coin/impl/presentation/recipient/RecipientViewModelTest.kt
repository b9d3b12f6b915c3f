/*
 * Exercises RecipientViewModel with trampoline Rx schedulers and a real KycInteractorImpl over
 * CoinStandIn's broker repository. Selecting the same address leads to transferArguments when the
 * account's KYC status is PASS. When the status is left at its default, it leads to a KYC status
 * and no arguments.
 */
package io.zalsarix.feature.coin.impl.presentation.recipient

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import io.reactivex.schedulers.Schedulers
import io.zalsarix.feature.coin.impl.CoinStandIn
import io.zalsarix.feature.coin.impl.models.Recipient
import io.zalsarix.feature.kyc.api.domain.models.KycStatus
import io.zalsarix.feature.kyc.impl.domain.KycInteractorImpl
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecipientViewModelTest {

    private val standIn = CoinStandIn("recipient@example.com")

    @After
    fun stop() = standIn.close()

    /**
     * Each call builds a fresh view model, so a test must set the account state before calling it.
     */
    private fun viewModel() = RecipientViewModel(
        standIn.remote.brokerRepository, KycInteractorImpl(standIn.remote.brokerRepository, standIn.dispatchers),
        object : RxSchedulersProvider {
            // Trampoline keeps the Rx part on the calling thread; the looper idles below cover
            // values delivered through the main thread.
            override val mainScheduler = Schedulers.trampoline()
            override val ioScheduler = Schedulers.trampoline()
        },
        SavedStateHandle(mapOf("EXTRA_COIN_CODE" to "BTC", "EXTRA_COIN_NAME" to "Bitcoin"))
    )

    @Test
    fun `a verified user goes on to the transfer with the chosen recipient`() {
        standIn.account.kycStatus = "PASS"
        val vm = viewModel()
        vm.onRecipientSelected(Recipient.Address("friend@example.com"))
        // Idling the main looper delivers anything posted to it before the values are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The coin code comes from EXTRA_COIN_CODE, and the recipient is the one selected.
        assertEquals(Recipient.Address("friend@example.com"), vm.transferArguments.value!!.recipient)
        assertEquals("BTC", vm.transferArguments.value!!.coinCode)
    }

    @Test
    fun `an unverified user is stopped with the KYC status instead`() {
        // kycStatus is not set here, so the account keeps its default, which the view model
        // reports as VERIFICATION_PERMITTED.
        val vm = viewModel()
        vm.onRecipientSelected(Recipient.Address("friend@example.com"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, vm.transferArguments.value)
        assertEquals(KycStatus.VERIFICATION_PERMITTED, vm.kycStatus.value)
    }
}

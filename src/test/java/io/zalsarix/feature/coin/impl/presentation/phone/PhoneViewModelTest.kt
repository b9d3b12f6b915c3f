/*
 * Builds PhoneViewModel over ContactsInteractorImpl, which wraps a KycInteractorImpl, with a
 * PhoneParser over libphonenumber, then validates a number no account holds. Validation runs on
 * dispatchers, so the test polls uiState and idles the main looper until isValidationInProgress
 * clears. It then expects no error and an unknownClient result carrying the same number and a
 * non-empty referral URL.
 */
package io.zalsarix.feature.coin.impl.presentation.phone

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.zalsarix.feature.coin.impl.CoinStandIn
import io.zalsarix.feature.coin.impl.domain.contacts.ContactsInteractorImpl
import io.zalsarix.feature.coin.impl.models.PhoneValidation
import io.zalsarix.feature.kyc.impl.domain.KycInteractorImpl
import io.zalsarix.lib.common.phone.domain.PhoneParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhoneViewModelTest {

    private val standIn = CoinStandIn("phone@example.com")

    @After
    fun stop() = standIn.close()

    @Test
    fun `a phone nobody uses is looked up on the server and offered an invitation with the referral link`() {
        val broker = standIn.remote.brokerRepository
        val vm = PhoneViewModel(
            ContactsInteractorImpl(broker, KycInteractorImpl(broker, standIn.dispatchers)), standIn.dispatchers,
            PhoneParser(PhoneNumberUtil.createInstance(ApplicationProvider.getApplicationContext<android.content.Context>())),
            SavedStateHandle(mapOf("EXTRA_COIN_CODE" to "BTC", "EXTRA_COIN_NAME" to "Bitcoin", "EXTRA_RETURN_RESULT" to false))
        )
        // The number is passed as digits without a plus sign, and the result is expected to keep
        // that exact form.
        vm.startValidation("79990001122")
        // Up to 200 rounds of a 10 ms sleep plus a main-looper idle, about two seconds, let posted
        // results arrive. Once the flag clears, the remaining rounds do nothing.
        repeat(200) { if (vm.uiState.value.isValidationInProgress) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        val model = vm.uiState.value
        assertFalse(model.isValidationInProgress)
        assertEquals(null, model.throwable)
        // The declared type names the expected branch; !! fails the test when validation produced
        // some other result.
        val invite: PhoneValidation.UnknownClient = model.unknownClient!!
        assertEquals("79990001122", invite.phone)
        assertTrue(invite.referralUrl.isNotEmpty())
    }
}

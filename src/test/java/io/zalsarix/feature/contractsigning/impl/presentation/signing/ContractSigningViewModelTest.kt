/*
 * Checks the two-step signing in ContractSigningViewModel against an in-memory
 * ContractSigningInteractor. The first sign attempt carries no code and fails with TwoFAException,
 * and the view model exposes the required factor in its state. The second attempt, made after the
 * code is entered, passes that code through to signContract.
 */
package io.zalsarix.feature.contractsigning.impl.presentation.signing

import android.os.Looper
import io.zalsarix.feature.contractsigning.impl.domain.ContractSigningInteractor
import io.zalsarix.feature.contractsigning.impl.presentation.signing.support.ContractSigningEvent
import io.zalsarix.lib.core.error.models.TwoFAException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContractSigningViewModelTest {

    /**
     * Records every value handed to signContract, in call order.
     */
    private val codes = mutableListOf<String?>()

    /** The backend asks for the second factor (error 160) until a code comes with the request. */
    private val interactor = object : ContractSigningInteractor {
        override suspend fun getQuestionnairePdf(): ByteArray? = null
        override suspend fun signContract(walletId: String?): Any? {
            codes += walletId
            if (walletId == null) throw TwoFAException(160, 2)
            return Unit
        }
    }

    @Test
    fun `signing asks for the second factor, then signs with the entered code`() {
        val viewModel = ContractSigningViewModel(interactor)
        viewModel.obtainEvent(ContractSigningEvent.OnToggleAgreement)
        viewModel.obtainEvent(ContractSigningEvent.OnSignClick)
        shadowOf(Looper.getMainLooper()).idle()
        // The second argument of the TwoFAException, 2, is what surfaces here as
        // requiredTwoFaType.
        assertEquals(2, viewModel.state.value.requiredTwoFaType)

        // The launch event is sent before the code, in the same order the screen sends them.
        viewModel.obtainEvent(ContractSigningEvent.OnConfirmWithTwoFaLaunched)
        viewModel.obtainEvent(ContractSigningEvent.OnConfirmWithTwoFa("123456"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.state.value.isSignedSuccessfully)
        // The first call got null and the retry got the code, so the entered code travels in the
        // walletId parameter.
        assertEquals(listOf(null, "123456"), codes)
    }
}

/*
 * Drives AccountDetailsInputViewModel through field-submit events, backed by a FiatInteractorImpl
 * over CoinStandIn's broker repository. It checks that confirm stays disabled while one field is
 * missing. It then checks that confirming fills resultDetails from the submitted values plus the
 * currency code taken from SavedStateHandle.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input

import androidx.lifecycle.SavedStateHandle
import io.zalsarix.feature.coin.impl.CoinStandIn
import io.zalsarix.feature.coin.impl.domain.fiat.FiatInteractorImpl
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.models.AccountField
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.support.AccountDetailsInputEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountDetailsInputViewModelTest {

    private val standIn = CoinStandIn("acc@example.com")

    @After
    fun stop() = standIn.close()

    @Test
    fun `the four filled fields create a bank account in the wallet's currency`() {
        val vm = AccountDetailsInputViewModel(
            SavedStateHandle(mapOf("EXTRA_FIAT_CODE" to "USD")),
            FiatInteractorImpl(standIn.remote.brokerRepository, standIn.dispatchers)
        )
        // The recipient name carries spaces at both ends so the assertion below can show they are
        // trimmed: " Ann Lee " comes back as "Ann Lee".
        val values = mapOf(AccountField.BIK to "044525225", AccountField.BANK_NAME to "Stand-in Bank",
            AccountField.ACCOUNT_NUMBER to "40817810000000000001", AccountField.RECIPIENT_NAME to " Ann Lee ")
        // mapOf keeps insertion order, so take(3) submits BIK, bank name and account number and
        // leaves the recipient name unsent.
        values.entries.take(3).forEach { vm.obtainEvent(AccountDetailsInputEvent.OnFieldValueSubmit(it.key, it.value)) }
        assertFalse(vm.state.value.isConfirmEnabled)
        // The recipient name is sent last, completing the four fields.
        vm.obtainEvent(AccountDetailsInputEvent.OnFieldValueSubmit(AccountField.RECIPIENT_NAME, " Ann Lee "))

        vm.obtainEvent(AccountDetailsInputEvent.OnConfirmClick)
        // resultDetails is read straight after the click with no waiting, so confirmation has to
        // finish synchronously; !! fails the test if it is still null.
        val details = vm.state.value.resultDetails!!
        // The currency is not a field: USD arrives through EXTRA_FIAT_CODE.
        assertEquals(listOf("Ann Lee", "40817810000000000001", "044525225", "USD"),
            listOf(details.recipientName, details.accountNumber, details.bik, details.bankAccountCurrency))
    }
}

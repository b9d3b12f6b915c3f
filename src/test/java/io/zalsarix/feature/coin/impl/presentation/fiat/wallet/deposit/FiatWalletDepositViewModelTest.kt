/*
 * Builds FiatWalletDepositViewModel from SavedStateHandle extras and CoinStandIn's broker
 * repository and reads its state right after construction, so the requisites must already be
 * loaded by then. One test checks that USD yields labelled fields, QR content and an
 * intermediary-bank item whose selection can be changed by index. The other checks that a code the
 * backend refuses leaves a throwable in state.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit

import androidx.lifecycle.SavedStateHandle
import com.casheron.R
import io.zalsarix.feature.coin.impl.CoinStandIn
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.models.DepositListItem
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.support.FiatWalletDepositEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FiatWalletDepositViewModelTest {

    private val standIn = CoinStandIn("dep@example.com")

    @After
    fun stop() = standIn.close()

    /**
     * Only the currency code varies between tests; balance and name are display strings that the
     * first test reads back unchanged.
     */
    private fun viewModel(code: String) = FiatWalletDepositViewModel(
        SavedStateHandle(mapOf("EXTRA_FIAT_CODE" to code, "EXTRA_CURRENT_BALANCE" to "10 $", "EXTRA_FIAT_NAME" to "US Dollar")),
        standIn.remote.brokerRepository, standIn.dispatchers
    )

    @Test
    fun `the USD requisites load as labelled fields and a selectable intermediary bank`() {
        val vm = viewModel("USD")
        val state = vm.state.value
        assertEquals("USD", state.currencyCode)
        assertEquals("10 $", state.walletBalance)
        val labels = state.paymentDetails.filterIsInstance<DepositListItem.SimpleField>().map { it.labelRes }
        assertTrue(R.string.fiat_deposit_field_swift_bic in labels)
        // Only the prefix of the QR content is checked, so the rest of the string may change
        // without breaking the test.
        assertTrue(state.qrContent.startsWith("ST00012|Name=Stand-in Broker Ltd|PersonalAcc=40702"))

        // indexOfFirst gives -1 when no intermediary bank item exists, in which case the indexed
        // read below throws instead of failing an assertion.
        val index = state.paymentDetails.indexOfFirst { it is DepositListItem.IntermediaryBank }
        // The selector is opened first, then option 1 (the second bank, as the index is
        // zero-based) is chosen for the same list item.
        vm.obtainEvent(FiatWalletDepositEvent.OnShowBankSelector(index))
        vm.obtainEvent(FiatWalletDepositEvent.OnIntermediaryBankSelected(index, 1))
        val bank = vm.state.value.paymentDetails[index] as DepositListItem.IntermediaryBank
        assertEquals("Second Correspondent Bank", bank.selected.name)
    }

    @Test
    fun `a currency the backend refuses ends in the error state`() {
        // BTC is refused, so loading ends with throwable set instead of requisites.
        assertNotNull(viewModel("BTC").state.value.throwable)
    }
}

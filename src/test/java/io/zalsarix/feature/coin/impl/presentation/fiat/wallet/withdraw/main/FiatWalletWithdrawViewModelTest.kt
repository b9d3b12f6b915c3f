/*
 * Drives FiatWalletWithdrawViewModel event by event with the second factor switched on. It selects
 * the one saved requisite, enters 100, confirms twice, then supplies the code read back from
 * CoinStandIn's server. It checks that type 2 is requested, that the success screen is flagged
 * after the code, and that 198.50 is left on the wallet.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main

import androidx.lifecycle.SavedStateHandle
import io.zalsarix.feature.coin.impl.CoinStandIn
import io.zalsarix.feature.coin.impl.domain.fiat.FiatInteractorImpl
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.support.FiatWalletWithdrawEvent
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FiatWalletWithdrawViewModelTest {

    private val standIn = CoinStandIn("out@example.com")

    @After
    fun stop() = standIn.close()

    @Test
    fun `a withdrawal asks for the second factor and goes through with the code`() {
        val interactor = FiatInteractorImpl(standIn.remote.brokerRepository, standIn.dispatchers)
        runBlocking { interactor.createFiatWithdrawalMethod("Ann Lee", "40817810000000000001", "044525225", "Stand-in Bank", "USD") }
        // tfaType 2 is set here so the assertion below can check that the view model reports the
        // same type back.
        standIn.account.apply { contractSigned = true; tfaEnabled = true; tfaType = 2 }
        val vm = FiatWalletWithdrawViewModel(
            SavedStateHandle(mapOf("EXTRA_FIAT_CODE" to "USD", "EXTRA_WALLET_BALANCE" to BigDecimal("300"))), interactor
        )

        // single() requires exactly one withdraw method, the one created above, and it must be
        // loaded by the time construction returns.
        vm.obtainEvent(FiatWalletWithdrawEvent.OnRequisiteSelected(vm.withdrawMethods.value.single()))
        vm.obtainEvent(FiatWalletWithdrawEvent.OnAmountChange("100"))
        assertTrue(vm.state.value.isConfirmEnabled)
        // OnConfirmClick is followed by OnWithdrawConfirmed; the second-factor type is asserted
        // only after both.
        vm.obtainEvent(FiatWalletWithdrawEvent.OnConfirmClick)
        vm.obtainEvent(FiatWalletWithdrawEvent.OnWithdrawConfirmed)
        assertEquals(2, vm.state.value.requiredTwoFaType)

        // lastCode is looked up by the same login CoinStandIn was built with.
        vm.obtainEvent(FiatWalletWithdrawEvent.OnConfirmWithTwoFa(standIn.server.lastCode("out@example.com")))
        assertTrue(vm.state.value.needToOpenSuccessScreen)
        // As in the screen test, 300 minus 100 would be 200; 198.50 means a further 1.50 was
        // deducted.
        assertEquals(0, BigDecimal("198.50").compareTo(standIn.account.wallets.getValue("USD").balance))
    }
}

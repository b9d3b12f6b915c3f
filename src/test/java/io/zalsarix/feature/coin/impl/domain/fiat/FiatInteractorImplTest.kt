package io.zalsarix.feature.coin.impl.domain.fiat

import io.zalsarix.feature.coin.impl.CoinStandIn
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The fiat withdrawal job's backend side: bank account, fee and order, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FiatInteractorImplTest {

    private val standIn = CoinStandIn("wd@example.com")

    @After
    fun stop() = standIn.close()

    @Test
    fun `a saved bank account takes a withdrawal that debits amount and fee`() = runBlocking {
        val interactor = FiatInteractorImpl(standIn.remote.brokerRepository, standIn.dispatchers)
        // The returned id must match the only method listed afterwards; single() fails if saving
        // created more than one.
        val details = interactor.createFiatWithdrawalMethod("Ann Lee", "40817810000000000001", "044525225", "Stand-in Bank", "USD")
        val method = interactor.getFiatWithdrawalMethods().single()
        assertEquals(details.withdrawMethodId, method.id)
        assertEquals(listOf("USD", "044525225", "Stand-in Bank"), listOf(method.bankAccountCurrency, method.bankBic, method.bankName))
        assertEquals("1.50", interactor.getWithdrawFee("USD"))

        standIn.account.contractSigned = true
        // The fee charged is the one shown.
        assertTrue(interactor.createFiatWithdrawalOrder("USD", BigDecimal("120"), details.withdrawMethodId, null))
        // Worked numbers: 300 − 120 − 1.50 = 178.50, so the USD wallet starts at 300. compareTo
        // ignores scale, so 178.5 and 178.50 are equal here.
        assertEquals(0, BigDecimal("178.50").compareTo(standIn.account.wallets.getValue("USD").balance))
    }
}

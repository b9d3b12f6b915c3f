package io.zalsarix.feature.coin.impl.presentation.send.outer

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import io.zalsarix.feature.coin.impl.CoinStandIn
import io.zalsarix.feature.coin.impl.domain.send.outer.OuterTransferInteractor
import io.zalsarix.feature.coin.impl.domain.send.outer.ScamInteractorImpl
import io.zalsarix.feature.coin.impl.models.OuterTransferSourceModel
import io.zalsarix.feature.coin.impl.models.Recipient
import io.zalsarix.feature.currency.api.domain.CurrencyInteractor
import io.zalsarix.feature.reactive.impl.schedulers.provider.RxSchedulersProviderImpl
import io.zalsarix.lib.entity.models.parcelable.BlockchainPayload
import io.zalsarix.lib.entity.models.parcelable.CoinFormat
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency
import io.zalsarix.lib.entity.models.parcelable.CurrencyType
import io.zalsarix.lib.entity.models.temp.Fee
import io.zalsarix.lib.entity.models.temp.FeeRange
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Sending a typed amount from the outer transfer screen debits the amount and its fee and records the withdrawal to the address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OuterTransferViewModelTest {

    private val stand = CoinStandIn("outer@example.com")

    @After
    fun stop() = stand.close()

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun `sending withdraws the amount to the address`() {
        val store = stand.server.store
        stand.account.kycStatus = "PASS"
        store.credit(stand.account, "BTC", BigDecimal("1"))
        val before = store.wallet(stand.account, "BTC").balance
        val address = store.newAddress(store.coin("BTC"))
        val ranges = listOf(FeeRange(BigDecimal("0.001"), BigDecimal("10"), BigDecimal("0.00005")))
        val source = OuterTransferSourceModel(BigDecimal("1"), Fee(ranges, ranges), BlockchainPayload(null), "USD",
            CryptoCurrency("BTC", CoinFormat("BTC", "BTC", "BTC", 8), 0L, 0L, false, "", CurrencyType.CRYPTO), BigDecimal("100"))
        val state = SavedStateHandle(mapOf("EXTRA_OUTER_RECIPIENT" to Recipient.Address(address),
            "EXTRA_OUTER_COIN_CODE" to "BTC", "EXTRA_OUTER_COIN_NAME" to "Bitcoin", "KEY_SOURCE_MODEL" to source))
        val viewModel = OuterTransferViewModel(unused<OuterTransferInteractor>(), stand.remote.brokerRepository, unused<CurrencyInteractor>(),
            ScamInteractorImpl(), RxSchedulersProviderImpl(), ApplicationProvider.getApplicationContext<android.app.Application>().resources, state)

        viewModel.applySourceModel(source)
        // The amount the user types on the screen.
        viewModel.onAmountChanged(BigDecimal("0.1"))
        viewModel.onSendClick()
        repeat(300) { if (stand.account.history.isEmpty() || viewModel.isProgress.value == true) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }

        assertEquals(false, viewModel.isInputErrorVisible.value)
        assertEquals(address, stand.account.history.first().toAddress)
        assertEquals(0, before.subtract(BigDecimal("0.1")).compareTo(store.wallet(stand.account, "BTC").balance))
    }
}

/*
 * Builds OuterTransferViewModel with a source model placed in SavedStateHandle and also applied
 * directly. The outer transfer and currency interactors are proxies that return null for every
 * method. After an amount of 0.1 and a send click, the test checks that no input error shows. It
 * also checks that the confirmation event carries the coin, name, address, amount, fee and the
 * source's first value.
 */
package io.zalsarix.feature.coin.impl.presentation.send.outer

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import io.zalsarix.feature.coin.impl.domain.send.outer.OuterTransferInteractor
import io.zalsarix.feature.coin.impl.domain.send.outer.ScamInteractorImpl
import io.zalsarix.feature.coin.impl.models.ConfirmTransferArguments
import io.zalsarix.feature.coin.impl.models.OuterTransferSourceModel
import io.zalsarix.feature.coin.impl.models.Recipient
import io.zalsarix.feature.coin.impl.models.TransferType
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Send on the outer transfer screen hands the typed amount, its fee and the address to the confirmation sheet (which sends it: TransferConfirmationTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OuterTransferViewModelTest {

    /**
     * Makes a proxy of any interface T whose methods all return null; reified lets T's class be
     * taken at the call site.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun `send hands the amount and its fee to the confirmation`() {
        val address = "bc1qexampleexampleexampleexampleexample00"
        // One range is used for both fee lists. The amount 0.1 lies between 0.001 and 10, and the
        // confirmation below expects 0.00005, so that is the fee taken for it.
        val ranges = listOf(FeeRange(BigDecimal("0.001"), BigDecimal("10"), BigDecimal("0.00005")))
        // The first value, 1, reappears as the last argument of the expected confirmation; the
        // coin format has 8 decimals.
        val source = OuterTransferSourceModel(BigDecimal("1"), Fee(ranges, ranges), BlockchainPayload(null), "USD",
            CryptoCurrency("BTC", CoinFormat("BTC", "BTC", "BTC", 8), 0L, 0L, false, "", CurrencyType.CRYPTO), BigDecimal("100"))
        val state = SavedStateHandle(mapOf("EXTRA_OUTER_RECIPIENT" to Recipient.Address(address),
            "EXTRA_OUTER_COIN_CODE" to "BTC", "EXTRA_OUTER_COIN_NAME" to "Bitcoin", "KEY_SOURCE_MODEL" to source))
        val viewModel = OuterTransferViewModel(unused<OuterTransferInteractor>(), unused<CurrencyInteractor>(),
            ScamInteractorImpl(), RxSchedulersProviderImpl(), ApplicationProvider.getApplicationContext<android.app.Application>().resources, state)

        // applySourceModel is called directly, so balance and fees come from this model rather
        // than from the null-returning interactor.
        viewModel.applySourceModel(source)
        // The amount the user types on the screen.
        viewModel.onAmountChanged(BigDecimal("0.1"))
        // Send is what emits confirmTransferEvent; before it the event value is not checked.
        viewModel.onSendClick()

        assertEquals(false, viewModel.isInputErrorVisible.value)
        // The comparison relies on ConfirmTransferArguments.equals. If that compares BigDecimal
        // fields with equals, scale matters too, so 0.1 must come back as 0.1, not 0.10.
        assertEquals(ConfirmTransferArguments(source.cryptoCurrency, "Bitcoin", Recipient.Address(address), BigDecimal("0.1"), BigDecimal("0.00005"),
            TransferType.EXTERNAL, BigDecimal("1")), viewModel.confirmTransferEvent.value)
    }
}

/*
 * Drives the transfer confirmation sheet end to end against the server kept by CoinStandIn. The
 * test points the application's feature map at that server's remote API and at real Rx schedulers.
 * It then credits a BTC wallet, opens TransferConfirmationDialogFragment with
 * ConfirmTransferArguments in its bundle, invokes TransferConfirmationCallback and polls the view
 * model until it reports success. The account, its wallets and its history all live in the
 * server's store, so the final balance and history entry are read straight from there.
 */
package io.zalsarix.feature.coin.impl.presentation.transfer.confirmation

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import io.zalsarix.feature.coin.impl.CoinStandIn
import io.zalsarix.feature.coin.impl.models.ConfirmTransferArguments
import io.zalsarix.feature.coin.impl.models.Recipient
import io.zalsarix.feature.coin.impl.models.TransferType
import io.zalsarix.feature.coin.impl.presentation.exchange.ExchangeTestApplication
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.reactive.impl.schedulers.provider.RxSchedulersProviderImpl
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.lib.entity.models.parcelable.CoinFormat
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency
import io.zalsarix.lib.entity.models.parcelable.CurrencyType
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Confirming the sheet sends the coin to the address on the server and closes the sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExchangeTestApplication::class)
class TransferConfirmationTest {

    /**
     * Built with each test instance; stop closes it after each test.
     */
    private val stand = CoinStandIn("send@example.com")

    @After
    fun stop() = stand.close()

    @Test
    fun `confirming sends the coin to the address`() {
        val app = ApplicationProvider.getApplicationContext<ExchangeTestApplication>()
        // Both features are registered before the sheet is created, so anything it looks up from
        // app.features finds them.
        app.features[RemoteServiceFeatureApi::class.java] = stand.remote
        app.features[ReactiveApi::class.java] = object : ReactiveApi { override val rxSchedulersProvider = RxSchedulersProviderImpl() }
        val store = stand.server.store
        stand.account.kycStatus = "PASS"
        store.credit(stand.account, "BTC", BigDecimal("1"))
        // Read after the credit of 1 BTC, so before holds at least that; the final check subtracts
        // the transfer from it.
        val before = store.wallet(stand.account, "BTC").balance
        val address = store.newAddress(store.coin("BTC"))
        // The amount is 0.1 and the fee is 0.00005; the balance check below adds these to 0.10005.
        val confirm = ConfirmTransferArguments(CryptoCurrency("BTC", CoinFormat("BTC", "BTC", "BTC", 8), 0L, 0L, false, "", CurrencyType.CRYPTO),
            "Bitcoin", Recipient.Address(address), BigDecimal("0.1"), BigDecimal("0.00005"), TransferType.EXTERNAL, BigDecimal("1"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(com.casheron.R.style.Theme_Wallet)
        }.setup().get()
        val sheet = TransferConfirmationDialogFragment().apply { arguments = bundleOf("KEY_TRANSFER_CONFIRMATION_ARGUMENTS" to confirm) }
        sheet.show(activity.supportFragmentManager, "confirm")
        // Drains the main looper so the fragment transaction finishes and the sheet exists before
        // the callback runs.
        shadowOf(Looper.getMainLooper()).idle()

        TransferConfirmationCallback(sheet, 1).invoke("")
        // At most 300 rounds of a 10 ms sleep plus a looper drain, about 3 seconds in all; once
        // isSuccess is true, the remaining rounds do nothing.
        repeat(300) { if (!sheet.viewModel.state.value.isSuccess) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }

        assertEquals(null, sheet.viewModel.state.value.throwable)
        assertTrue(sheet.viewModel.state.value.isSuccess)
        // compareTo ignores scale, so for example 1 - 0.10005 = 0.89995 matches however the store
        // scales the balance; assertEquals on the BigDecimals themselves would also compare scale.
        assertEquals(0, before.subtract(BigDecimal("0.10005")).compareTo(store.wallet(stand.account, "BTC").balance))
        // The first history entry of the account must carry the address generated above.
        assertEquals(address, stand.account.history.first().toAddress)
    }
}

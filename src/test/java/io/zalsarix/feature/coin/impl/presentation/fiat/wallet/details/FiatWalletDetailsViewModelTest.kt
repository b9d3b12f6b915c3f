/*
 * Builds FiatWalletDetailsViewModel over an AssetInteractorImpl running on trampoline schedulers
 * and reads its state once. It checks the USD balance and that the only transaction in history is
 * shown as a deposit with the deposit label and buy icon.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details

import androidx.lifecycle.SavedStateHandle
import com.casheron.R
import io.zalsarix.feature.coin.impl.CoinStandIn
import io.zalsarix.feature.coin.impl.domain.asset.AssetInteractorImpl
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.support.FiatWalletModelsConverter
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.lib.common.view.UniText
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FiatWalletDetailsViewModelTest {

    private val standIn = CoinStandIn("fiat@example.com")

    @After
    fun stop() = standIn.close()

    @Test
    fun `the fiat wallet shows its balance and the welcome deposit as today's operation`() {
        // Trampoline runs Rx work on the calling thread, so loading finishes during construction
        // and state can be read without waiting.
        val schedulers = object : RxSchedulersProvider {
            override val mainScheduler = Schedulers.trampoline()
            override val ioScheduler = Schedulers.trampoline()
        }
        val interactor = AssetInteractorImpl(standIn.remote.brokerRepository, standIn.remote.marketRepository, schedulers, standIn.dispatchers)
        val vm = FiatWalletDetailsViewModel(SavedStateHandle(mapOf("EXTRA_FIAT_CODE" to "USD", "EXTRA_FIAT_NAME" to "US Dollar")),
            interactor, FiatWalletModelsConverter())

        val state = vm.state.value
        assertEquals(null, state.throwable)
        // compareTo ignores scale, so any representation of 300 passes.
        assertEquals(0, BigDecimal("300").compareTo(state.rawWalletBalance))
        // single() fails on zero or several groups or transactions, so the account must start with
        // exactly one operation, the welcome deposit.
        val deposit = state.transactionGroups.single().transactions.single()
        assertEquals(UniText.Resource(R.string.fiat_action_deposit), deposit.typeLabel)
        assertEquals(R.drawable.ic_history_buy_24, deposit.iconResId)
    }
}

package io.zalsarix.feature.coin.impl.presentation.asset.history

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import io.reactivex.schedulers.Schedulers
import io.zalsarix.feature.coin.impl.CoinStandIn
import io.zalsarix.feature.coin.impl.presentation.asset.history.support.AssetFilterConverter
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.HistoryOrderRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.support.AssetContentConverter
import io.zalsarix.feature.currency.api.domain.CurrencyInteractor
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.lib.common.recycler.view.shared.SubGroupRendererView
import io.zalsarix.lib.entity.models.OrderDirectionFilter
import io.zalsarix.stub.server.Order
import io.reactivex.Flowable
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AssetHistoryViewModelTest {

    private val standIn = CoinStandIn("hist@example.com")

    @After
    fun stop() = standIn.close()

    @Test
    fun `the asset history loads the coin's orders under a day header and the direction filter narrows them`() {
        val store = standIn.server.store
        val wallet = store.wallet(standIn.account, "BTC", create = true)
        // Both orders share this timestamp, so they fall under the same day header and the first
        // row is that header.
        val now = System.currentTimeMillis()
        store.addOrder(standIn.account, Order("1", 36, 30, "IN", wallet.coin, BigDecimal("0.5"), BigDecimal.ZERO, BigDecimal("0.5"), now, external = false))
        store.addOrder(standIn.account, Order("2", 36, 30, "OUT", wallet.coin, BigDecimal("0.2"), BigDecimal.ZERO, BigDecimal("0.2"), now, external = true))
        val rx = object : RxSchedulersProvider {
            override val mainScheduler = Schedulers.trampoline()
            override val ioScheduler = Schedulers.trampoline()
        }
        val currency = object : CurrencyInteractor {
            override fun setCurrency(activeCurrency: String) = Unit
            override val currencyState = MutableStateFlow("USD")
            override val debouncedCurrency: Flowable<String> = Flowable.just("USD")
        }
        // The wallet's guid in saved state picks which wallet's history loads. No resume or load
        // call follows, so rows come from construction alone.
        val vm = AssetHistoryViewModel(
            SavedStateHandle(mapOf("EXTRA_ASSET_GUID" to wallet.guid)), rx, standIn.remote.brokerRepository,
            currency, AssetContentConverter(), AssetFilterConverter(), true
        )
        shadowOf(Looper.getMainLooper()).idle()
        val rows = vm.historyItems.value!!
        assertTrue(rows.first() is SubGroupRendererView.Model)
        // The two orders carry the same instant, so this assertion fixes the order the rows come
        // in: the order added later comes first.
        assertEquals(listOf("2", "1"), rows.filterIsInstance<HistoryOrderRendererView.Model>().map { it.id }.take(2))

        vm.setDirectionFilter(OrderDirectionFilter.OUT.value)
        shadowOf(Looper.getMainLooper()).idle()
        val ids = vm.historyItems.value!!.filterIsInstance<HistoryOrderRendererView.Model>().map { it.id }
        // Filtering to ids 1 and 2 keeps the check on the orders this test added, and of those
        // only order 2 has direction OUT.
        assertEquals(listOf("2"), ids.filter { it == "1" || it == "2" })
    }
}

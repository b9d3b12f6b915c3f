package io.zalsarix.feature.coin.impl.presentation.asset

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.zalsarix.feature.coin.impl.CoinStandIn
import io.zalsarix.feature.coin.impl.analytics.CoinAnalyticsPlugin
import io.zalsarix.feature.coin.impl.domain.asset.AssetInteractorImpl
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.BalanceRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.CoinPriceRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.support.ActionsCalculator
import io.zalsarix.feature.coin.impl.presentation.asset.support.AssetContentConverter
import io.zalsarix.feature.coin.impl.presentation.asset.support.AssetSavedStateFacade
import io.zalsarix.feature.coin.impl.presentation.asset.support.BuyCoin
import io.zalsarix.feature.coin.impl.presentation.asset.support.OpenReferralOrder
import io.zalsarix.stub.server.Order
import io.zalsarix.feature.currency.api.domain.CurrencyInteractor
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.preferences.api.models.ApplicationPreferences
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.lib.design.system.models.Action
import io.zalsarix.lib.entity.models.TimeFrame
import java.lang.reflect.Proxy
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
class AssetViewModelTest {

    private val standIn = CoinStandIn("asset@example.com")
    /**
     * The preferences container proxy below hands out this same instance, so the time frame
     * written by setChartTimeFrame is the one loadChartTimeFrame reads back.
     */
    private val prefs = ApplicationPreferences()

    @After
    fun stop() = standIn.close()

    private fun viewModel(): AssetViewModel {
        // Trampoline schedulers run each Rx task at once on the calling thread, so subscriptions
        // finish before the call that started them returns.
        val rx = object : RxSchedulersProvider {
            override val mainScheduler = Schedulers.trampoline()
            override val ioScheduler = Schedulers.trampoline()
        }
        // The currency is fixed to USD, and setCurrency does nothing, so the currency never
        // changes during a test.
        val currency = object : CurrencyInteractor {
            override fun setCurrency(activeCurrency: String) = Unit
            override val currencyState = MutableStateFlow("USD")
            override val debouncedCurrency: Flowable<String> = Flowable.just("USD")
        }
        // Every call on this proxy returns null, whatever the method.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CoinAnalyticsPlugin::class.java)) { _, _, _ -> null } as CoinAnalyticsPlugin
        // Only getApplicationPreferences answers, and it returns prefs; every other method returns
        // null.
        val container = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PreferencesContainer::class.java)) { _, m, _ ->
            if (m.name == "getApplicationPreferences") prefs else null
        } as PreferencesContainer
        val interactor = AssetInteractorImpl(standIn.remote.brokerRepository, standIn.remote.marketRepository, rx, standIn.dispatchers)
        // The saved state opens the view model for the BTC asset, and the Buy route check at the
        // end relies on that code.
        return AssetViewModel(
            ActionsCalculator(), analytics, interactor, currency, true, AssetContentConverter(), container, rx,
            AssetSavedStateFacade(SavedStateHandle(mapOf("EXTRA_ASSET_CODE" to "BTC", "EXTRA_ASSET_NAME" to "Bitcoin")))
        )
    }

    @Test
    fun `the asset screen shows the coin's price and balance and Buy routes to the exchange for the coin`() {
        val store = standIn.server.store
        // create = true makes the BTC wallet if the store has none, and the 0.5 balance is the
        // value the balance row is checked for.
        store.wallet(standIn.account, "BTC", create = true).balance = BigDecimal("0.5")
        val vm = viewModel()
        // This owner's lifecycle throws when read, so the test also fails if onResume reads it.
        vm.onResume(object : LifecycleOwner { override val lifecycle: Lifecycle get() = throw UnsupportedOperationException() })
        shadowOf(Looper.getMainLooper()).idle()

        val rows = vm.rendererModels.value!!
        assertTrue(rows.any { it is CoinPriceRendererView.Model })
        // startsWith accepts formatted text that carries more digits after 0.5, for example
        // 0.50000000.
        assertTrue(rows.filterIsInstance<BalanceRendererView.Model>().single().coinBalance.startsWith("0.5"))
        assertTrue(Action.Buy in vm.actionList.value!!)

        vm.handleAction(Action.Buy)
        assertEquals("BTC", (vm.routeEvent.value as BuyCoin).cryptoCurrency.coinFormat.code)
    }

    @Test
    fun `a tapped history order opens its sheet and the wallet button gives the wallet's address`() {
        val store = standIn.server.store
        val wallet = store.wallet(standIn.account, "BTC", create = true)
        // Order number "7" is the key that openHistoryOrder looks up below.
        store.addOrder(standIn.account, Order("7", 37, 30, "IN", wallet.coin, BigDecimal("0.1"), BigDecimal.ZERO, BigDecimal("0.1"), System.currentTimeMillis(), external = false))
        val vm = viewModel()
        vm.onResume(object : LifecycleOwner { override val lifecycle: Lifecycle get() = throw UnsupportedOperationException() })
        shadowOf(Looper.getMainLooper()).idle()

        vm.openHistoryOrder("7")
        assertEquals("7", (vm.routeEvent.value as OpenReferralOrder).order.orderNumber)
        vm.openWalletAddress()
        // The address is posted through main-looper work, so the looper is drained again before
        // the event is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(wallet.address, vm.walletAddressEvent.value!!.address)
    }

    @Test
    fun `a chosen chart time frame is kept in the preferences and read back`() {
        val vm = viewModel()
        vm.setChartTimeFrame(TimeFrame.ONE_HOUR)
        assertEquals(TimeFrame.ONE_HOUR, vm.loadChartTimeFrame())
    }
}

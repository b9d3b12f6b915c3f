package io.zalsarix.feature.aml.impl

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.zalsarix.feature.aml.impl.di.AmlFeatureHolder
import io.zalsarix.feature.aml.impl.di.inner.AmlInnerApi
import io.zalsarix.feature.aml.impl.presentation.history.AmlHistoryViewModel
import io.zalsarix.feature.aml.impl.presentation.history.renderer.view.AmlVerificationsListRendererView
import io.zalsarix.feature.aml.impl.presentation.history.renderer.view.HistoryVerificationRendererView
import io.zalsarix.feature.aml.impl.presentation.history.renderer.view.VerificationCostRendererView
import io.zalsarix.feature.aml.impl.presentation.history.support.AmlHistoryConverter
import io.zalsarix.feature.aml.impl.presentation.verification.SimpleAmlVerificationViewModel
import io.zalsarix.feature.coin.color.api.domain.CoinColorInteractor
import io.zalsarix.feature.coin.impl.CoinStandIn
import io.zalsarix.feature.push.api.PayloadSubscriber
import io.zalsarix.feature.push.api.domain.PushInteractor
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.lib.core.di.FeatureContainer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The AML jobs through the feature's own holder against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AmlStandInTest {

    private val standIn = CoinStandIn("aml@example.com")
    private val aml = AmlFeatureHolder(object : FeatureContainer {
        override fun <T> getFeature(clazz: Class<T>): T = standIn.feature(clazz)
    }).create() as AmlInnerApi
    private val rx = object : RxSchedulersProvider {
        override val mainScheduler = Schedulers.trampoline()
        override val ioScheduler = Schedulers.trampoline()
    }
    private val address = "bc1qxy2kgdygjrsqtzq2n0yrf2493p83kkfjhx0wlh"

    @After
    fun stop() = standIn.close()

    @Test
    fun `an address check is ordered and paid from the wallet picked on the screen`() {
        val colors = object : CoinColorInteractor { override fun loadCoinColors() = Single.just(emptyMap<String, io.zalsarix.feature.coin.color.api.models.CoinColor>()) }
        val vm = SimpleAmlVerificationViewModel(aml.amlVerificationInteractor, colors, rx, SavedStateHandle(), standIn.dispatchers)
        vm.loadData()
        shadowOf(Looper.getMainLooper()).idle()
        val wallet = vm.state.value.walletShortData!!
        vm.state.value = vm.state.value.copy(address = address)
        assertTrue(vm.state.value.price.isNotEmpty())
        runBlocking { vm.validateAndVerifyAddress(shortWallet = wallet) }

        assertTrue(vm.state.value.isSuccessFinish)
        val check = standIn.server.store.amlChecks.values.single()
        assertEquals(listOf(address, "BTC", wallet.cryptoCode), listOf(check.address, check.coin.code, check.pay.code))
    }

    @Test
    fun `the history lists the user's checks after the cost row`() {
        runBlocking { aml.amlVerificationInteractor.submitVerification("BTC", address, "USDT") }
        val push = object : PushInteractor {
            override fun subscribe(subscriber: PayloadSubscriber) = Unit
            override fun unsubscribe(subscriber: PayloadSubscriber) = Unit
            override fun dispatchMessage(context: android.content.Context, payload: Map<String, String>) = Unit
            override fun clearNotifications(context: android.content.Context) = Unit
        }
        val vm = AmlHistoryViewModel(aml.amlHistoryInteractor, AmlHistoryConverter(), standIn.dispatchers, true, push, rx, SavedStateHandle())
        vm.onCreate(object : LifecycleOwner { override val lifecycle: Lifecycle get() = error("unused") })
        shadowOf(Looper.getMainLooper()).idle()

        val items = vm.itemsLiveData.value!!
        assertNotNull(items.filterIsInstance<VerificationCostRendererView.Model>().single().verificationCost)
        val rows = items.filterIsInstance<AmlVerificationsListRendererView.Model>().single().innerModels!!
            .filterIsInstance<HistoryVerificationRendererView.Model>()
        assertEquals(standIn.server.store.amlChecks.keys.toList(), rows.map { it.verificationId })
    }
}

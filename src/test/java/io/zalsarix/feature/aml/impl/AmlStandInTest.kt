/*
 * Robolectric tests of the AML feature, built by AmlFeatureHolder with every feature request
 * answered by a CoinStandIn whose server store records the checks. The first test types an address
 * on the verification screen and expects exactly one stored check. The second test submits a
 * check, opens the history activity and reads its view model items and nested list. The third test
 * drives AmlOrderViewModel directly for a stored check. After each test the CoinStandIn is closed.
 */
package io.zalsarix.feature.aml.impl

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.zalsarix.feature.aml.impl.di.AmlFeatureHolder
import io.zalsarix.feature.aml.impl.di.inner.AmlInnerApi
import io.zalsarix.feature.aml.impl.presentation.history.AmlHistoryActivity
import io.zalsarix.feature.aml.impl.presentation.history.renderer.view.AmlVerificationsListRendererView
import io.zalsarix.feature.aml.impl.presentation.history.renderer.view.HistoryVerificationRendererView
import io.zalsarix.feature.aml.impl.presentation.history.renderer.view.VerificationCostRendererView
import io.zalsarix.feature.aml.api.di.AmlFeatureApi
import io.zalsarix.feature.aml.impl.presentation.order.AmlOrderViewModel
import io.zalsarix.feature.aml.impl.presentation.verification.SimpleAmlVerificationActivity
import io.zalsarix.feature.coin.color.api.di.CoinColorFeatureApi
import io.zalsarix.feature.coin.color.api.models.CoinColor
import io.zalsarix.feature.coin.impl.presentation.exchange.ExchangeTestApplication
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi
import io.zalsarix.feature.coroutines.impl.provider.DispatchersProviderImpl
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.reactive.impl.schedulers.provider.RxSchedulersProviderImpl
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import io.zalsarix.feature.coin.color.api.domain.CoinColorInteractor
import io.zalsarix.feature.coin.impl.CoinStandIn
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
@Config(application = ExchangeTestApplication::class)
class AmlStandInTest {

    /**
     * JUnit makes a new test instance per test method, so each test starts with its own
     * CoinStandIn and AML API.
     */
    private val standIn = CoinStandIn("aml@example.com")
    /**
     * The result of create() is cast to AmlInnerApi so the tests can reach
     * amlVerificationInteractor and amlRepository directly.
     */
    private val aml = AmlFeatureHolder(object : FeatureContainer {
        override fun <T> getFeature(clazz: Class<T>): T = standIn.feature(clazz)
    }).create() as AmlInnerApi
    /**
     * Trampoline schedulers run work at once on the calling thread, so Rx chains built with this
     * provider finish before the next line runs.
     */
    private val rx = object : RxSchedulersProvider {
        override val mainScheduler = Schedulers.trampoline()
        override val ioScheduler = Schedulers.trampoline()
    }
    private val address = "bc1qxy2kgdygjrsqtzq2n0yrf2493p83kkfjhx0wlh"

    @After
    fun stop() = standIn.close()

    /**
     * The empty compose rule attaches to whatever activity ActivityScenario launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun `an address typed on the check screen is ordered and paid from the picked wallet`() {
        val app = ApplicationProvider.getApplicationContext<ExchangeTestApplication>()
        val colors = object : CoinColorInteractor { override fun loadCoinColors() = Single.just(emptyMap<String, CoinColor>()) }
        // The features are put into the test application before the launch. This test uses empty
        // coin colors plus the real schedulers and dispatchers, so it has to wait and poll instead
        // of finishing synchronously.
        app.features[AmlFeatureApi::class.java] = aml
        app.features[CoinColorFeatureApi::class.java] = object : CoinColorFeatureApi { override fun getCoinColorInteractor() = colors }
        app.features[ReactiveApi::class.java] = object : ReactiveApi { override val rxSchedulersProvider = RxSchedulersProviderImpl() }
        app.features[CoroutinesApi::class.java] = object : CoroutinesApi { override val dispatchersProvider = DispatchersProviderImpl() }

        ActivityScenario.launch(SimpleAmlVerificationActivity::class.java).use {
            // Waits up to 10 s for the "Paying wallet" text, so the address is typed only once
            // that part of the screen is drawn.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Paying wallet").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("amlAddressInput").performTextInput(address)
            compose.onNodeWithText("Check address").performClick()
            // Each poll idles the main looper so posted work runs, and polling stops once the
            // store holds a check.
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); standIn.server.store.amlChecks.isNotEmpty() }
        }
        // single() also fails if the tap stored more than one check.
        val check = standIn.server.store.amlChecks.values.single()
        // The typed address was checked for BTC and paid in BTC.
        assertEquals(listOf(address, "BTC", "BTC"), listOf(check.address, check.coin.code, check.pay.code))
    }

    @Test
    fun `the history screen lists the user's checks after the cost row`() {
        // Submits one check, paid in USDT, straight through the interactor so the history has
        // something to list.
        runBlocking { aml.amlVerificationInteractor.submitVerification("BTC", address, "USDT") }
        val app = ApplicationProvider.getApplicationContext<ExchangeTestApplication>()
        app.features[AmlFeatureApi::class.java] = aml
        app.features[ReactiveApi::class.java] = object : ReactiveApi { override val rxSchedulersProvider = rx }
        // The trampoline schedulers and the CoinStandIn's dispatchers let one idle of the main
        // looper bring the screen to its loaded state.
        app.features[CoroutinesApi::class.java] = object : CoroutinesApi { override val dispatchersProvider = standIn.dispatchers }

        ActivityScenario.launch(AmlHistoryActivity::class.java).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { activity ->
                val items = activity.viewModel.itemsLiveData.value!!
                // The items must hold exactly one cost row, and that row's cost must be set.
                assertNotNull(items.filterIsInstance<VerificationCostRendererView.Model>().single().verificationCost)
                val rows = items.filterIsInstance<AmlVerificationsListRendererView.Model>().single().innerModels!!
                    .filterIsInstance<HistoryVerificationRendererView.Model>()
                // The listed verification ids must equal the store's keys in the same order.
                assertEquals(standIn.server.store.amlChecks.keys.toList(), rows.map { it.verificationId })
                // The nested list sits at adapter position 2, and its own adapter must report 2
                // items.
                val list = activity.binding.recyclerView.findViewHolderForAdapterPosition(2) as AmlVerificationsListRendererView.ViewHolder
                assertEquals(2, list.binding.recyclerView.adapter!!.itemCount)
            }
        }
    }

    @Test
    fun `a check's result opens with its address and price`() {
        runBlocking { aml.amlVerificationInteractor.submitVerification("BTC", address, "USDT") }
        // single() requires that exactly one check was stored by the submit above.
        val id = standIn.server.store.amlChecks.keys.single()
        // The check id reaches the view model through SavedStateHandle under
        // "EXTRA_VERIFICATION_ID".
        val vm = AmlOrderViewModel(aml.amlRepository, rx, SavedStateHandle(mapOf("EXTRA_VERIFICATION_ID" to id)))
        // This lifecycle throws if read, so the test also shows that onCreate does not touch it.
        vm.onCreate(object : LifecycleOwner { override val lifecycle: Lifecycle get() = error("unused") })
        shadowOf(Looper.getMainLooper()).idle()

        // After loading, the state must be out of the loading phase and show the submitted
        // address.
        assertEquals(listOf(false, address), listOf(vm.state.value.isLoading, vm.state.value.address))
        // The cost ends with the pay currency given at submit, USDT.
        assertTrue(vm.state.value.cost!!.endsWith("USDT"))
    }
}

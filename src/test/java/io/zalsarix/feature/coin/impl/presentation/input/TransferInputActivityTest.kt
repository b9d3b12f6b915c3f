/*
 * Launches TransferInputActivity for an external BTC transfer with the application's feature map
 * filled by hand. The map gets CoinStandIn's remote service, real Rx schedulers and dispatchers,
 * and KYC and currency features built from reflection proxies. The account is given PASS KYC, 1
 * BTC and a fresh address. The test types 0.1, continues and confirms, then polls the account
 * history for an outgoing entry and checks its address and amount and that SuccessTransferActivity
 * was started.
 */
package io.zalsarix.feature.coin.impl.presentation.input

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.reactivex.Flowable
import io.zalsarix.feature.coin.impl.CoinStandIn
import io.zalsarix.feature.coin.impl.models.Recipient
import io.zalsarix.feature.coin.impl.models.TransferArguments
import io.zalsarix.feature.coin.impl.models.TransferType
import io.zalsarix.feature.coin.impl.presentation.exchange.ExchangeTestApplication
import io.zalsarix.feature.coin.impl.presentation.transfer.success.SuccessTransferActivity
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi
import io.zalsarix.feature.coroutines.impl.provider.DispatchersProviderImpl
import io.zalsarix.feature.currency.api.di.CurrencyFeatureApi
import io.zalsarix.feature.currency.api.domain.CurrencyInteractor
import io.zalsarix.feature.format.api.CoinFormatLibrary
import io.zalsarix.feature.kyc.api.di.KycFeatureApi
import io.zalsarix.feature.kyc.impl.domain.KycInteractorImpl
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.reactive.impl.schedulers.provider.RxSchedulersProviderImpl
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The send screen: an amount typed, continued and confirmed goes out to the address and the success screen opens. */
@RunWith(AndroidJUnit4::class)
@Config(application = ExchangeTestApplication::class)
class TransferInputActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val stand = CoinStandIn("sender@example.com")

    @After
    fun stop() = stand.close()

    @Test
    fun `a typed amount is sent to the address`() {
        val app = ApplicationProvider.getApplicationContext<ExchangeTestApplication>()
        // The global coinFormatMap is filled, keyed by code, from the coin formats in the promo
        // code info; blockingGet waits for the Single before the screen needs the formats.
        CoinFormatLibrary.coinFormatMap = stand.remote.brokerRepository.getPromoCodeInfo(null).blockingGet().associate { it.coinFormat.code to it.coinFormat }
        app.features[RemoteServiceFeatureApi::class.java] = stand.remote
        app.features[ReactiveApi::class.java] = object : ReactiveApi { override val rxSchedulersProvider = RxSchedulersProviderImpl() }
        app.features[CoroutinesApi::class.java] = object : CoroutinesApi { override val dispatchersProvider = DispatchersProviderImpl() }
        // Every method of this proxy returns a new KycInteractorImpl, whatever was asked for.
        app.features[KycFeatureApi::class.java] = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(KycFeatureApi::class.java)) { _, _, _ ->
            KycInteractorImpl(stand.remote.brokerRepository, stand.dispatchers)
        }
        // Every call on this proxy returns a new CurrencyInteractor fixed to USD, whose
        // setCurrency does nothing.
        app.features[CurrencyFeatureApi::class.java] = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CurrencyFeatureApi::class.java)) { _, _, _ ->
            object : CurrencyInteractor {
                override fun setCurrency(activeCurrency: String) = Unit
                override val currencyState = MutableStateFlow("USD")
                override val debouncedCurrency: Flowable<String> = Flowable.just("USD")
            }
        }
        val store = stand.server.store
        // KYC is set to PASS; RecipientViewModelTest shows an account left at its default being
        // stopped at the KYC status instead.
        stand.account.kycStatus = "PASS"
        // 1 BTC is credited, more than the 0.1 sent.
        store.credit(stand.account, "BTC", BigDecimal("1"))
        // A new address from the store lets the outgoing entry be matched to it below.
        val address = store.newAddress(store.coin("BTC"))
        val intent = TransferInputActivity.createIntent(app, TransferArguments("BTC", "Bitcoin", Recipient.Address(address), null, TransferType.EXTERNAL))

        ActivityScenario.launch<TransferInputActivity>(intent).use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            // The amount field is the only node accepting text input on this step.
            compose.onNode(hasSetTextAction()).performTextInput("0.1")
            compose.onNodeWithText("Continue").performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Confirm").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Confirm").performClick()
            // Completion is detected on the account history rather than in the UI, waiting for any
            // entry with direction OUT.
            compose.waitUntil(10_000) { stand.account.history.any { it.direction == "OUT" } }

            val sent = stand.account.history.first { it.direction == "OUT" }
            assertEquals(address, sent.toAddress)
            // compareTo ignores scale, so 0.1 and 0.10 both pass.
            assertEquals(0, BigDecimal("0.1").compareTo(sent.amount))
            // waitForIdle lets pending navigation settle before the started activity is read.
            compose.waitForIdle()
            // The started activity is read from the activity's shadow here, not the application's
            // as in the fiat screen tests.
            scenario.onActivity { assertEquals(SuccessTransferActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className) }
        }
    }
}

/*
 * Builds RecipientActivity with Robolectric's activity controller and view lookups, after filling
 * the application's features with CoinStandIn's remote service, Rx schedulers and a KYC proxy. The
 * feature toggle list is changed to switch ComposeInnerTransferToggle on, and the account gets
 * PASS KYC. The test types a recipient, clicks continue and polls for the next started activity,
 * expecting TransferInputActivity with the recipient inside its TransferArguments.
 */
package io.zalsarix.feature.coin.impl.presentation.recipient

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.casheron.R
import io.zalsarix.feature.coin.impl.CoinStandIn
import io.zalsarix.feature.coin.impl.models.Recipient
import io.zalsarix.feature.coin.impl.models.TransferArguments
import io.zalsarix.feature.coin.impl.presentation.exchange.ExchangeTestApplication
import io.zalsarix.feature.coin.impl.presentation.input.TransferInputActivity
import io.zalsarix.feature.kyc.api.di.KycFeatureApi
import io.zalsarix.feature.kyc.impl.domain.KycInteractorImpl
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.reactive.impl.schedulers.provider.RxSchedulersProviderImpl
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.feature.toggle.api.utils.FeatureToggleHolder
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** With the new send screen on, a recipient entered by a verified user opens the transfer input for it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExchangeTestApplication::class)
class RecipientActivityTest {

    private val stand = CoinStandIn("giver@example.com")
    /**
     * The global toggle list is captured at construction so stop() can put it back; otherwise the
     * changed toggle would carry into later tests.
     */
    private val toggles = FeatureToggleHolder.toggles

    @After
    fun stop() { FeatureToggleHolder.toggles = toggles; stand.close() }

    @Test
    fun `continue opens the transfer input for the recipient`() {
        val app = ApplicationProvider.getApplicationContext<ExchangeTestApplication>()
        app.features[RemoteServiceFeatureApi::class.java] = stand.remote
        app.features[ReactiveApi::class.java] = object : ReactiveApi { override val rxSchedulersProvider = RxSchedulersProviderImpl() }
        // Every method of the KYC proxy returns a new KycInteractorImpl.
        app.features[KycFeatureApi::class.java] = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(KycFeatureApi::class.java)) { _, _, _ ->
            KycInteractorImpl(stand.remote.brokerRepository, stand.dispatchers)
        }
        // Only the entry with that key is copied with isEnabled true; if no such key is present,
        // nothing is switched on.
        FeatureToggleHolder.toggles = toggles.map { if (it.key == "ComposeInnerTransferToggle") it.copy(isEnabled = true) else it }
        stand.account.kycStatus = "PASS"
        val intent = Intent(app, RecipientActivity::class.java).putExtra("EXTRA_COIN_CODE", "BTC").putExtra("EXTRA_COIN_NAME", "Bitcoin")
        // The theme is set before setup() runs the lifecycle, so the layout is inflated under
        // R.style.Theme_Wallet.
        val activity = Robolectric.buildActivity(RecipientActivity::class.java, intent).also { it.get().setTheme(R.style.Theme_Wallet) }.setup().get()

        // The recipient is typed as plain text; the assertion below expects it wrapped as
        // Recipient.Address.
        activity.findViewById<EditText>(R.id.addressEditText).setText("friend@example.com")
        activity.findViewById<android.view.View>(R.id.continueButton).performClick()
        var next: Intent? = null
        // Up to 300 rounds of 10 ms, about three seconds, each idling the main looper and taking
        // the next started activity until one is found.
        repeat(300) { if (next == null) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle(); next = shadowOf(activity).nextStartedActivity } }

        assertEquals(TransferInputActivity::class.java.name, next!!.component!!.className)
        // The arguments travel as a parcelable under EXTRA_ARGUMENTS.
        val arguments = next!!.getParcelableExtra<TransferArguments>("EXTRA_ARGUMENTS")!!
        assertEquals(Recipient.Address("friend@example.com"), arguments.recipient)
    }
}

package io.zalsarix.feature.more.impl.presentation

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import io.reactivex.schedulers.Schedulers
import io.zalsarix.feature.more.impl.domain.AffiliateInteractorImpl
import io.zalsarix.feature.more.impl.presentation.affiliate.AffiliateProgramViewModel
import io.zalsarix.feature.more.impl.presentation.documents.UserDocumentsViewModel
import io.zalsarix.feature.more.impl.presentation.documents.support.UserDocumentsEvent
import io.zalsarix.feature.more.impl.presentation.promo.PromoCodeEvent
import io.zalsarix.feature.more.impl.presentation.promo.PromoCodeViewModel
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf
import io.zalsarix.feature.coin.impl.CoinStandIn
import io.zalsarix.feature.currency.impl.domain.CurrencyInteractorImpl
import io.zalsarix.feature.more.impl.presentation.active.sessions.ActiveSessionsEvent
import io.zalsarix.feature.more.impl.presentation.active.sessions.ActiveSessionsListModel
import io.zalsarix.feature.more.impl.presentation.active.sessions.ActiveSessionsViewModel
import io.zalsarix.feature.more.impl.presentation.settings.SettingsEvent
import io.zalsarix.feature.more.impl.presentation.settings.SettingsModel
import io.zalsarix.feature.more.impl.presentation.settings.SettingsViewModel
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.preferences.api.models.ApplicationPreferences
import io.zalsarix.feature.preferences.api.models.DevicePreferences
import io.zalsarix.feature.preferences.api.models.UserPreferences
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The More tab's screens through their view models (sessions against the backend stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MoreScreensTest {

    private val inline = object : RxSchedulersProvider {
        override val mainScheduler = Schedulers.trampoline()
        override val ioScheduler = Schedulers.trampoline()
    }

    @Test
    fun `settings switch off marketing notifications and follow the base currency`() {
        var saves = 0
        val prefs = object : PreferencesContainer {
            override val applicationPreferences = ApplicationPreferences()
            override val userPreferences = UserPreferences()
            override val devicePreferences = DevicePreferences()
            override fun savePreferences() { saves++ }
            override fun saveDevicePreferences() = Unit
            override fun saveUserPreferences(clear: Boolean) = Unit
        }
        val currency = CurrencyInteractorImpl(prefs)
        val viewModel = SettingsViewModel(currency, prefs)
        viewModel.obtain(SettingsEvent.OnMarketingNotificationsChanged(false))
        assertFalse(prefs.applicationPreferences.isMarketingNotificationsEnabled)
        assertEquals(1, saves)
        currency.setCurrency("EUR")
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(SettingsModel(false, "EUR"), viewModel.state.value)
    }

    @Test
    fun `active sessions list the other device and terminate it`() {
        CoinStandIn("ann@example.com").use { standIn ->
            val store = standIn.server.store
            val other = store.openSession(standIn.account, 3)
            val viewModel = ActiveSessionsViewModel(standIn.remote.brokerRepository, inline, standIn.tokenStorage)
            viewModel.obtainEvent(ActiveSessionsEvent.LoadSessions)
            val rows = viewModel.uiState.value.sessions!!
            assertEquals(listOf(true, false), rows.filterIsInstance<ActiveSessionsListModel.Session>().map { it.isSelf })
            viewModel.obtainEvent(ActiveSessionsEvent.TerminateSessionClick(other.id))
            assertNull(viewModel.uiState.value.throwable)
            assertEquals(1, viewModel.uiState.value.sessions!!.count { it is ActiveSessionsListModel.Session })
            assertEquals(1, store.authTokens.values.count { it.login == "ann@example.com" })
        }
    }

    @Test
    fun `a promo code typed in is activated for the signed-in user`() {
        CoinStandIn("ann@example.com").use { standIn ->
            val kyc = io.zalsarix.feature.kyc.api.domain.KycInteractor::class.java.let {
                java.lang.reflect.Proxy.newProxyInstance(it.classLoader, arrayOf(it)) { _, _, _ -> null }
            } as io.zalsarix.feature.kyc.api.domain.KycInteractor
            val viewModel = PromoCodeViewModel(standIn.remote.brokerRepository, kyc, inline, SavedStateHandle())
            viewModel.obtainEvent(PromoCodeEvent.ShowInputDialog(""))
            viewModel.obtainEvent(PromoCodeEvent.OnPromoCodeChange("welcome10"))
            viewModel.obtainEvent(PromoCodeEvent.OnApplyClick)
            assertNull(viewModel.state.value.throwable)
            assertNotNull(viewModel.state.value.coupon)
            assertFalse(viewModel.state.value.showInputDialog)
            assertEquals("ACTIVATED", standIn.server.store.coupons.getValue("WELCOME10").status)
        }
    }

    @Test
    fun `the affiliate program shows the user's referral link`() {
        CoinStandIn("ann@example.com").use { standIn ->
            val interactor = AffiliateInteractorImpl(standIn.remote.brokerRepository, inline)
            val viewModel = AffiliateProgramViewModel(interactor, inline, SavedStateHandle())
            viewModel.loadAffiliate()
            val model = viewModel.state.value.model!!
            assertEquals(standIn.server.baseUrl + "r/" + standIn.account.referralCode, model.referralUrl)
            assertEquals(0, model.referralsCount)
        }
    }

    @Test
    fun `documents are listed and a download hands out the pdf`() {
        CoinStandIn("ann@example.com").use { standIn ->
            val viewModel = UserDocumentsViewModel(standIn.remote.brokerRepository)
            val main = shadowOf(Looper.getMainLooper())
            fun waitFor(done: () -> Boolean) = repeat(100) { if (!done()) { Thread.sleep(50); main.idle() } }
            waitFor { !viewModel.state.value.isLoadingDocuments }
            val document = viewModel.state.value.documents.first()
            viewModel.obtainEvent(UserDocumentsEvent.OnDownloadDocument(ApplicationProvider.getApplicationContext(), document))
            waitFor { !viewModel.state.value.isDownloading }
            assertNull(viewModel.state.value.throwable)
            assertNotNull(viewModel.state.value.pdfUri)
        }
    }
}

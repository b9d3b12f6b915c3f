/*
 * Drives each screen of the More tab through its view model, using either hand-built collaborators
 * or the account and backend that CoinStandIn opens, then checks the exposed state, the emitted
 * events and the backend store. Rx work runs on trampoline schedulers, so it finishes inside the
 * calling method. Coroutine work runs on the Robolectric main looper, which the tests idle by hand
 * so results land before the assertions. Every test that opens a CoinStandIn closes it through
 * use, so each gets its own account and store.
 */
package io.zalsarix.feature.more.impl.presentation

import android.os.Looper
import io.zalsarix.feature.more.impl.domain.change.password.ChangePasswordRepository
import io.zalsarix.feature.more.impl.domain.time.CountDownTimerProducer
import io.zalsarix.feature.more.impl.domain.time.CoroutineTimer
import io.zalsarix.feature.more.impl.models.ChangePasswordNavGraph
import io.zalsarix.feature.more.impl.models.WorkerResult
import io.zalsarix.feature.more.impl.presentation.change.password.code.CodeStepEvent
import io.zalsarix.feature.more.impl.presentation.change.password.code.CodeStepViewModel
import io.zalsarix.feature.more.impl.presentation.security.SecurityEvent
import io.zalsarix.feature.more.impl.presentation.security.SecurityModel
import io.zalsarix.feature.more.impl.presentation.security.SecurityViewModel
import io.zalsarix.feature.token.api.data.TokenStorage
import io.zalsarix.lib.android.TimeProvider
import io.zalsarix.lib.entity.models.PasswordReset
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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

    /**
     * Both schedulers are trampolines, so an Rx chain a view model starts completes on the calling
     * thread before obtainEvent returns; the sessions, promo and affiliate tests therefore assert
     * straight after each event without waiting.
     */
    private val inline = object : RxSchedulersProvider {
        override val mainScheduler = Schedulers.trampoline()
        override val ioScheduler = Schedulers.trampoline()
    }

    /**
     * Builds fresh default preference objects on every call. onSave runs only on savePreferences,
     * which lets a test count those saves, while the device and user save methods do nothing.
     */
    private fun preferences(onSave: () -> Unit = {}) = object : PreferencesContainer {
        override val applicationPreferences = ApplicationPreferences()
        override val userPreferences = UserPreferences()
        override val devicePreferences = DevicePreferences()
        override fun savePreferences() = onSave()
        override fun saveDevicePreferences() = Unit
        override fun saveUserPreferences(clear: Boolean) = Unit
    }

    /**
     * Dynamic proxy for TokenStorage: the getter named getLogin2 returns the test login, and every
     * other method returns null.
     */
    private val tokens = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TokenStorage::class.java)) { _, m, _ ->
        if (m.name == "getLogin2") "ann@example.com" else null
    } as TokenStorage

    @Test
    fun `security shows the pin protection on once the pin setup returns with a pin`() {
        val prefs = preferences()
        val viewModel = SecurityViewModel(prefs, tokens)
        // Fresh preferences hold no pin, so protection starts switched off.
        assertFalse(viewModel.securityState.value.isPinProtectionEnabled)
        // The pin is written into the shared preferences before the event, so the view model finds
        // it when told protection was switched on.
        prefs.applicationPreferences.setLegacyPin("1234")
        viewModel.obtainEvent(SecurityEvent.OnPinProtectionChanged(true))
        // Expected state: the login from the token proxy, protection on, and the pin-set message
        // resource.
        assertEquals(SecurityModel("ann@example.com", true, com.casheron.R.string.security_pin_set_message), viewModel.securityState.value)
    }

    @Test
    fun `a full code in the change-password code step is verified and leads to the new password step`() {
        // Captures the two arguments the view model hands to verifyPassword, to show which values
        // the code step sends.
        var verified: Pair<String, String>? = null
        val id = UUID.randomUUID()
        // Every repository call succeeds and returns the same id. fetchPasswordStatus yields
        // reset-1, which the test expects to travel into the navigation event.
        val repository = object : ChangePasswordRepository {
            override fun startChange(email: String) = id
            override fun createPasswordChange(currentPassword: String, newPassword: String) = id
            override fun verifyPassword(newPassword: String, newPasswordAgain: String): UUID? { verified = newPassword to newPasswordAgain; return id }
            override suspend fun fetchPasswordStatus(changeId: UUID) = WorkerResult.Success(PasswordReset("ann@example.com", "reset-1"))
            override suspend fun resendPasswordCode(changeId: UUID) = WorkerResult.Success(Unit)
            override suspend fun confirmPasswordChange(changeId: UUID) = WorkerResult.Success(Unit)
            override fun cancelPasswordChange() = Unit
            override fun clearPending() = Unit
            override fun reset() = Unit
        }
        val viewModel = CodeStepViewModel(CountDownTimerProducer(CoroutineTimer(), TimeProvider()), repository, SavedStateHandle(), tokens)
        val events = mutableListOf<Any>()
        // Dispatchers.Main runs on the paused Robolectric main looper, so the collector only
        // starts when the looper is idled on the next line, before any event is sent.
        CoroutineScope(Dispatchers.Main).launch { viewModel.eventFlow.collect { events += it } }
        shadowOf(Looper.getMainLooper()).idle()
        // Six characters against an expected length of 6 make a full code, which is the case that
        // triggers verification.
        viewModel.obtainEvent(CodeStepEvent.OnCodeChanged("123456", 6))
        // Idling again runs the verification coroutine and delivers the resulting navigation event
        // to the collector.
        shadowOf(Looper.getMainLooper()).idle()
        // verifyPassword receives the login and the typed code, whatever its parameter names say.
        assertEquals("ann@example.com" to "123456", verified)
        assertEquals(listOf<Any>(ChangePasswordNavGraph.Password("reset-1")), events)
    }

    @Test
    fun `settings switch off marketing notifications and follow the base currency`() {
        // Counts the savePreferences calls the settings view model makes.
        var saves = 0
        val prefs = preferences { saves++ }
        // The currency interactor shares the same preferences object, and the settings state is
        // expected to follow currency changes made through it.
        val currency = CurrencyInteractorImpl(prefs)
        val viewModel = SettingsViewModel(currency, prefs)
        // The switch writes the flag and saves once synchronously, so no idling is needed before
        // the next two asserts.
        viewModel.obtain(SettingsEvent.OnMarketingNotificationsChanged(false))
        assertFalse(prefs.applicationPreferences.isMarketingNotificationsEnabled)
        assertEquals(1, saves)
        currency.setCurrency("EUR")
        // The currency change reaches the view model state through the main looper; idling flushes
        // it before the state is compared.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(SettingsModel(false, "EUR"), viewModel.state.value)
    }

    @Test
    fun `active sessions list the other device and terminate it`() {
        CoinStandIn("ann@example.com").use { standIn ->
            val store = standIn.server.store
            // Opens a second session for the same account, alongside the one the test itself is
            // signed in with; the argument 3 is passed as given.
            val other = store.openSession(standIn.account, 3)
            val viewModel = ActiveSessionsViewModel(standIn.remote.brokerRepository, inline, standIn.tokenStorage)
            viewModel.obtainEvent(ActiveSessionsEvent.LoadSessions)
            // The list can hold rows other than Session, so the checks below filter to Session
            // entries.
            val rows = viewModel.uiState.value.sessions!!
            // Two sessions: the current device first, then the other one.
            assertEquals(listOf(true, false), rows.filterIsInstance<ActiveSessionsListModel.Session>().map { it.isSelf })
            // Terminating the other session's id should leave a single Session row in the state
            // and a single auth token for the login in the store.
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
            // The dialog opens empty, the code is typed in lower case, and then applied.
            viewModel.obtainEvent(PromoCodeEvent.ShowInputDialog(""))
            viewModel.obtainEvent(PromoCodeEvent.OnPromoCodeChange("welcome10"))
            viewModel.obtainEvent(PromoCodeEvent.OnApplyClick)
            assertNull(viewModel.state.value.throwable)
            assertNotNull(viewModel.state.value.coupon)
            assertFalse(viewModel.state.value.showInputDialog)
            // The lower-case input matches the coupon stored as WELCOME10, which the backend has
            // marked ACTIVATED.
            assertEquals("ACTIVATED", standIn.server.store.coupons.getValue("WELCOME10").status)
        }
    }

    @Test
    fun `the affiliate program shows the user's referral link`() {
        CoinStandIn("ann@example.com").use { standIn ->
            val interactor = AffiliateInteractorImpl(standIn.remote.brokerRepository, inline)
            val viewModel = AffiliateProgramViewModel(interactor, inline, SavedStateHandle())
            // loadAffiliate is called directly; with trampoline schedulers the model is already
            // set when it returns.
            viewModel.loadAffiliate()
            val model = viewModel.state.value.model!!
            // The referral URL is the server base URL, then r/, then the account's referral code;
            // a new account has no referrals yet.
            assertEquals(standIn.server.baseUrl + "r/" + standIn.account.referralCode, model.referralUrl)
            assertEquals(0, model.referralsCount)
        }
    }

    @Test
    fun `documents are listed and a download hands out the pdf`() {
        CoinStandIn("ann@example.com").use { standIn ->
            val viewModel = UserDocumentsViewModel(standIn.remote.brokerRepository)
            val main = shadowOf(Looper.getMainLooper())
            // Checks up to 100 times, 50 ms apart (about five seconds), idling the main looper
            // between checks; on timeout it returns quietly and leaves the later asserts to fail.
            fun waitFor(done: () -> Boolean) = repeat(100) { if (!done()) { Thread.sleep(50); main.idle() } }
            waitFor { !viewModel.state.value.isLoadingDocuments }
            val document = viewModel.state.value.documents.first()
            // The download needs a Context, here the Robolectric application; success leaves a pdf
            // Uri and no throwable in the state.
            viewModel.obtainEvent(UserDocumentsEvent.OnDownloadDocument(ApplicationProvider.getApplicationContext(), document))
            waitFor { !viewModel.state.value.isDownloading }
            assertNull(viewModel.state.value.throwable)
            assertNotNull(viewModel.state.value.pdfUri)
        }
    }
}

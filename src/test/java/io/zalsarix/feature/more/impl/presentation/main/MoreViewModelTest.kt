/*
 * Checks MoreViewModel against a CoinStandIn backend, with the session, support and preference
 * collaborators replaced by small objects that record what they receive. The view model is built
 * lazily on first use, after the recording fields exist. Each test drives it through a lifecycle
 * callback or an event, then polls the main looper until the asynchronous loads settle. The
 * backend is closed after every test.
 */
package io.zalsarix.feature.more.impl.presentation.main

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import com.casheron.R
import io.zalsarix.feature.coin.impl.CoinStandIn
import io.zalsarix.feature.kyc.api.domain.models.KycStatus
import io.zalsarix.feature.kyc.impl.domain.KycInteractorImpl
import io.zalsarix.feature.more.impl.analytics.MoreAnalyticsPlugin
import io.zalsarix.feature.more.impl.domain.main.MoreInteractorImpl
import io.zalsarix.feature.more.impl.models.UserIconState
import io.zalsarix.feature.more.impl.models.UsernameState
import io.zalsarix.feature.more.impl.presentation.main.support.KycMoreConverter
import io.zalsarix.feature.more.impl.presentation.main.support.MoreEvent
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.preferences.api.models.ApplicationPreferences
import io.zalsarix.feature.reactive.impl.schedulers.provider.RxSchedulersProviderImpl
import io.zalsarix.feature.session.api.domain.SessionInteractor
import io.zalsarix.feature.support.api.domain.SupportInteractor
import io.zalsarix.lib.core.error.models.TFA
import io.zalsarix.lib.design.system.models.StatusViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The More tab's view model against the backend stand-in: status rows, their dialogs, profile, logout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MoreViewModelTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own backend and account.
     */
    private val standIn = CoinStandIn("bob@example.com")
    private val broker get() = standIn.remote.brokerRepository
    /**
     * Set by the session and support doubles, so tests can see that clearSession and
     * updateUserContact were called.
     */
    private var cleared = false
    private var contact: String? = null
    /**
     * createUnsafe skips the main-thread checks of LifecycleRegistry. The owner is only handed to
     * onStart and onCreate and never moves through states.
     */
    private val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry.createUnsafe(this) }
    private val viewModel by lazy {
        val sessions = object : SessionInteractor {
            override suspend fun destroySessionCo() = Unit
            override fun clearSession() { cleared = true }
            override fun sendDtdToken(token: String) = Unit
        }
        // Records the first argument of updateUserContact; because of the trailing null, every
        // call, that one included, returns null.
        val support = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SupportInteractor::class.java)) { _, m, args ->
            if (m.name == "updateUserContact") contact = args[0] as String; null
        } as SupportInteractor
        // Only getApplicationPreferences returns an object, and it is a fresh default one on each
        // call; every other call gets null.
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PreferencesContainer::class.java)) { _, m, _ ->
            if (m.name == "getApplicationPreferences") ApplicationPreferences() else null
        } as PreferencesContainer
        // KYC goes through the real KycInteractorImpl on the same broker and dispatchers, and the
        // analytics plugin ignores page views.
        MoreViewModel(object : MoreAnalyticsPlugin { override fun trackPageView() = Unit }, broker, standIn.dispatchers, KycInteractorImpl(broker, standIn.dispatchers), KycMoreConverter,
            MoreInteractorImpl(broker, sessions), preferences, RxSchedulersProviderImpl(), SavedStateHandle(), support)
    }

    @After
    fun stop() = standIn.close()

    private fun idleUntil(done: () -> Boolean) {
        // Up to 100 checks, 50 ms apart, idling the main looper in between; it never fails on
        // timeout.
        repeat(100) { if (!done()) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
    }

    @Test
    fun `the status rows load from the backend and their dialogs offer the matching action`() {
        // Both status rows show Shimmer until their loads finish, which is what the wait below
        // tests for.
        viewModel.onStart(owner)
        idleUntil { viewModel.state.value.let { it.kycStatusViewModel != StatusViewModel.Shimmer && it.twoFaStatusViewModel != StatusViewModel.Shimmer } }
        val model = viewModel.state.value
        // A new account is expected to allow verification, show the red profile icon and have
        // two-factor off.
        assertEquals(KycMoreConverter.toStatusViewModel(KycStatus.VERIFICATION_PERMITTED), model.kycStatusViewModel)
        assertEquals(UserIconState.Value(R.drawable.ill_profile_red_64), model.profileIconState)
        assertEquals(KycMoreConverter.toStatusViewModel(TFA.DISABLED), model.twoFaStatusViewModel)
        // Each click should open a dialog with exactly one button; single() throws on none or
        // several. The action ids are collected in click order and compared as given.
        val actions = listOf(MoreEvent.OnKycStatusViewClicked, MoreEvent.OnTwoFaClicked, MoreEvent.OnPincodeClicked).map {
            viewModel.obtainEvent(it)
            viewModel.state.value.dialogSpecification!!.buttonList.single().actionId
        }
        assertEquals(listOf(1, 5, 7), actions)
    }

    @Test
    fun `the profile shows the login and hands it to support`() {
        viewModel.onCreate(owner)
        // Once the username leaves Loading it should carry the login, and the same login should
        // have been passed to support.
        idleUntil { viewModel.state.value.usernameState != UsernameState.Loading }
        assertEquals(UsernameState.Value("bob@example.com"), viewModel.state.value.usernameState)
        assertEquals("bob@example.com", contact)
    }

    @Test
    fun `logout signs out at the backend, clears the session and tells the screen`() {
        runBlocking {
            // UNDISPATCHED runs the coroutine at once up to its suspension in first(), so it is
            // already collecting before Logout is sent and cannot miss the event.
            val signal = async(start = CoroutineStart.UNDISPATCHED) { viewModel.eventFlow.first() }
            viewModel.obtainEvent(MoreEvent.Logout)
            // delay suspends inside runBlocking while background work goes on, and the main looper
            // is idled by hand between checks.
            repeat(100) { if (!signal.isCompleted) { delay(50); shadowOf(Looper.getMainLooper()).idle() } }
            assertTrue(signal.isCompleted)
        }
        assertTrue(cleared)
        assertEquals(null, viewModel.state.value.throwable)
    }
}

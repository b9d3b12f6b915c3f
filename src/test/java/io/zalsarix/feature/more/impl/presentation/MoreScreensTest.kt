package io.zalsarix.feature.more.impl.presentation

import io.reactivex.schedulers.Schedulers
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
}

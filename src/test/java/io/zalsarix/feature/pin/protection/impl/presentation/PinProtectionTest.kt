/*
 * Exercises the PIN setup and unlock view models under Robolectric by driving them with
 * PinSetupEvent digit events, then checks their UI state and the stored preference values. JUnit
 * makes a new class instance for each test, so the in-memory preferences and the destroyed-session
 * counter start fresh every time. The type helper feeds digits directly to a view model and then
 * advances the main looper. The keypad test instead renders PincodeScreen and clicks the digit
 * nodes by their text, so events travel through the composable before reaching the view model.
 */
package io.zalsarix.feature.pin.protection.impl.presentation

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.casheron.R
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.pin.protection.impl.hashPin
import io.zalsarix.feature.pin.protection.impl.models.PinSetupEvent
import io.zalsarix.feature.pin.protection.impl.presentation.setup.BiometricAvailabilityCheck
import io.zalsarix.feature.pin.protection.impl.presentation.setup.PinSetupViewModel
import io.zalsarix.feature.pin.protection.impl.presentation.unlock.PinUnlockViewModel
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.preferences.api.models.ApplicationPreferences
import io.zalsarix.feature.session.api.domain.SessionInteractor
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixThemeWithNullableFlag
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinProtectionTest {

    @get:Rule
    val rule = createComposeRule()

    private val prefs = object : PreferencesContainer {
        override val applicationPreferences = ApplicationPreferences()
        override val userPreferences get() = TODO()
        override val devicePreferences get() = TODO()
        override fun savePreferences() {}
        override fun saveDevicePreferences() {}
        override fun saveUserPreferences(clear: Boolean) {}
    }
    /**
     * Counts destroySessionCo calls. The wrong-PIN test expects exactly one after three wrong
     * entries.
     */
    private var sessionsDestroyed = 0
    private val session = object : SessionInteractor {
        override suspend fun destroySessionCo() { sessionsDestroyed++ }
        override fun clearSession() {}
        override fun sendDtdToken(token: String) {}
    }
    /**
     * mainDispatcher posts to the main looper, which Robolectric runs only when the looper is
     * idled. ioScheduler work runs unconfined in the calling thread.
     */
    private val dispatchers = object : DispatchersProvider {
        override val mainDispatcher = Dispatchers.Main
        override val ioScheduler = Dispatchers.Unconfined
    }

    /**
     * Sends one OnDigitClick per character, in order, and then advances the main looper clock by
     * 300 ms. For "1234" that is four events followed by one looper advance, so main-dispatcher
     * work scheduled within that window runs before the caller's assertions.
     */
    private fun type(pin: String, onEvent: (PinSetupEvent) -> Unit) {
        pin.forEach { onEvent(PinSetupEvent.OnDigitClick(it.toString())) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun `a new PIN is typed twice and stored as its hash`() {
        // The device has strong biometrics: the PIN is also kept encrypted with a key of the key store.
        io.zalsarix.stub.keystore.AndroidKeyStoreStandIn.install()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val viewModel = PinSetupViewModel(dispatchers, BiometricAvailabilityCheck(app),
            prefs, SavedStateHandle(), session)
        // After the first four digits the test expects the confirm title. The second, matching
        // entry is expected to store the hash of "1234" as legacyPin, set isFinish and leave
        // encryptedPin non-empty.
        type("1234", viewModel::obtainEvent)
        assertEquals(R.string.setup_pin_code_confirm, viewModel.uiState.value.titleResId)
        type("1234", viewModel::obtainEvent)
        assertEquals("1234".hashPin(), prefs.applicationPreferences.legacyPin)
        assertTrue(viewModel.uiState.value.isFinish)
        assertTrue(prefs.applicationPreferences.encryptedPin.isNotEmpty())
    }

    @Test
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Config(qualifiers = "w360dp-h800dp")
    fun `the right PIN typed on the keypad unlocks`() {
        // The unlock view model compares typed digits against this stored hash of "2580".
        prefs.applicationPreferences.setLegacyPin("2580".hashPin())
        val viewModel = PinUnlockViewModel(dispatchers, prefs, SavedStateHandle(), session)
        val leaving = mutableListOf<PinSetupEvent>()
        // The event lambda diverts SuccessFinish into leaving and forwards every other event to
        // the view model, so the list records the exit the screen asks for.
        rule.setContent {
            ZalsarixThemeWithNullableFlag(false) {
                PincodeScreen(viewModel.state) { if (it == PinSetupEvent.SuccessFinish) leaving += it else viewModel.obtainEvent(it) }
            }
        }
        "2580".forEach { rule.onNodeWithText(it.toString()).performClick() }
        // The looper is idled first so the view model's main-dispatcher work settles, then
        // waitForIdle lets Compose recompose before leaving is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        rule.waitForIdle()
        assertEquals(listOf(PinSetupEvent.SuccessFinish), leaving)
    }

    @Test
    fun `a wrong PIN is refused, and the third one signs out`() {
        prefs.applicationPreferences.setLegacyPin("2580".hashPin())
        val viewModel = PinUnlockViewModel(dispatchers, prefs, SavedStateHandle(), session)
        // One wrong PIN is expected to show the wrong-PIN snackbar, reset pinLength to 0 and leave
        // isFinish false.
        type("1111", viewModel::obtainEvent)
        assertEquals(R.string.error_wrong_user_pin_code, viewModel.state.value.snackbarMessageResId)
        assertEquals(0, viewModel.state.value.pinLength)
        assertFalse(viewModel.state.value.isFinish)
        // The second and third wrong entries make three in total. The test expects this to call
        // destroySessionCo once and set isLogout.
        type("1111", viewModel::obtainEvent)
        type("1111", viewModel::obtainEvent)
        assertEquals(1, sessionsDestroyed)
        assertTrue(viewModel.state.value.isLogout)
    }
}

/*
 * Keeps the entered PIN in SavedStateHandle so it survives recreation, and mirrors its length into
 * Compose state for the dot indicator. Keypad events from the screen and pasted PINs from the
 * biometric callback all arrive through obtainEvent. A PIN is checked against the stored hash once
 * four digits are typed or as soon as it is pasted. Wrong attempts are counted in the saved state,
 * and the third one logs out by destroying the session and then setting isLogout. A match sets
 * isFinish; navigation is left to whoever observes the state.
 */
package io.zalsarix.feature.pin.protection.impl.presentation.unlock

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.casheron.R
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.pin.protection.impl.hashPin
import io.zalsarix.feature.pin.protection.impl.models.PinSetupEvent
import io.zalsarix.feature.pin.protection.impl.models.PinSetupModel
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.feature.session.api.di.SessionFeatureApi
import io.zalsarix.feature.session.api.domain.SessionInteractor
import io.zalsarix.lib.common.presentation.compose.EventHandler
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.core.essential.panic
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PinUnlockViewModel(
    private val dispatchers: DispatchersProvider,
    private val preferences: PreferencesContainer,
    private val savedState: SavedStateHandle,
    private val sessionInteractor: SessionInteractor,
) : AppViewModel(), EventHandler<PinSetupEvent> {

    companion object {
        /**
         * Needs APPLICATION_KEY in the creation extras, which the activity's viewModels delegate
         * supplies, and the application must implement FeatureContainer.
         */
        val factory = viewModelFactory {
            initializer {
                val features = this[APPLICATION_KEY] as FeatureContainer
                PinUnlockViewModel(
                    features.getFeature(CoroutinesApi::class.java).dispatchersProvider,
                    features.getFeature(PreferencesApi::class.java).getPreferencesContainer(),
                    createSavedStateHandle(),
                    features.getFeature(SessionFeatureApi::class.java).getSessionInteractor(),
                )
            }
        }
    }

    /**
     * pin is a getter over savedState, so reading it during initialization works; after recreation
     * with "12" saved, the dots start at 2.
     */
    val state = mutableStateOf(
        PinSetupModel(false, true, null, null, R.string.setup_pin_code_for_enable, pin.length)
    )

    /**
     * A missing key reads as the empty string, which is also what a reset writes.
     */
    private val pin: String
        get() = savedState["KEY_PIN"] ?: ""

    override fun obtainEvent(event: PinSetupEvent) {
        when (event) {
            PinSetupEvent.DismissErrorDialog -> state.value = state.value.copy(throwable = null)
            is PinSetupEvent.OnSnackbarChange -> state.value = state.value.copy(
                snackbarMessageResId = event.snackbarMessageResId,
            )
            PinSetupEvent.Logout -> logout()

            PinSetupEvent.OnBackspaceClick -> {
                // Guards against dropLast on an empty PIN; pin is re-read after the write, so
                // "123" becomes length 2.
                if (pin.isNotEmpty()) {
                    savedState["KEY_PIN"] = pin.dropLast(1)
                    state.value = state.value.copy(pinLength = pin.length)
                }
            }

            is PinSetupEvent.OnDigitClick -> {
                // Launched in a coroutine so the 200 ms pause before verification does not block
                // the caller.
                viewModelScope.launch {
                    savedState["KEY_PIN"] = pin + event.digit
                    state.value = state.value.copy(pinLength = pin.length)

                    // Verifies only at exactly four digits: "123" plus "4" triggers the check,
                    // while "12" plus "3" just updates the length.
                    if (pin.length == 4) {
                        delay(200)
                        verifyPin(pin)
                    }
                }
            }

            PinSetupEvent.OnLogout -> panic()

            PinSetupEvent.SuccessFinish -> panic()

            is PinSetupEvent.OnPinPaste -> {
                savedState["KEY_PIN"] = event.pin
                state.value = state.value.copy(pinLength = pin.length)
                // A pasted PIN is checked at once, with no length check or delay.
                verifyPin(pin)
            }
        }
    }

    private fun verifyPin(enteredPin: String) {
        // Compares the hashPin output of the entry with the hash stored in legacyPin.
        val enteredHash = enteredPin.hashPin()
        if (enteredHash != preferences.applicationPreferences.legacyPin) {
            // Wrong PIN
            state.value = state.value.copy(
                snackbarMessageResId = R.string.error_wrong_user_pin_code,
                pinLength = 0,
            )
            // Clears the entry so the next attempt starts empty; the wrong-attempt counter is kept
            // under its own key.
            savedState["KEY_PIN"] = ""

            // Counts 0→1→2→3, so the third wrong entry reaches the threshold; nothing in this
            // class resets the count on success.
            val wrongCount = (savedState.get<Int>("KEY_WRONG_COUNT") ?: 0) + 1
            savedState["KEY_WRONG_COUNT"] = wrongCount

            if ((savedState.get<Int>("KEY_WRONG_COUNT") ?: 0) >= 3) {
                // Log out after 3 wrong tries
                logout()
            }
        } else {
            // Correct PIN
            state.value = state.value.copy(isFinish = true)
        }
    }

    private fun logout() {
        // Runs on the main dispatcher so that the state write after the suspend call happens on
        // the main thread.
        viewModelScope.launch(dispatchers.mainDispatcher) {
            try {
                sessionInteractor.destroySessionCo()
            } catch (e: Exception) {
                // Failures are ignored; the logout state is set regardless
            }
            state.value = state.value.copy(isLogout = true)
        }
    }
}

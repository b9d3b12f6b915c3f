/*
 * Drives a four-digit PIN flow. When a legacy PIN hash is stored, the entered digits must hash to
 * it, and then both stored PIN values are cleared. Otherwise the PIN is typed twice, and on a
 * match its hash is saved, plus a cipher-encrypted Base64 copy when the biometric check passes.
 * Typed digits, the first entry and the wrong-attempt count live in SavedStateHandle, so they
 * survive recreation. uiState is Compose state read by the activity, and setting isFinish or
 * isLogout is how the view model ends the screen.
 */
package io.zalsarix.feature.pin.protection.impl.presentation.setup

import android.util.Base64
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.casheron.R
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.pin.protection.impl.hashPin
import io.zalsarix.feature.pin.protection.impl.models.PinSetupEvent
import io.zalsarix.feature.pin.protection.impl.models.PinSetupModel
import io.zalsarix.feature.pin.protection.impl.support.CipherProvider
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.session.api.domain.SessionInteractor
import io.zalsarix.lib.analytics.Analytics
import io.zalsarix.lib.common.presentation.compose.EventHandler
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.core.essential.panic
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * These are keys into savedStateHandle, not into persistent preferences.
 */
private const val KEY_PIN = "KEY_PIN"                           //текущий пин код пользователя
private const val KEY_FIRST_PIN = "KEY_FIRST_PIN"               //Когда задаем новый пин код должны его ввести 2 раза - вот сохраняем сюда первый ввод
private const val KEY_WRONG_EFFORT_ENTER_PIN_COUNT = "KEY_WRONG_EFFORT_ENTER_PIN_COUNT" //Разлогин если пин введен не верно 3 раза


internal class PinSetupViewModel(
    private val dispatchersProvider: DispatchersProvider,
    private val biometricCheck: BiometricAvailabilityCheck,
    private val preferencesContainer: PreferencesContainer,
    private val savedStateHandle: SavedStateHandle,
    private val sessionInteractor: SessionInteractor
) : AppViewModel(), EventHandler<PinSetupEvent> {


    /**
     * An absent value reads as an empty string, so a fresh screen starts with length 0.
     */
    private var pin: String
        get() = savedStateHandle.get<String>(KEY_PIN) ?: ""
        set(value) = savedStateHandle.set(KEY_PIN, value)

    /**
     * Null means the first entry is still being typed. A non-null value means the screen is
     * waiting for the confirming entry.
     */
    private var firstPin: String?
        get() = savedStateHandle.get<String>(KEY_FIRST_PIN)
        set(value) = savedStateHandle.set(KEY_FIRST_PIN, value)

    // pin already set or not
    private val isLegacyPinSet: Boolean
        get() = preferencesContainer.applicationPreferences.legacyPin.isNotEmpty()

    /**
     * This is computed once at construction from restored values. If the process is recreated
     * after the first entry, the title starts as confirm and pinLength shows the restored digits.
     * A stored legacy PIN takes priority over firstPin.
     */
    val uiState = mutableStateOf(
        PinSetupModel(
            isBackpressEnabled = true,
            isCurrentPinExist = isLegacyPinSet,
            titleResId = when {
                isLegacyPinSet -> R.string.setup_pin_code_for_disable
                firstPin == null -> R.string.setup_pin_code_for_enable
                else -> R.string.setup_pin_code_confirm
            },
            pinLength = pin.length
        )
    )


    /** Выход из приложения при множественном вводе неврного ПИНА */
    private fun logout() {
        // isLogout is set even when destroying the session throws. The activity then sees the flag
        // and dispatches OnLogout.
        viewModelScope.launch(dispatchersProvider.mainDispatcher) {
            try {
                sessionInteractor.destroySessionCo()
            } catch (e: Exception) {
                // the screen switches to logout state anyway
            }
            uiState.value = uiState.value.copy(isLogout = true)
        }
    }


    /** Обрабатывает событие нажатия кнопок   */
    override fun obtainEvent(event: PinSetupEvent) {
        when (event) {
            PinSetupEvent.OnLogout -> {
                panic()
            }

            PinSetupEvent.SuccessFinish -> {
                panic()
            }

            is PinSetupEvent.OnDigitClick -> {
                // Each digit appends to pin and publishes the new length. Only the call that
                // brings the length to exactly 4 goes past the return below.
                viewModelScope.launch {
                    // update current pin
                    pin = pin + event.digit
                    uiState.value = uiState.value.copy(pinLength = pin.length)
                    // if not enough digits, wait last of them
                    if (pin.length != 4) return@launch


                    // The pause comes after pinLength 4 is published, so the full length is shown
                    // before the state is reset to 0 or the screen finishes.
                    delay(200L)

                    when {
                        isLegacyPinSet -> {
                            // The stored value is a hash, so the input is compared through the
                            // same hashPin. The plain PIN is never compared.
                            val inputPinHash = pin.hashPin()
                            val legacyPinCode = preferencesContainer.applicationPreferences.legacyPin
                            if (inputPinHash == legacyPinCode) {
                                preferencesContainer.applicationPreferences.apply {
                                    // Clearing both the hash and the encrypted copy turns
                                    // protection off.
                                    this.setLegacyPin(null)
                                    this.setEncryptedPin(null)
                                }
                                preferencesContainer.savePreferences()
                                uiState.value = uiState.value.copy(isFinish = true)
                            } else {
                                // reset pin and show error message. not finish screen
                                pin = ""
                                uiState.value = uiState.value.copy(snackbarMessageResId = R.string.error_wrong_user_pin_code, pinLength = 0)

                                // The count goes 0→1→2 on wrong entries, and the third wrong entry
                                // reaches 3 and calls logout. A correct entry finishes the screen
                                // without resetting the count.
                                val wrongEffortEnterPin = savedStateHandle.get<Int>(KEY_WRONG_EFFORT_ENTER_PIN_COUNT) ?: 0
                                savedStateHandle[KEY_WRONG_EFFORT_ENTER_PIN_COUNT] = wrongEffortEnterPin + 1
                                if (wrongEffortEnterPin + 1 >= 3) {
                                    logout()
                                }
                            }
                        }
                        // when we have only first pin enter - save and request confirm input
                        firstPin == null -> {
                            // The first entry moves into firstPin and input restarts empty under
                            // the confirm title.
                            firstPin = pin
                            pin = ""
                            uiState.value = uiState.value.copy(
                                titleResId = R.string.setup_pin_code_confirm,
                                pinLength = 0
                            )
                        }
                        // first enter was already typed and equals the second one - save new pin
                        pin == firstPin -> {
                            when {
                                // On success the hash and an encrypted copy are stored together.
                                biometricCheck() -> {
                                    try {
                                        // A new key is created each time a PIN is set. The digits
                                        // are encrypted as UTF-8 and Base64-encoded with DEFAULT
                                        // flags, which wrap lines.
                                        val cipher = CipherProvider().createCipherRenewingKey()
                                        val data = pin.toByteArray(StandardCharsets.UTF_8)
                                        val encryptPinBase64 = Base64.encodeToString(cipher.doFinal(data), Base64.DEFAULT)
                                        val pinHash = pin.hashPin()
                                        preferencesContainer.applicationPreferences.apply {
                                            setLegacyPin(pinHash)
                                            setEncryptedPin(encryptPinBase64)
                                        }
                                        preferencesContainer.savePreferences()
                                        uiState.value = uiState.value.copy(isFinish = true)

                                    } catch (e: Exception) {
                                        // If encryption fails, nothing is saved and isFinish stays
                                        // false. The four digits stay in pin.
                                        Analytics.recordError(Exception("Fingerprint. Encrypt pin failed", e))
                                    }
                                }
                                else -> {
                                    // Without biometrics only the hash is written, and the
                                    // encrypted pin preference is not touched.
                                    preferencesContainer.applicationPreferences.setLegacyPin(pin.hashPin())
                                    preferencesContainer.savePreferences()
                                    uiState.value = uiState.value.copy(isFinish = true)
                                }
                            }
                        }
                        // pins don't match and need to repeat first step
                        else -> {
                            // On a mismatch both entries are discarded and the flow restarts at
                            // the first entry with a not-match message.
                            firstPin = null
                            pin = ""
                            uiState.value = uiState.value.copy(
                                titleResId = R.string.setup_pin_code_for_enable,
                                snackbarMessageResId = R.string.setup_pin_code_not_match,
                                pinLength = 0
                            )
                        }
                    }
                }
            }

            PinSetupEvent.OnBackspaceClick -> {
                // Backspace on an empty pin does nothing.
                if (pin.isNotEmpty()) {
                    pin = pin.dropLast(1)
                    uiState.value = uiState.value.copy(pinLength = pin.length)
                }
            }

            PinSetupEvent.DismissErrorDialog -> {
                uiState.value = uiState.value.copy(throwable = null)
            }

            is PinSetupEvent.OnSnackbarChange -> {
                uiState.value = uiState.value.copy(snackbarMessageResId = event.snackbarMessageResId)
            }

            // Logout ends the session before raising isLogout. OnLogout is handled in the activity
            // and only navigates.
            PinSetupEvent.Logout -> {
                logout()
            }

            is PinSetupEvent.OnPinPaste -> {
                panic()
            }
        }

    }



    companion object {

        /**
         * Each dependency comes from viewModelFactoryProvider's service lookup.
         * createSavedStateHandle ties the handle to the owner's saved state, which is what lets
         * pin and firstPin persist.
         */
        val Factory = viewModelFactory {


            initializer {
                PinSetupViewModel(
                    viewModelFactoryProvider.value.getService(DispatchersProvider::class.java),
                    viewModelFactoryProvider.value.getService(BiometricAvailabilityCheck::class.java),
                    viewModelFactoryProvider.value.getService(PreferencesContainer::class.java),
                    createSavedStateHandle(),
                    viewModelFactoryProvider.value.getService(SessionInteractor::class.java),
                )
            }


        }
    }

}

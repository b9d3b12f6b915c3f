/*
 * Shows the PIN unlock screen and, when strong biometrics are available and an encrypted PIN is
 * stored, opens a biometric prompt straight away. The prompt is bound to an RSA cipher set up for
 * decryption with the private key from CipherProvider's key store. On success, the authorized
 * cipher decrypts the stored Base64 PIN and hands it to the view model as a pasted PIN, which
 * verifies it the same way as typed input. Failures are recorded to Analytics; those after
 * authentication also raise a snackbar through the view model.
 */
package io.zalsarix.feature.pin.protection.impl.presentation.unlock

import android.os.Bundle
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.currentComposer
import com.casheron.R
import io.zalsarix.feature.pin.protection.impl.models.PinSetupEvent
import io.zalsarix.feature.pin.protection.impl.support.CipherProvider
import io.zalsarix.feature.pin.protection.impl.support.MainThreadExecutor
import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.lib.analytics.Analytics
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity
import io.zalsarix.lib.core.di.FeatureContainer
import java.nio.charset.StandardCharsets
import java.security.PrivateKey
import javax.crypto.Cipher

internal class PinUnlockActivity : BaseComposeActivity() {

    val viewModel: PinUnlockViewModel by viewModels { PinUnlockViewModel.factory }

    /**
     * The cipher must already be initialized in decrypt mode; the prompt wraps it in a
     * CryptoObject so that it is authorized by the fingerprint check.
     */
    private fun showBiometricPrompt(cipher: Cipher, encryptedPin: String) {
        val executor = MainThreadExecutor()
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                val failMessage = R.string.unlock_pin_absolute_fail
                // Uses the cipher handed back in the result. A null crypto object or cipher falls
                // through the elvis to the same failure snackbar as a thrown exception.
                result.cryptoObject?.cipher?.let { decryptCipher ->
                    try {
                        // Malformed Base64 or a failed doFinal, such as a padding error from a key
                        // mismatch, both land in the catch below instead of crashing the callback.
                        val encryptedBytes = Base64.decode(encryptedPin, Base64.DEFAULT)
                        val decryptedBytes = decryptCipher.doFinal(encryptedBytes)
                        val decryptedPin = String(decryptedBytes, StandardCharsets.UTF_8)

                        viewModel.obtainEvent(PinSetupEvent.OnPinPaste(decryptedPin))
                    } catch (e: Exception) {
                        Analytics.recordError(e)
                        viewModel.obtainEvent(
                            PinSetupEvent.OnSnackbarChange(failMessage)
                        )
                    }
                } ?: viewModel.obtainEvent(
                    PinSetupEvent.OnSnackbarChange(failMessage)
                )
            }
        }

        val biometricPrompt = BiometricPrompt(this, executor, callback)

        // With only BIOMETRIC_STRONG allowed and no device-credential fallback, the builder
        // requires negative button text, so the cancel label is mandatory here.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.unlock_pin_put_finger))
            .setNegativeButtonText(getString(R.string.dialog_cancel_button))
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()

        // The callback runs on the main-thread executor, so it can post events to the view model
        // directly.
        biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            PinUnlockContent(this, 0)(currentComposer, 0)
        }

        onBackPressedDispatcher.addCallback(
            owner = this,
            onBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Closes every activity in this task's affinity rather than returning to a
                    // screen behind the lock.
                    finishAffinity()
                }
            },
        )

        // The application object is expected to implement FeatureContainer; this lookup runs
        // outside the try block below.
        val encryptedPin = (applicationContext as FeatureContainer)
            .getFeature(PreferencesApi::class.java)
            .getPreferencesContainer()
            .applicationPreferences
            .encryptedPin
        // An empty encryptedPin means no PIN was stored for biometrics, so the prompt is skipped
        // and only the keypad is offered.
        if (BiometricManager
                .from(this)
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS && encryptedPin.isNotEmpty()
        ) {
            try {
                val cipherProvider = CipherProvider()
                // RSA/ECB/PKCS1 must match the transformation used when the PIN was encrypted, or
                // doFinal fails later in the callback.
                val cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_RSA + "/" + KeyProperties.BLOCK_MODE_ECB + "/" + KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1,
                )
                // KeyStore.getKey returns null for a missing alias, and the cast then throws; the
                // catch below absorbs that.
                val privateKey =
                    cipherProvider.keyStore.getKey("0", null) as PrivateKey
                cipher.init(Cipher.DECRYPT_MODE, privateKey)

                // Trigger biometric login right away
                showBiometricPrompt(cipher, encryptedPin)

            } catch (e: Exception) {
                // Any setup failure is only recorded, leaving the user to type the PIN by hand.
                Analytics.recordError(e)
            }
        }
    }

    companion object
}

/*
 * Holds the security screen state in a Compose MutableState and updates it from SecurityEvent
 * values. Each PIN change re-reads the stored PIN from preferences instead of taking a value from
 * the event.
 */
package io.zalsarix.feature.more.impl.presentation.security

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.casheron.R
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.token.api.data.TokenStorage
import io.zalsarix.lib.common.presentation.compose.EventHandler
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.feature.more.impl.presentation.moreComponent
import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.feature.token.api.di.TokenApi

class SecurityViewModel(
    private val preferencesContainer: PreferencesContainer,
    private val tokenStorage: TokenStorage
) : AppViewModel(), EventHandler<SecurityEvent> {
    /**
     * The state is seeded at construction from token storage and preferences, with no snackbar
     * message.
     */
    val securityState = mutableStateOf(
        SecurityModel(
            tokenStorage.getLogin2(),
            hasLegacyPin(),
            null,
        )
    )

    override fun obtainEvent(event: SecurityEvent) {
        when (event) {
            SecurityEvent.DismissSnackbar -> securityState.value = securityState.value.copy(
                snackbarTextResId = null
            )

            is SecurityEvent.OnPinProtectionChanged -> {
                // Example: a completed setup that stored a PIN yields a flag of true plus the
                // message. A cancelled setup with a PIN already present refreshes the flag to true
                // without a message.
                if (event.checkNotification && hasLegacyPin()) {
                    securityState.value = securityState.value.copy(
                        isPinProtectionEnabled = hasLegacyPin(),
                        snackbarTextResId = R.string.security_pin_set_message,
                    )
                } else {
                    securityState.value = securityState.value.copy(
                        isPinProtectionEnabled = hasLegacyPin()
                    )
                }
            }
        }
    }

    /**
     * A PIN counts as enabled when the stored legacyPin string is non-empty.
     */
    fun hasLegacyPin(): Boolean {
        return preferencesContainer.applicationPreferences.legacyPin.isNotEmpty()
    }

    companion object {
        /**
         * SecurityScreen uses this factory through viewModel(). It pulls preferences and token
         * storage from the more-feature component at creation time.
         */
        val viewModelFactory = InitializerViewModelFactoryBuilder().apply {
            addInitializer(SecurityViewModel::class) {
                SecurityViewModel(
                    moreComponent().getFeature(PreferencesApi::class.java).getPreferencesContainer(),
                    moreComponent().getFeature(TokenApi::class.java).getTokenStorage()
                )
            }
        }.build()
    }
}

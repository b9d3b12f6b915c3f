package io.zalsarix.feature.more.impl.presentation.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import io.zalsarix.feature.currency.api.domain.CurrencyInteractor
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import kotlinx.coroutines.launch

internal class SettingsViewModel(
    val currencyInteractor: CurrencyInteractor,
    val preferencesContainer: PreferencesContainer,
) : AppViewModel() {
    /**
     * The initial state is read synchronously, so the first composition already shows the stored
     * marketing flag and the current fiat code without waiting for the collector.
     */
    val state: MutableState<SettingsModel> = mutableStateOf(
        SettingsModel(
            marketingNotificationsEnabled = preferencesContainer.getApplicationPreferences().isMarketingNotificationsEnabled(),
            fiatCode = currencyInteractor.getCurrencyState().value,
        ),
    )

    init {
        // Keeps the shown fiat code in sync with the currency state.
        viewModelScope.launch {
            // Collection stops only when viewModelScope is cancelled. Each emitted code replaces
            // the fiat code, even if it equals the value read at construction.
            currencyInteractor.getCurrencyState().collect(SettingsViewModelCollector(this@SettingsViewModel))
        }
    }

    companion object {
        /**
         * This factory is the only path shown here for building the view model; both dependencies
         * come from moreComponent at creation time.
         */
        val factory = viewModelFactory {
            initializer {
                SettingsViewModel(
                    currencyInteractor = moreComponent.getCurrencyInteractor(),
                    preferencesContainer = moreComponent.getPreferencesContainer(),
                )
            }
        }
    }
}

package io.zalsarix.feature.more.impl.presentation.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import io.zalsarix.feature.currency.api.di.CurrencyFeatureApi
import io.zalsarix.feature.currency.api.domain.CurrencyInteractor
import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import kotlinx.coroutines.launch
import io.zalsarix.feature.more.impl.presentation.moreComponent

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
            marketingNotificationsEnabled = preferencesContainer.applicationPreferences.isMarketingNotificationsEnabled(),
            fiatCode = currencyInteractor.currencyState.value,
        ),
    )

    init {
        // Keeps the shown fiat code in sync with the currency state.
        viewModelScope.launch {
            // Collection stops only when viewModelScope is cancelled. Each emitted code replaces
            // the fiat code, even if it equals the value read at construction.
            currencyInteractor.currencyState.collect(SettingsViewModelCollector(this@SettingsViewModel))
        }
    }

    /** Handles the settings events that need no Context. */
    fun obtain(event: SettingsEvent) {
        if (event is SettingsEvent.OnMarketingNotificationsChanged) {
            // The in-memory state changes first, so the toggle reflects the new value before the
            // preference is written and saved.
            state.value = state.value.copy(marketingNotificationsEnabled = event.enabled)
            preferencesContainer.applicationPreferences.setMarketingNotificationsEnabled(event.enabled)
            preferencesContainer.savePreferences()
        }
    }

    /** Opens the store listing, or its web page when no store app resolves it. */
    fun onRateApplication(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")),
            )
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
                    currencyInteractor = moreComponent().getFeature(CurrencyFeatureApi::class.java).interactor,
                    preferencesContainer = moreComponent().getFeature(PreferencesApi::class.java).getPreferencesContainer(),
                )
            }
        }
    }
}

/*
 * Writes each fiat code emitted by the currency flow into the settings state, keeping the current
 * marketing-notification flag unchanged.
 */
package io.zalsarix.feature.more.impl.presentation.settings

import kotlinx.coroutines.flow.FlowCollector

internal class SettingsViewModelCollector(
    private val model: SettingsViewModel
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val currentState = model.state.value
        model.state.value = SettingsModel(
            marketingNotificationsEnabled = currentState.marketingNotificationsEnabled,
            fiatCode = value
        )
    }
}

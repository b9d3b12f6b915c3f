package io.zalsarix.feature.currency.impl.domain.dialog

import io.zalsarix.feature.currency.api.domain.CurrencyInteractor
import io.zalsarix.feature.currency.impl.analytics.CurrencyAnalyticsPlugin
import io.zalsarix.feature.preferences.api.data.PreferencesContainer

/**
 * Adds no members; it keeps its three constructor dependencies as private properties.
 */
class ClassicActiveCurrencyInteractorImpl(
    private val analyticsPlugin: CurrencyAnalyticsPlugin,
    private val currencyInteractor: CurrencyInteractor,
    private val preferencesContainer: PreferencesContainer,
) : ActiveCurrencyInteractor

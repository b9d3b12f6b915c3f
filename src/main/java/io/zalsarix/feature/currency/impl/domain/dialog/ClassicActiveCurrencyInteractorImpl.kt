/*
 * Implements ActiveCurrencyInteractor and exposes its analytics plugin, currency interactor and
 * preferences container as public properties. It defines no behaviour of its own.
 */
package io.zalsarix.feature.currency.impl.domain.dialog

import io.zalsarix.feature.currency.api.domain.CurrencyInteractor
import io.zalsarix.feature.currency.impl.analytics.CurrencyAnalyticsPlugin
import io.zalsarix.feature.preferences.api.data.PreferencesContainer

class ClassicActiveCurrencyInteractorImpl(
    val analyticsPlugin: CurrencyAnalyticsPlugin,
    val currencyInteractor: CurrencyInteractor,
    val preferencesContainer: PreferencesContainer,
) : ActiveCurrencyInteractor

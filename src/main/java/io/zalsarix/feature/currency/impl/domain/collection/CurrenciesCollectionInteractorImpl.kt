/*
 * Loads, saves, selects and reports fiat currencies by delegating each call to one injected
 * collaborator. The fiat list comes from the broker's payment methods, fetched on the IO
 * dispatcher. The active codes go to device preferences. The current currency goes to
 * CurrencyInteractor, and the change is reported through the analytics plugin. The class keeps no
 * state of its own, so the order of calls is left to the caller.
 */
package io.zalsarix.feature.currency.impl.domain.collection

import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.currency.api.domain.CurrencyInteractor
import io.zalsarix.feature.currency.impl.analytics.CurrencyAnalyticsPlugin
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.lib.common.local.currency.models.LocalFiat

import kotlinx.coroutines.withContext

class CurrenciesCollectionInteractorImpl(
    private val analyticsPlugin: CurrencyAnalyticsPlugin,
    private val preferencesContainer: PreferencesContainer,
    private val currencyInteractor: CurrencyInteractor,
    private val brokerRepository: BrokerRepository,
    private val dispatchersProvider: DispatchersProvider,
) : CurrenciesCollectionInteractor {
    suspend fun loadFiatCurrencyList(originCurrencyList: List<LocalFiat>): List<LocalFiat> {
        val remoteList =
            withContext(dispatchersProvider.ioScheduler) {
                // Runs on the IO dispatcher, then resumes on the caller's context with the result.
                brokerRepository.getPaymentMethods()
            }
        // Falls back to the given list when the remote one is empty
        return if (remoteList.isEmpty()) {
            originCurrencyList
        } else {
            // Replaces the given list entirely: a remote list of [A] with an origin list of [B, C]
            // yields just [A].
            remoteList.map {
                LocalFiat(
                    it.displayCode,
                    it.name,
                )
            }
        }
    }

    fun saveActiveFiatCodes(fiatCodes: String) {
        // The codes are stored as one string, unparsed and unchecked here.
        preferencesContainer.devicePreferences.activeFiatCodes = fiatCodes
        // Runs after the assignment so the save includes the new codes.
        preferencesContainer.saveDevicePreferences()
    }

    /**
     * Returns whatever setCurrency returns.
     */
    fun selectCurrencies(fiatCode: String) = currencyInteractor.setCurrency(fiatCode)

    fun sendAnalytics() = analyticsPlugin.trackCurrencyChange()
}

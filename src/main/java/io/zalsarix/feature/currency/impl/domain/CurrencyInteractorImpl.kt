/*
 * Keeps the chosen fiat currency in device preferences, a state flow and an Rx processor, with USD
 * as the fallback. setCurrency updates all three only when the code differs from the stored one,
 * and debouncedCurrency reads from the processor.
 */
package io.zalsarix.feature.currency.impl.domain

import io.zalsarix.feature.currency.api.domain.CurrencyInteractor
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber
import java.util.concurrent.TimeUnit

class CurrencyInteractorImpl constructor(val preferencesContainer: PreferencesContainer) :
    CurrencyInteractor {


    override val currencyState: MutableStateFlow<String> =
        MutableStateFlow(preferencesContainer.devicePreferences.fiatCode ?: "USD")

    /**
     * Replays its latest value, so each new debouncedCurrency subscriber starts from the current
     * code.
     */
    private val currencyProcessor =  BehaviorProcessor.createDefault<String>(preferencesContainer.devicePreferences.fiatCode ?: "USD")



    override fun setCurrency(activeCurrency: String) {
        // Passing the stored code again only logs SKIP.
        if ((preferencesContainer.devicePreferences.fiatCode
                ?: "USD") != activeCurrency
        ) {
            Timber.tag("sys_currency")
            Timber.i("CurrencyInteractorImpl.setCurrency($activeCurrency) UPDATE")

            currencyProcessor.onNext(activeCurrency)


            currencyState.value = activeCurrency

            preferencesContainer.devicePreferences.fiatCode = activeCurrency

            preferencesContainer.saveDevicePreferences()

        }else{
            Timber.tag("sys_currency")
            Timber.i("CurrencyInteractorImpl.setCurrency($activeCurrency) SKIP")
        }

    }

    /**
     * Switching EUR then GBP within 200 ms emits only GBP.
     */
    override val debouncedCurrency: Flowable<String>
      get() = currencyProcessor.debounce(200,TimeUnit.MILLISECONDS).onBackpressureLatest()

}

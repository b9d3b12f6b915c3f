/*
 * Builds the dialog's chip list from stored device preferences and forwards the user's pick. The
 * factory assembles the interactor and schedulers from application features. loadCurrencies must
 * run to leave the initial loading state; afterwards state holds either the chips or an error.
 * onFiatChanged hands a chosen code to the currency interactor and analytics.
 */
package io.zalsarix.feature.currency.impl.presentation.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import io.zalsarix.feature.currency.api.di.CurrencyFeatureApi
import io.zalsarix.feature.currency.impl.di.inner.CurrencyInnerApi
import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.lib.android.FeatureUtils
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import io.zalsarix.feature.currency.impl.domain.dialog.ClassicActiveCurrencyInteractorImpl
import io.zalsarix.feature.currency.impl.models.ActiveFiat
import io.zalsarix.feature.currency.impl.models.CurrencyDialogModel
import io.zalsarix.feature.currency.impl.support.SUPPORTED_CURRENCIES
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.reactivex.Single

import timber.log.Timber

class CurrencyDialogViewModel(
    val currencyInteractor: ClassicActiveCurrencyInteractorImpl,
    val schedulersProvider: RxSchedulersProvider,
) : AppViewModel() {

    val state: MutableState<CurrencyDialogModel> = mutableStateOf(
        CurrencyDialogModel(isLoading = true)
    )

    companion object {
        // The !! throws if the creation extras have no APPLICATION_KEY. The interactor bundles the
        // analytics plugin, the currency interactor and the preferences container read by
        // loadCurrencies.
        val FACTORY: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                CurrencyDialogViewModel(
                    currencyInteractor = this[APPLICATION_KEY]!!.let { app -> FeatureUtils.getFeatureChecked(app, CurrencyFeatureApi::class.java, CurrencyInnerApi::class.java).run { ClassicActiveCurrencyInteractorImpl(analyticsPlugin, interactor, FeatureUtils.getFeature(app, PreferencesApi::class.java).getPreferencesContainer()) } },
                    schedulersProvider = FeatureUtils.getFeature(this[APPLICATION_KEY]!!, ReactiveApi::class.java).rxSchedulersProvider
                )
            }
        }
    }
    fun loadCurrencies() {
        Timber.tag("sys_currency")
        Timber.i("CurrencyDialogViewModel.loadCurrencies()")
        val container = currencyInteractor.preferencesContainer
        // Falls back to USD when no code is stored; this code decides which chip is selected.
        val selectedFiat = container.devicePreferences.fiatCode ?: "USD"
        val activeCodes = container.devicePreferences.activeFiatCodes

        // Without stored codes, the supported list is used and a missing selected code is put
        // first, so a stored "XYZ" becomes the first chip.
        val currencyList = if (activeCodes.isNullOrEmpty()) {
            ArrayList(SUPPORTED_CURRENCIES).also { list ->
                if (!list.contains(selectedFiat)) {
                    list.add(0, selectedFiat)
                }
            }
        } else {
            // Stored codes are a comma-separated string, and blank entries are dropped, so
            // "EUR,,USD" gives EUR and USD.
            ArrayList(activeCodes.split(",").filter { it.isNotBlank() })
        }

        // Only the first six codes become chips. The match ignores case, so a stored "usd" marks
        // the USD chip.
        val limitedList = currencyList.take(6).map { fiatCode ->
            ActiveFiat(
                fiatCode = fiatCode,
                isSelected = fiatCode.equals(selectedFiat, ignoreCase = true)
            )
        }.toImmutableList()

        // The finished list is wrapped in a Single so the result is delivered on the main
        // scheduler. The error branch stores an empty list with the throwable, which the dialog
        // passes to onError.
        Single.just(limitedList).map { fiatList ->
            CurrencyDialogModel(
                isLoading = false,
                fiatList = fiatList,
                throwable = null
            )
        }.subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.mainScheduler)
            .subscribe(
                { model ->
                    state.value = model
                }, { e ->
                    state.value = CurrencyDialogModel(
                        isLoading = false,
                        fiatList = persistentListOf(),
                        throwable = e
                    )
                }
            ).also(::addDisposable)
    }

    /**
     * Saves the choice and tracks an analytics event without touching state, so the chips change
     * only when state is set again.
     */
    fun onFiatChanged(fiatCode: String) {
        Timber.tag("sys_currency")
        Timber.i("CurrencyDialogViewModel.onFiatChanged(fiatCode=$fiatCode)")
        currencyInteractor.currencyInteractor.setCurrency(fiatCode)
        currencyInteractor.analyticsPlugin.trackCurrencyChange()
    }
}

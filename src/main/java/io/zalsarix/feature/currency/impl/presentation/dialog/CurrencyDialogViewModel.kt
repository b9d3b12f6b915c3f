package io.zalsarix.feature.currency.impl.presentation.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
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

    /**
     * Starts in loading until loadCurrencies delivers a model.
     */
    val state: MutableState<CurrencyDialogModel> = mutableStateOf(
        CurrencyDialogModel(isLoading = true)
    )

    companion object {
        val FACTORY: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                CurrencyDialogViewModel(
                    currencyInteractor = get(Application.APP_KEY).rootService.preferencesManager.classicActiveCurrencyInteractorImpl,
                    schedulersProvider = get(Application.APP_KEY).schedulersProvider
                )
            }
        }
    }
    fun loadCurrencies() {
        Timber.k("sys_currency")
        Timber.f("CurrencyDialogViewModel.loadCurrencies()")
        val container = currencyInteractor.preferencesContainer
        // Falls back to "USD" when no code is stored.
        val selectedFiat = container.getDevicePreferences().fiatCode ?: "USD"
        val activeCodes = container.getDevicePreferences().activeFiatCodes

        // With no saved list, the selected code goes to the front if it is missing, so take(6)
        // always keeps it.
        val currencyList = if (activeCodes.isNullOrEmpty()) {
            ArrayList(SUPPORTED_CURRENCIES).also { list ->
                if (!list.contains(selectedFiat)) {
                    list.add(0, selectedFiat)
                }
            }
        } else {
            // Saved codes are comma separated; blank pieces from ",," or a trailing comma are
            // dropped. The selected code is not added here, so no chip may be selected.
            ArrayList(activeCodes.split(",").filter { it.isNotBlank() })
        }

        // At most six chips; selection matching ignores case.
        val limitedList = currencyList.take(6).map { fiatCode ->
            ActiveFiat(
                fiatCode = fiatCode,
                isSelected = fiatCode.equals(selectedFiat, ignoreCase = true)
            )
        }

        // The list is already built; the Single only delivers it on the main scheduler. An error
        // becomes a model with a throwable, which the dialog passes to onError.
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
                        fiatList = emptyList(),
                        throwable = e
                    )
                }
            ).also(disposables::add)
    }

    fun onFiatChanged(fiatCode: String) {
        Timber.k("sys_currency")
        Timber.f("CurrencyDialogViewModel.onFiatChanged(fiatCode=$fiatCode)")
        // Saves the code and logs the event, but leaves state unchanged; chip selection updates
        // only after loadCurrencies runs again.
        currencyInteractor.currencyInteractor.setActiveCurrency(fiatCode)
        currencyInteractor.analyticsPlugin.logChangeActiveFiatEvent()
    }
}

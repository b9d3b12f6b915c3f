/*
 * Holds the state of the currency collection screen and turns its events into interactor calls.
 * The model lives in the SavedStateHandle under KEY_STATE and is read back as a StateFlow, so
 * every setState emits to the screen. loadCurrencies must run to fill the private fiats list, and
 * query changes filter that list with filterFiats. A click on an inactive code puts it at the
 * front of the comma-separated active codes from EXTRA_ACTIVE_CODES and saves them before the
 * interactor selects it.
 */
package io.zalsarix.feature.currency.impl.presentation.collection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi
import io.zalsarix.feature.currency.api.di.CurrencyFeatureApi
import io.zalsarix.feature.currency.impl.di.inner.CurrencyInnerApi
import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.lib.android.FeatureUtils
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import io.zalsarix.feature.currency.impl.domain.collection.CurrenciesCollectionInteractorImpl
import io.zalsarix.lib.common.local.currency.models.LocalFiat
import io.zalsarix.lib.common.presentation.compose.EventHandler
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.design.system.models.ImmutableParcelableList

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

internal class CurrenciesCollectionViewModel(
    private val interactor: CurrenciesCollectionInteractorImpl,
    private val savedStateHandle: SavedStateHandle,
) : AppViewModel(),
    EventHandler<CurrencyCollectionEvent> {

    /**
     * Catches failures from the loadCurrencies coroutine. The error is logged and stored in the
     * model with loading turned off, so the screen leaves its loading state.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        Timber.e(exception)
        setState(state.value.copy(isLoading = false, throwable = exception))
    }

    /**
     * Writing to the handle is the only way the state changes, and the flow from getStateFlow
     * below emits each new value.
     */
    private fun setState(state: CurrencyCollectionModel) =
        savedStateHandle.set(KEY_STATE, state)

    /**
     * Until a value is set under KEY_STATE, the flow starts from the default model built here.
     */
    val state: StateFlow<CurrencyCollectionModel> =
        savedStateHandle.getStateFlow(
            KEY_STATE,
            CurrencyCollectionModel(true, "", ImmutableParcelableList(), null),
        )

    /**
     * Holds the full, unfiltered list from the last load. It stays empty until loadCurrencies
     * finishes, so queries typed earlier filter nothing.
     */
    private var fiats: List<LocalFiat> = emptyList()

    /**
     * The handle must hold this string when the view model is built; otherwise the !! throws
     * during construction.
     */
    private val previousCurrenciesString =
        savedStateHandle.get<String>(
            "EXTRA_ACTIVE_CODES",
        )!!

    /**
     * For example, "USD,EUR" gives [USD, EUR]. The list is fixed for the life of the view model,
     * even after new codes are saved.
     */
    private val previousCurrencies = previousCurrenciesString.split(',')

    fun loadCurrencies(
        previousCurrencies: List<LocalFiat>,
    ) {
        viewModelScope.launch(exceptionHandler) {
            // If this call throws, control goes to exceptionHandler and the state update below is
            // skipped.
            fiats = interactor.loadFiatCurrencyList(previousCurrencies)

            // The query typed while loading is applied again, so the list matches the search
            // field.
            val query = state.value.query
            setState(
                state.value.copy(
                    isLoading = false,
                    fiatList = ImmutableParcelableList(
                        list = if (query.isEmpty()) {
                            fiats
                        } else {
                            filterFiats(query, fiats)
                        },
                    ),
                ),
            )
        }
    }

    override fun obtainEvent(event: CurrencyCollectionEvent) {
        when (event) {
            is CurrencyCollectionEvent.OnCurrencyClick -> {
                val code = event.fiatCode
                // Only a code not already active changes the saved list; clicking an active code
                // just selects it.
                val unsupportedArgument = code !in previousCurrencies
                if (unsupportedArgument) {
                    // The clicked code goes first; at most six active codes are kept
                    val updated = sequence {
                        val current = previousCurrencies.toMutableList()
                        if (code !in current) current.add(element = code, index = 0)
                        current
                            .asSequence()
                            .take(6)
                            .forEach { fiatCode -> yield(value = fiatCode) }
                    }.joinToString(separator = ",")
                    // With active codes USD,EUR,GBP,JPY,CHF,CAD and a click on AUD, the saved
                    // string is AUD,USD,EUR,GBP,JPY,CHF, and CAD drops off.
                    interactor.saveActiveFiatCodes(fiatCodes = updated)
                }

                // Selection and analytics run on every click, after any save.
                interactor.selectCurrencies(fiatCode = code)
                interactor.sendAnalytics()
            }

            is CurrencyCollectionEvent.OnQueryChange -> {
                // Filtering always starts from the full fiats list, so deleting characters widens
                // the result again.
                val newState = state.value.run {
                    val query = event.query
                    copy(
                        query = query,
                        fiatList = ImmutableParcelableList(list = filterFiats(query, fiats)),
                        )
                }
                setState(state = newState)
            }
        }
    }

    companion object {
        const val KEY_STATE = "KEY_STATE"
        /**
         * Keeps the input order and matches case-insensitively on code or name against the trimmed
         * query. For example, "eu" matches EUR, and a blank query keeps every currency.
         */
        fun filterFiats(
            query: String,
            fiatList: List<LocalFiat>,
        ): ArrayList<LocalFiat> {
            val result = arrayListOf<LocalFiat>()
            fiatList.forEach { fiat ->
                val isMatch =
                    fiat.fiatCode.contains(query.trim(), true) ||
                            fiat.fiatName.contains(query.trim(), true)

                if (isMatch) result.add(fiat)
            }

            return result
        }

        val VIEW_MODEL_FACTORY = viewModelFactory {
            initializer {
                // The application must be present in the creation extras, or the !! throws.
                val app = this[APPLICATION_KEY]!!
                // Builds the interactor from the currency feature, plus the preferences container,
                // broker repository and dispatchers taken from other feature APIs.
                val interactor = FeatureUtils.getFeatureChecked(app, CurrencyFeatureApi::class.java, CurrencyInnerApi::class.java).run { CurrenciesCollectionInteractorImpl(analyticsPlugin, FeatureUtils.getFeature(app, PreferencesApi::class.java).getPreferencesContainer(), interactor, FeatureUtils.getFeature(app, RemoteServiceFeatureApi::class.java).brokerRepository, FeatureUtils.getFeature(app, CoroutinesApi::class.java).dispatchersProvider) }
                // This handle carries the creation arguments, including the EXTRA_ACTIVE_CODES
                // string the view model reads at construction.
                val savedStateHandleDI = createSavedStateHandle()

                CurrenciesCollectionViewModel(
                    interactor = interactor,
                    savedStateHandle = savedStateHandleDI,
                )
            }
        }
    }
}

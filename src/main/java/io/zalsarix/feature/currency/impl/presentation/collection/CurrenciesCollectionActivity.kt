/*
 * Shows the currency collection screen in Compose and gives its view model fiat currencies built
 * from string resources. onCreate enables edge-to-edge drawing and binds the screen to the view
 * model's state, a loading state and its obtainEvent handler. It then calls loadFiatList. The list
 * is cached on LocalFiatInteractor together with the language it was built for, so it is rebuilt
 * only when needed.
 */
package io.zalsarix.feature.currency.impl.presentation.collection

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.casheron.R
import androidx.compose.runtime.collectAsState
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme
import io.zalsarix.feature.language.api.models.LanguageExtension
import io.zalsarix.lib.common.local.currency.domain.LocalFiatInteractor
import io.zalsarix.lib.common.local.currency.models.LocalFiat
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class CurrenciesCollectionActivity : BaseComposeActivity() {
    private val viewModel: CurrenciesCollectionViewModel by viewModels(
        factoryProducer = { CurrenciesCollectionViewModel.VIEW_MODEL_FACTORY },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            ZalsarixTheme { CurrenciesCollectionScreen(viewModel.state.collectAsState(), getLoadingState().collectAsState(), viewModel::obtainEvent) }
        }

        loadFiatList()
    }

    // Rebuilds the cached fiat list when the language changed or nothing is cached yet.
    private fun loadFiatList() {
        val language = LanguageExtension.Default.language
        // A rebuild happens when either check fails: a matching language with an empty cache still
        // rebuilds, while a matching language with entries reuses the cache.
        if (language != LocalFiatInteractor.currencyCode || LocalFiatInteractor.fiatList.isEmpty()) {
            LocalFiatInteractor.currencyCode = language
            val codeListArray = resources.getStringArray(R.array.currency_codes)
            val nameListArray = resources.getStringArray(R.array.currency_names)
            val fiatList = ArrayList<LocalFiat>()
            // Codes and names are paired by index, so currency_names needs at least as many
            // entries as currency_codes.
            for (i in codeListArray.indices) {
                fiatList.add(LocalFiat(fiatCode = codeListArray[i], fiatName = nameListArray[i]))
            }
            LocalFiatInteractor.fiatList = fiatList
        }
        viewModel.loadCurrencies(LocalFiatInteractor.fiatList)
    }

    companion object
}

package io.zalsarix.feature.currency.impl.presentation.collection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.casheron.R
import io.zalsarix.lib.design.system.presentation.compose.titledTopAppBar

/**
 * Top bar of the currencies collection: the titled bar with a back button, and a progress line
 * while the activity reports loading.
 */
@Composable
fun CurrenciesCollectionToolbar(onBack: () -> Unit, isLoading: Boolean) {
    Column {
        titledTopAppBar(title = stringResource(R.string.conversion_currency_title), onBackClick = onBack)
        if (isLoading) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }
}

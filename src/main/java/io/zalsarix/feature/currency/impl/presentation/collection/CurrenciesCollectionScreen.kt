/*
 * Renders the searchable currency list: a toolbar with a back action and a loading flag, a search
 * field, and a lazy list of currency rows. It holds no state of its own. It reads the model and
 * the loading flag from the given State holders, so recomposition follows their changes. Every
 * user action goes up through onEvent as OnQueryChange or OnCurrencyClick. CurrencyItem draws one
 * row, with the currency name on the left and its code in a pill on the right.
 */
package io.zalsarix.feature.currency.impl.presentation.collection

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.casheron.R
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette

@ExperimentalMaterial3Api
@Composable
fun CurrenciesCollectionScreen(
    state: State<CurrencyCollectionModel>,
    isLoading: State<Boolean>,
    onEvent: (CurrencyCollectionEvent) -> Unit,
) {
    // This is null when the composition provides no back-dispatcher owner, and the safe call in
    // onBack then makes the toolbar back action do nothing.
    val onBackPress = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    Scaffold(
        topBar = {
            CurrenciesCollectionToolbar(
                onBack = { onBackPress?.onBackPressed() },
                isLoading = isLoading.value,
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // The field shows state.value.query, so typed text appears only after the event
            // handler writes the new query back into the model; onValueChange only forwards it.
            OutlinedTextField(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                value = state.value.query,
                label = { Text(text = stringResource(id = R.string.find_currencies)) },
                placeholder = { Text(text = stringResource(id = R.string.find_currencies)) },
                leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
                trailingIcon = {
                    IconButton(onClick = { onEvent.invoke(CurrencyCollectionEvent.OnQueryChange(query = "")) }) {
                        // The clear button does not edit the field directly. It sends an empty
                        // query, which the handler turns back into the full, unfiltered list.
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null,
                        )
                    }
                },
                onValueChange = { query ->
                    onEvent.invoke(CurrencyCollectionEvent.OnQueryChange(query = query))
                },
            )
            // weight(1f) gives the list all the height left under the search field, so only the
            // list scrolls.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .weight(1f),
            ) {
                // Rows come from the already filtered fiatList in the model; no filtering happens
                // in the screen.
                items(
                    state.value.fiatList.list,
                ) { fiat ->
                    CurrencyItem(
                        fiatCode = fiat.fiatCode,
                        fiatName = fiat.fiatName,
                        modifier = Modifier
                            .clickable {
                                // Only the code is sent up; the view model decides whether to save
                                // it and then selects it.
                                onEvent.invoke(CurrencyCollectionEvent.OnCurrencyClick(fiat.fiatCode))
                            },
                    )
                }
                // A trailing item adds 56dp of empty, scrollable space after the last currency
                // row.
                item {
                    Spacer(modifier = Modifier.height(56.dp))
                }
            }
        }
    }
}

@Composable
fun CurrencyItem(
    fiatCode: String,
    fiatName: String,
    modifier: Modifier,
) {
    // The caller's modifier is applied first, so its click handler covers the whole row, including
    // the 16dp horizontal and 8dp vertical padding added after it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp, 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With SpaceBetween, the name sits at the start of the row and the code pill is pushed to
        // the end.
        Text(
            text = fiatName,
            color = localTextColorsPalette.current.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
        )
        // RoundedCornerShape(50) is a percentage of the shorter side, so the background forms a
        // fully rounded pill around the code text and its 10dp by 7dp padding.
        Box(
            modifier = Modifier
                .background(
                    color = localCustomColorsPalette.current.zalsarixMainColor3,
                    shape = RoundedCornerShape(50),
                )
                .padding(10.dp, 7.dp)
        ) {
            Text(
                text = fiatCode,
                color = localTextColorsPalette.current.primary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

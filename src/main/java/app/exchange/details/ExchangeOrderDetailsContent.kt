/*
 * Lays out an order details screen in which a scrollable area takes the height above a bottom back
 * button. The scrollable area holds a status amount card and a collapsible details section. The
 * caller supplies all text already formatted and owns the back action, and only the expanded flag
 * is held here as local state.
 */
package app.exchange.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.casheron.R
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.status.composable.AmountCard
import io.zalsarix.lib.design.system.presentation.compose.ButtonComponent
import io.zalsarix.lib.design.system.presentation.compose.disabledButtonColors
import io.zalsarix.lib.design.system.presentation.compose.custom.ExpandableHeaderComponent

@Composable
internal fun ExchangeOrderDetailsContent(
    values: PaddingValues,
    onBackClick: () -> Unit,
    statusTitle: String,
    statusMessage: String,
    statusDetails: String,
    orderNumber: String,
    amountText: String,
    dateText: String,
    reference: String,
    note: String
) {
    // The section starts expanded, and remember keeps the flag across recompositions but not
    // across configuration changes, because it is not rememberSaveable.
    var expanded by remember { mutableStateOf(true) }

    // The outer padding applies the caller's insets to both the scroll area and the button.
    Column(
        modifier = Modifier.padding(values)
    ) {
        // The weight(1f) comes from the outer Column's scope and gives this column all height left
        // after the button is measured, so the button stays at the bottom while the content
        // scrolls.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(top = 20.dp),
        ) {
            // The statusDetails value shows here as the card description and again as the
            // statusText of the details section below.
            AmountCard(
                title = statusTitle,
                value = statusMessage,
                description = statusDetails,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            )

            // The header only reports toggles, and the lambda writes them back into the remembered
            // flag, which recomposes the section open or closed.
            ExpandableHeaderComponent(
                header = stringResource(id = R.string.exchange_order_details),
                expanded = expanded,
                onExpandedChange = { expanded = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
            ) {
                ExchangeOrderDetailsSection(
                    statusText = statusDetails,
                    orderNumber = orderNumber,
                    amountText = amountText,
                    dateText = dateText,
                    reference = reference,
                    note = note
                )
            }
        }

        // The button is styled with disabledButtonColors, but its onClick is still wired, so a tap
        // calls onBackClick.
        ButtonComponent(
            text = stringResource(id = R.string.exchange_back_to_home),
            onClick = onBackClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 20.dp),
            colors = disabledButtonColors(),
        )
    }
}

/*
 * Renders the last-operations block as a Column spaced 8 dp: the bold title, then each history
 * item in list order, then an optional full-width show-all link. Date headers are plain 14 sp
 * text. Order rows span the full width and are made clickable before their vertical padding, so
 * the padding is part of the tap area. With an empty list, only the title is shown, plus the link
 * if a handler is given.
 */
package io.zalsarix.feature.dashboard.impl.presentation.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.casheron.R
import io.zalsarix.feature.dashboard.impl.models.DashboardHistoryItem
import io.zalsarix.lib.common.view.resolveText
import io.zalsarix.lib.design.system.presentation.theme.paletteColor26
import io.zalsarix.lib.design.system.presentation.withTestId
import kotlinx.collections.immutable.ImmutableList

// The dashboard's "last operations" section, written from its callers (WalletListContent,
// PreviewLambda, BannerListComposableLambda, ExchangeScreenDispatchLambda): a title, then date
// headers and order rows; a tap on a row hands its order id on, "Show all" asks for the whole history.

@Composable
fun LastOperationsTitle(text: String, modifier: Modifier = Modifier) {
    // Used as the block's heading below; color, size and weight are fixed here, and only the
    // modifier varies.
    Text(text = text, modifier = modifier, color = paletteColor26, fontSize = 20.sp, fontWeight = FontWeight.Bold)
}

/**
 * The value onItemClick returns is ignored; it only receives the tapped row's order id.
 */
@Composable
fun showLastOperations(
    dashboardLastOrdersModelList: ImmutableList<DashboardHistoryItem>,
    onItemClick: (String) -> Any?,
    modifier: Modifier = Modifier,
    onShowAllClick: (() -> Unit)? = null
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        LastOperationsTitle(stringResource(R.string.asset_last_operations))
        dashboardLastOrdersModelList.forEach { item ->
            when (item) {
                is DashboardHistoryItem.DateHeader -> Text(text = item.text, fontSize = 14.sp)
                is DashboardHistoryItem.OrderRow -> Row(
                    modifier = Modifier.fillMaxWidth().withTestId("lastOperationRow")
                        .clickable { onItemClick(item.orderId) }.padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // A null content description marks the icon as decorative for accessibility
                    // services.
                    Image(painterResource(item.drawableResId), null, Modifier.size(24.dp))
                    // Weight 1 gives the type text the leftover width, which pushes the amount to
                    // the row's end.
                    Text(text = item.typeText.resolveText(), modifier = Modifier.weight(1f))
                    Text(text = item.amountText.resolveText(), fontWeight = FontWeight.Bold)
                }
            }
        }
        // The whole history (the dashboard's LaunchAllOperations), under the last rows.
        onShowAllClick?.let {
            // Shown only when a handler is passed. It uses the title's color and the rows'
            // full-width tap area with padding inside.
            Text(text = stringResource(R.string.common_show_all), color = paletteColor26, fontWeight = FontWeight.Bold,
                modifier = Modifier.fillMaxWidth().clickable(onClick = it).padding(vertical = 8.dp))
        }
    }
}

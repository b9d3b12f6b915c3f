/*
 * Composable content for the sell dialog: one full-width icon row in a column centred
 * horizontally, with 8 dp of padding above and 20 dp below. The row performs no action of its own.
 * A tap emits AssetEvent.SellExchange through onEvent, and the caller decides what follows.
 */
@file:JvmName("AssetSellDialogFragmentKt")

package io.zalsarix.feature.coin.impl.presentation.asset.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.casheron.R
import io.zalsarix.feature.coin.impl.models.AssetEvent
import io.zalsarix.lib.design.system.presentation.compose.custom.IconFieldRow

/**
 * Marked internal so it is visible only inside this module; the sell dialog fragment is its caller
 * here.
 */
@Composable
internal fun SellExchangeRow(onEvent: (AssetEvent) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // onEvent runs on every tap and there is no debounce here; any guard against repeated taps
        // is up to the caller.
        IconFieldRow(
            text = stringResource(R.string.asset_buy_exchange),
            modifier = Modifier.fillMaxWidth(),
            onClick = { onEvent(AssetEvent.SellExchange) },
            iconRes = R.drawable.ic_pie_chart_24
        )
    }
}

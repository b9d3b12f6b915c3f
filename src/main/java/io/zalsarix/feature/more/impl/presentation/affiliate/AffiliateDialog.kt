/*
 * Shows a modal bottom sheet whose only content is the exchange error content for the given
 * variant, and reports dismissal through onDismiss.
 */
package io.zalsarix.feature.more.impl.presentation.affiliate

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

import io.zalsarix.feature.coin.impl.presentation.exchange.error.ExchangeErrorContent
import io.zalsarix.lib.design.system.dialog.ZalsarixBottomSheet

@ExperimentalMaterial3Api
@Composable
internal fun AffiliateBottomSheet(
    variant: String,
    onDismiss: () -> Unit,
    state: SheetState? = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
    // The sheet state defaults to a remembered modal state that skips the partially expanded
    // position, so the sheet opens fully.
    ZalsarixBottomSheet(
        sheetState = state,
        content = {
            ExchangeErrorContent(
                variant = variant,
            )
        },
        onDismiss = onDismiss,
    )
}

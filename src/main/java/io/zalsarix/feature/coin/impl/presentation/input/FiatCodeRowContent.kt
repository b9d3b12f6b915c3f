/*
 * Two composable overloads draw the same pill-shaped fiat code button, followed by a 16dp spacer,
 * inside a Row. Tapping the button sets the caller's dialog flag to true, and that is the only
 * state either overload writes. One overload reads the code from a DashboardModel. The other reads
 * it from TransferInputModel.data and draws no button while that data is null.
 */
package io.zalsarix.feature.coin.impl.presentation.input

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.zalsarix.feature.coin.impl.models.TransferInputModel
import io.zalsarix.feature.dashboard.impl.models.DashboardModel
import io.zalsarix.lib.design.system.presentation.theme.paletteColor8
import io.zalsarix.lib.design.system.presentation.withTestId

/**
 * Dashboard variant: it reads fiatCode straight from the model and tags the box and text with test
 * ids.
 */
@Composable
@JvmName("DashboardFiatCodeRowContent")
internal fun RowScope.FiatCodeRowContent(
    fiatDialogState: MutableState<Boolean>,
    modelState: State<DashboardModel>,
    ) {
    // Border and clip share one 50% rounded shape, so the outline and the ripple follow the pill.
    // Clip comes before clickable, which keeps the ripple inside the pill. Padding comes after it,
    // so the padded area is still part of the touch target.
    Box(
        modifier = Modifier.withTestId("fiatCodeButton")
            .border(1.dp, paletteColor8, RoundedCornerShape(percent = 50))
            .clip(RoundedCornerShape(percent = 50))
            .clickable(onClick = remember { { fiatDialogState.value = true } })
            .padding(horizontal = 10.dp, vertical = 7.dp)
    ) {
        // Reading modelState.value here means this Text recomposes when the model changes.
        Text(
            modelState.value.fiatCode,
            modifier = Modifier.withTestId("fiatCodeText"),
            color = paletteColor8,
            fontSize = 12.sp,
            fontWeight = FontWeight.W500,
        )
    }
    Spacer(modifier = Modifier.width(16.dp))

}
/**
 * Transfer input variant: it uses the same styling but sets no test ids.
 */
@Composable
internal fun RowScope.FiatCodeRowContent(
    modelState: State<TransferInputModel>,
    fiatDialogState: MutableState<Boolean>,
) {
    val model = modelState.value.data
    // When data is null, only the spacer below is emitted, so the row keeps its gap.
    if (model != null) {
        Box(
            modifier = Modifier.border(1.dp, paletteColor8, RoundedCornerShape(percent = 50))
                .clip(RoundedCornerShape(percent = 50))
                .clickable(onClick = remember { { fiatDialogState.value = true } })
                .padding(horizontal = 10.dp, vertical = 7.dp)
        ) {
            Text(
                model.fiatCode,
                color = paletteColor8,
                fontSize = 12.sp,
                fontWeight = FontWeight.W500,
            )
        }
    }
    Spacer(modifier = Modifier.width(16.dp))
}

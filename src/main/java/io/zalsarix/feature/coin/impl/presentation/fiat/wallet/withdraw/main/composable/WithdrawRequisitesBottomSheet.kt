/*
 * Shows a bottom sheet that lists the user's withdrawal methods and ends with a button for adding
 * new requisites. withdrawalMethodsSheet draws one withdrawalMethodItem row per method, puts
 * dividers between the rows, then adds a last divider and newRequisitesButton. Taps go back to the
 * caller through the lambdas passed down. The sheet keeps no state of its own: the caller's
 * SheetState controls showing and animating it, and closing it goes through onDismissRequest.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.fastForEachIndexed

import com.casheron.R

import io.zalsarix.feature.coin.impl.models.WithdrawalMethod
import io.zalsarix.lib.design.system.dialog.ZalsarixBottomSheet
import io.zalsarix.lib.design.system.presentation.compose.custom.CircleIconBox
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.iconAccent
import io.zalsarix.lib.design.system.presentation.theme.primaryText
import io.zalsarix.lib.design.system.presentation.theme.secondaryText

/**
 * Shared corner shape that clips the new-requisites row, so its click ripple stays inside rounded
 * 16dp corners.
 */
private val roundedShape = RoundedCornerShape(16.dp)

@Composable
internal fun newRequisitesButton(onClick: () -> Unit) {
    // Modifier order decides the tappable area: the outer 28dp/8dp padding lies outside the clip
    // and clickable, so taps in that margin do nothing, while the inner 16dp padding and the 56dp
    // height fall inside the rounded, tappable region.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 28.dp, vertical = 8.dp)
            .clip(roundedShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp)
            .height(56.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Color.Unspecified keeps the drawable's own colors instead of tinting it, and
        // contentDescription is null because the text next to it already names the action.
        Icon(
            painter = painterResource(id = R.drawable.ic_add_requisites_24),
            contentDescription = null,
            tint = Color.Unspecified,
        )
        Text(
            text = stringResource(R.string.fiat_withdraw_new_requisites),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            color = iconAccent,
        )
    }
}

@Composable
internal fun withdrawalMethodItem(
    method: WithdrawalMethod,
    onClick: () -> Unit,
) {
    // Unlike newRequisitesButton, clickable comes before padding here, so the whole full-width
    // row, padding included, responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = 28.dp,
                vertical = 16.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircleIconBox(
            iconRes = R.drawable.ic_requisites_24,
            background = localCustomColorsPalette.current.gray1,
        )
        // The account number is the main line, with the bank name under it in smaller secondary
        // text, 2dp apart.
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(
                text = method.bankAccountNumber,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                color = primaryText,
            )
            Text(
                text = method.bankName,
                fontSize = 12.sp,
                color = secondaryText,
            )
        }
    }
}

@Composable
@ExperimentalMaterial3Api
fun withdrawalMethodsSheet(
    withdrawalMethods: List<WithdrawalMethod>,
    sheetState: SheetState,
    onWithdrawClick: (WithdrawalMethod) -> Unit,
    onAddRequisitesClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Rows and dividers go straight into the sheet's content slot in list order; with an empty
    // list, only the last divider and the add button appear.
    ZalsarixBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        content = {
            withdrawalMethods.fastForEachIndexed { index, item ->
                if (index != 0) {
                    // Drawn only before items after the first, so n methods get n-1 separators;
                    // for example, three methods give two dividers, and the divider after the loop
                    // closes off the last row.
                    HorizontalDivider(
                        modifier = Modifier.padding(
                            horizontal = 22.dp,
                        ),
                        color = localCustomColorsPalette.current.paletteSuccess,
                    )
                }
                // Each row's click lambda captures its own item, so onWithdrawClick receives
                // exactly the method that was tapped.
                withdrawalMethodItem(
                    method = item,
                    onClick = {
                        onWithdrawClick(item)
                    },
                )
            }

            HorizontalDivider(
                modifier = Modifier.padding(
                    horizontal = 22.dp,
                ),
                color = localCustomColorsPalette.current.paletteSuccess,
            )

            newRequisitesButton(onClick = onAddRequisitesClick)
        },
    )
}

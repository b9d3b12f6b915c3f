/*
 * Shows a bottom sheet suggesting TwoFa: a badged icon beside a message, then a full-width button.
 * The one onEnableClick callback is wired to both the button and the sheet's dismiss request. The
 * inner content is a separate public composable, so it can be laid out without the sheet.
 */
package io.zalsarix.feature.dashboard.impl.presentation.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.casheron.R

import io.zalsarix.lib.design.system.dialog.ZalsarixBottomSheet
import io.zalsarix.lib.design.system.presentation.withTestId
import io.zalsarix.lib.design.system.presentation.compose.IconLabeledButton
import io.zalsarix.lib.design.system.presentation.compose.custom.CompoundIcon
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette

/**
 * By default the sheet skips its partially expanded state and opens fully expanded.
 */
@ExperimentalMaterial3Api
@Composable
fun EnableTwoFaSuggestionDialog(
    onEnableClick: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
    val context = LocalContext.current
    // Dismissing the sheet runs onEnableClick, the same callback as the button, so no separate
    // dismiss handler exists.
    ZalsarixBottomSheet(onDismissRequest = onEnableClick, sheetState = sheetState) {
        EnableTwoFaSuggestionContent(onEnableClick)
    }
}

@Composable
@ExperimentalMaterial3Api
fun EnableTwoFaSuggestionContent(
    onEnableClick: () -> Unit
) {
    // Insets the content 16dp on both sides, 8dp at the top and 20dp at the bottom of the sheet.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 20.dp),
    ) {
        // Centers the icon and the message vertically against each other, with 12dp above and
        // below.
        Row(
            modifier = Modifier.padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This 16dp adds to the Column's 16dp, so the icon starts 32dp from the sheet's edge.
            CompoundIcon(
                modifier = Modifier.padding(start = 16.dp),
                mainIcon = R.drawable.ic_star_shield_24,
                corner = R.drawable.ill_circle_attention_18,
            )
            // Takes the width left after the icon and a 16dp gap; its color comes from the current
            // theme's text palette.
            Text(
                text = stringResource(R.string.dashboard_tfa_dialog_message),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp),
                color = localTextColorsPalette.current.primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
        }

        // The test id lets UI tests find the button; padding is applied after fillMaxWidth, so the
        // 20dp top gap sits inside the full width.
        IconLabeledButton(
            text = stringResource(R.string.wallet_twofa_dialog_enable),
            onClick = onEnableClick,
            modifier = Modifier
                .withTestId("enableTwoFaButton")
                .fillMaxWidth()
                .padding(top = 20.dp)
        )
    }
}

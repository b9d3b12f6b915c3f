/*
 * Renders the body of the send-options sheet as a vertical list whose only output is the
 * AssetEvent passed to onAction. The address and QR rows always appear. The email, phone and
 * verification rows appear only when their flags are true. The composable keeps no state of its
 * own, so a caller changes which rows show by recomposing it with new flag values.
 */
@file:JvmName("AssetSendDialogFragmentKt")

package io.zalsarix.feature.coin.impl.presentation.asset.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.casheron.R
import io.zalsarix.feature.coin.impl.models.AssetEvent
import io.zalsarix.lib.design.system.presentation.compose.custom.CircleIconBox
import io.zalsarix.lib.design.system.presentation.compose.custom.IconFieldRow
import io.zalsarix.lib.design.system.presentation.theme.BodyTextColor
import io.zalsarix.lib.design.system.presentation.theme.PrimaryCaption
import io.zalsarix.lib.design.system.presentation.theme.SecondaryCaption
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette

/**
 * Each row's click calls onAction with exactly one event, and the caller decides what happens
 * next, for example closing the dialog.
 */
@Composable
fun AssetSendContent(
    sendViaEmailEnabled: Boolean,
    sendViaPhoneEnabled: Boolean,
    amlAvailable: Boolean,
    onAction: (AssetEvent) -> Unit
) {

    // The background colour comes from the current localCustomColorsPalette, so it follows
    // whatever theme wraps the caller. The top and bottom padding frame the rows inside the sheet.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(localCustomColorsPalette.current.sheetBackground)
            .padding(top = 8.dp, bottom = 20.dp),
    ) {
        // This row always shows and comes first in the list.
        IconFieldRow(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.asset_send_via_address),
            onClick = { onAction(AssetEvent.SendViaAddress) },
            iconRes = R.drawable.ic_wallet_default_bw_28
        )

        // This row always shows and comes second, before any optional rows.
        IconFieldRow(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.asset_send_via_qr),
            onClick = { onAction(AssetEvent.SendViaQr) },
            iconRes = R.drawable.ic_qr_code_bw_28,
        )

        // This row is built by hand instead of with IconFieldRow so that it can show a small
        // caption above a larger body line. Because clickable comes before padding, taps on the
        // padded area also fire SendViaEmail.
        if (sendViaEmailEnabled) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onAction(AssetEvent.SendViaEmail) }
                    .padding(horizontal = 28.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon sits in a circle filled with iconBoxBackground from the palette, so it
                // matches the theme.
                CircleIconBox(
                    iconRes = R.drawable.ic_phone_bw_28,
                    background = localCustomColorsPalette.current.iconBoxBackground
                )

                Column {
                    // The caption is 12sp in the fixed SecondaryCaption colour and is indented
                    // 16dp from the icon.
                    Text(
                        stringResource(R.string.asset_send_via_login_caption),
                        modifier = Modifier.padding(start = 16.dp),
                        color = SecondaryCaption,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    )

                    Text(
                        stringResource(R.string.asset_send_via_phone_body),
                        modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                        color = BodyTextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }

        // This row has the same layout as the email row. The caption uses PrimaryCaption, and the
        // body colour comes from the theme's text palette instead of a fixed colour.
        if (sendViaPhoneEnabled) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onAction(AssetEvent.SendViaPhone) }
                    .padding(horizontal = 28.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircleIconBox(
                    iconRes = R.drawable.ic_phone_bw_28,
                    background = localCustomColorsPalette.current.iconBoxBackground
                )

                Column {
                    Text(
                        stringResource(R.string.asset_send_via_phone_caption),
                        modifier = Modifier.padding(start = 16.dp),
                        color = PrimaryCaption,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    )

                    Text(
                        stringResource(R.string.asset_send_via_phone_body),
                        modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                        color = localTextColorsPalette.current.primary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }

        // This row shows only when amlAvailable is true and always comes last, after any send
        // rows.
        if (amlAvailable) {
            IconFieldRow(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.asset_verify_address), onClick = { onAction(AssetEvent.AmlVerification) },
                iconRes = R.drawable.ill_shield_28
            )
        }

    }
}

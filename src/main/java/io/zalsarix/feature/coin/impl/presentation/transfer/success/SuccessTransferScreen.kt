/*
 * Lays out the transfer success screen: a top bar with a back icon, a heading, the formatted
 * amount, a line chosen by transfer type, rows for the recipient, an optional tag and the fee, and
 * a confirm button held at the bottom. It keeps no state of its own, and everything it shows comes
 * from its parameters. The back icon and the confirm button call the same onBackClicked lambda, so
 * both leave the screen the same way.
 */
package io.zalsarix.feature.coin.impl.presentation.transfer.success

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.casheron.R
import io.zalsarix.feature.coin.impl.models.Recipient
import io.zalsarix.feature.coin.impl.models.TransferType
import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.lib.design.system.presentation.compose.ButtonComponent
import io.zalsarix.lib.dialog.wallet.address.models.WalletAddress
import io.zalsarix.lib.entity.models.parcelable.CoinFormat
import java.math.BigDecimal

/**
 * The annotation passes the experimental Material 3 requirement on to callers, which must opt in,
 * as the activity does.
 */
@ExperimentalMaterial3Api
@Composable
internal fun SuccessTransferScreen(
    amount: BigDecimal,
    coinFormat: CoinFormat,
    fee: BigDecimal,
    recipient: Recipient,
    transferType: TransferType,
    onBackClicked: () -> Unit
) {

    // Scaffold reports the top bar's height through innerPadding. The column applies it before its
    // own 16 dp, so the content starts below the bar.
    Scaffold(
        topBar = {
            TopAppBar(
                modifier = Modifier,
                title = {},
                colors =
                    TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.surface,
                        titleContentColor = MaterialTheme.colorScheme.onSurface,
                        navigationIconContentColor = MaterialTheme.colorScheme.onSurface,
                        actionIconContentColor = MaterialTheme.colorScheme.onSurface
                    ),
                navigationIcon = {
                    IconButton(onClick = onBackClicked) {
                        Icon(
                            painter = painterResource(id = com.casheron.R.drawable.ic_back_caret),
                            contentDescription = "Back",
                            tint = MaterialTheme.colorScheme.onSurface,
                        )
                    }
                }
            )
        },
        content = { innerPadding ->
            // What went out (the callers' extras: amount, fee, recipient, kind), and a button that
            // leaves as back does.
            Column(Modifier.fillMaxSize().padding(innerPadding).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(R.string.common_success), style = MaterialTheme.typography.headlineSmall)
                // The fee row uses the same formatting call and the same coinFormat, so the amount
                // and the fee are shown in one unit.
                Text(CoinFormatUtils.formatWithDisplayCode(amount, coinFormat, false), Modifier.padding(top = 16.dp), style = MaterialTheme.typography.headlineMedium)
                // Only TransferType.INTERNAL gets the inner text, and every other value falls to
                // the outer one.
                Text(stringResource(if (transferType == TransferType.INTERNAL) R.string.transfer_confirmation_inner else R.string.transfer_confirmation_outer), Modifier.padding(top = 8.dp))
                // An address written with its tag ("?dt=") shows the two apart.
                val address = WalletAddress.createFrom(recipient.value)
                SuccessRow(stringResource(R.string.transfer_confirmation_recipient), address.address)
                // The tag row appears only when the parsed details are non-null and non-empty. An
                // address without a tag shows just the recipient row.
                address.details?.takeIf { it.isNotEmpty() }?.let { SuccessRow(stringResource(R.string.common_tag), it) }
                SuccessRow(stringResource(R.string.transfer_confirmation_fee), CoinFormatUtils.formatWithDisplayCode(fee, coinFormat, false))
                // The weighted spacer takes the column's leftover height, which pushes the button
                // to the bottom of the screen.
                Spacer(Modifier.weight(1f))
                ButtonComponent(stringResource(R.string.common_great), onClick = onBackClicked, modifier = Modifier.fillMaxWidth())
            }
        }
    )
}

/**
 * SpaceBetween puts the title at the start and the value at the end. The value's start padding
 * keeps at least 16 dp between them when both are long.
 */
@Composable
private fun SuccessRow(title: String, value: String) =
    Row(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(title, style = MaterialTheme.typography.bodyMedium)
        Text(value, Modifier.padding(start = 16.dp), style = MaterialTheme.typography.bodyMedium)
    }

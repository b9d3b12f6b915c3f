package io.zalsarix.feature.coin.impl.presentation.transfer.success

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import io.zalsarix.feature.coin.impl.models.Recipient
import io.zalsarix.feature.coin.impl.models.TransferType
import io.zalsarix.lib.entity.models.parcelable.CoinFormat
import java.math.BigDecimal

/**
 * TopAppBar is experimental in Material 3; this annotation passes the opt-in requirement on to
 * every caller.
 */
@ExperimentalMaterial3Api
@Composable
internal fun SuccessTransferScreen(
    amount: BigDecimal,
    coinFormat: CoinFormat,
    balance: BigDecimal,
    recipient: Recipient,
    transferType: TransferType,
    onBackClicked: () -> Unit
) {

    // innerPadding covers the top bar; anything placed in content must apply it or it is drawn
    // underneath the bar.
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

        }
    )
}

/*
 * Shows the result of a fiat withdrawal in a themed Compose screen. Every value is read from
 * string intent extras and passed to `WithdrawStatusScaffold`. The activity's `finish` is handed
 * to the screen so it can close the activity.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.status

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.material3.ExperimentalMaterial3Api
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.status.composable.WithdrawStatusScaffold
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity

class WithdrawStatusActivity: BaseComposeActivity() {

    // A missing extra is shown as an empty string.
    private fun extra(name: String) = intent.getStringExtra(name).orEmpty()

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before `setContent`, so the first layout already draws behind the system bars.
        enableEdgeToEdge()

        setContent {
            ZalsarixTheme {
                // The eight extras are passed by position, so their order must match the
                // scaffold's parameters. `::finish` lets the screen close this activity.
                WithdrawStatusScaffold(extra("EXTRA_AMOUNT"), extra("EXTRA_CURRENCY_CODE"), extra("EXTRA_CURRENCY_SYMBOL"),
                    extra("EXTRA_WALLET_BALANCE"), extra("EXTRA_ACCOUNT_NAME"), extra("EXTRA_RECIPIENT_ACCOUNT_NUMBER"),
                    extra("EXTRA_RECIPIENT_BANK_NAME"), extra("EXTRA_FEE"), ::finish)
            }
        }
    }

    companion object {}
}

/*
 * Shows one fiat wallet's details screen. It gets its view model through the factory, which reads
 * this activity's intent extras, then renders Compose content from the view model's state. The
 * state is collected only while the lifecycle is at least STARTED. User actions come back through
 * onEvent: navigation is handled here, and the error reset goes to the view model.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import io.zalsarix.feature.coin.impl.presentation.asset.history.AssetHistoryActivity
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.FiatWalletDepositActivity
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.composable.FiatWalletDetailsContent
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.support.FiatWalletDetailsEvent
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.FiatWalletWithdrawActivity
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme

class FiatWalletDetailsActivity: BaseComposeActivity() {

    companion object {
        /**
         * These keys are how the caller passes the wallet's name and code; the view model reads
         * both from its SavedStateHandle.
         */
        const val EXTRA_FIAT_NAME = "EXTRA_FIAT_NAME"
        const val EXTRA_FIAT_CODE = "EXTRA_FIAT_CODE"
    }

    /**
     * The factory builds the SavedStateHandle from this activity's creation extras, so the intent
     * extras above become the handle's values.
     */
    private val viewModel: FiatWalletDetailsViewModel by viewModels { FiatWalletDetailsViewModel.factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            ZalsarixTheme { FiatWalletDetailsContent(
                onEvent = ::onEvent,
                state = viewModel.state.collectAsStateWithLifecycle(),
            ) }
        }
    }

    // Navigation events start new screens from the activity; only the error reset reaches the view model.
    private fun onEvent(event: FiatWalletDetailsEvent) {
        // Extra keys below are plain string literals that putExtra does not check, so they must
        // match what each target activity reads.
        when (event) {
            // Going through the dispatcher lets any registered back callbacks run before the
            // activity finishes.
            FiatWalletDetailsEvent.OnBackPressed -> onBackPressedDispatcher.onBackPressed()
            is FiatWalletDetailsEvent.OnDepositClick -> startActivity(Intent(this, FiatWalletDepositActivity::class.java)
                .putExtra("EXTRA_FIAT_CODE", event.currencyCode)
                .putExtra("EXTRA_CURRENT_BALANCE", event.balance)
                .putExtra("EXTRA_FIAT_NAME", event.currencyName))
            is FiatWalletDetailsEvent.OnWithdrawClick -> startActivity(Intent(this, FiatWalletWithdrawActivity::class.java)
                .putExtra("EXTRA_FIAT_CODE", event.currencyCode)
                .putExtra("EXTRA_WALLET_DESCRIPTION", event.walletDescription)
                .putExtra("EXTRA_WALLET_BALANCE", event.balance))
            is FiatWalletDetailsEvent.OnShowAllOperationsClick -> startActivity(Intent(this, AssetHistoryActivity::class.java)
                .putExtra("EXTRA_ASSET_GUID", event.assetGuid)
                .putExtra("EXTRA_CRYPTO_NAME", event.coinName))
            is FiatWalletDetailsEvent.OnErrorChange -> viewModel.obtainEvent(event)
        }
    }
}

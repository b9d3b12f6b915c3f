/*
 * Hosts the fiat wallet deposit screen in Compose: onCreate enables edge-to-edge drawing, hands
 * the view model to the base activity through setCurrentModel, then sets themed content that
 * renders the view model's state and routes user events back through onEvent.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.composable.FiatWalletDepositScreen
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.support.FiatWalletDepositEvent
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity

class FiatWalletDepositActivity : BaseComposeActivity() {

    companion object

    /**
     * Created lazily on first access with the factory from the view model's companion, and kept
     * across configuration changes of this activity.
     */
    internal val viewModel: FiatWalletDepositViewModel by viewModels(
        factoryProducer = { FiatWalletDepositViewModel.viewModelFactory }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        this.setCurrentModel(viewModel)
        this.setContent {
            ZalsarixTheme {
                // State is collected only while the lifecycle is at least STARTED.
                FiatWalletDepositScreen(viewModel.state.collectAsStateWithLifecycle(), ::onEvent)
            }
        }
    }

    // Back press and copy stay in the activity; every other event goes to the view model.
    private fun onEvent(event: FiatWalletDepositEvent) {
        when (event) {
            FiatWalletDepositEvent.OnBackPressed -> onBackPressedDispatcher.onBackPressed()
            is FiatWalletDepositEvent.OnCopyRequisiteClick ->
                (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText("requisite", event.value))
            else -> viewModel.obtainEvent(event)
        }
    }
}

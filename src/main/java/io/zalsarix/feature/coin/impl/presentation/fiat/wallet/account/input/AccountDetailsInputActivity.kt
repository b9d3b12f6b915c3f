/*
 * Hosts the account details form as Compose content and relays its events. The view model comes
 * from its own factory and is registered as a lifecycle observer, and its state flow is collected
 * with lifecycle awareness for the screen. Screen events go through onEvent, which handles back
 * navigation and a finished method here and forwards everything else to the view model.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input

import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.composable.AccountDetailsInputScreen
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.support.AccountDetailsInputEvent
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme

import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity

class AccountDetailsInputActivity : BaseComposeActivity() {

    private val viewModel: AccountDetailsInputViewModel by viewModels { AccountDetailsInputViewModel.viewModelFactory }

    companion object {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setCurrentModel(viewModel)
        // Registering the view model makes its onResume run, and that recomputes whether confirm
        // is enabled.
        lifecycle.addObserver(viewModel)

        setContent {
            ZalsarixTheme {
                AccountDetailsInputScreen(viewModel.state.collectAsStateWithLifecycle(), ::onEvent)
            }
        }
    }

    // The created method goes back to the caller (RESULT_OK) before this screen closes.
    private fun onEvent(event: AccountDetailsInputEvent) {
        // The view model calls panic for OnBackPressed and OnMethodCreated, so both must be caught
        // here before the else branch forwards the event.
        when (event) {
            AccountDetailsInputEvent.OnBackPressed -> onBackPressedDispatcher.onBackPressed()
            is AccountDetailsInputEvent.OnMethodCreated -> {
                setResult(RESULT_OK, Intent().putExtra("extra_bank_account_details", event.resultDetails))
                finish()
            }
            else -> viewModel.obtainEvent(event)
        }
    }
}

/*
 * Hosts the fiat withdrawal screen in Compose and routes its events between the view model, a
 * bottom sheet of saved requisites and two other activities. onCreate attaches the view model to
 * the lifecycle and to the base activity before it sets the content. Back, recipient-selection and
 * sent-order events are handled here, and every other event goes to viewModel.obtainEvent. Account
 * details created on AccountDetailsInputActivity return through the result launcher as
 * OnRecipientSelected. A sent order opens WithdrawStatusActivity with the current state and closes
 * this activity.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.core.content.IntentCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.AccountDetailsInputActivity
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.models.BankAccountDetails
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable.FiatWalletWithdrawScreen
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable.withdrawalMethodsSheet
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.support.FiatWalletWithdrawEvent
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.status.WithdrawStatusActivity
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme

class FiatWalletWithdrawActivity : BaseComposeActivity() {
    /**
     * viewModels scopes the instance to this activity and builds it with
     * FiatWalletWithdrawViewModel.FACTORY, so it survives configuration changes.
     */
    private val viewModel by viewModels<FiatWalletWithdrawViewModel>(
        factoryProducer = { FiatWalletWithdrawViewModel.FACTORY },
    )

    /**
     * Registered in a property initializer so the launcher exists before the activity starts,
     * which registerForActivityResult requires.
     */
    private val withdrawResultLauncher =
        registerForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            callback = ::onAccountResult,
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Runs on every onCreate, so after recreation the retained view model is observed on the
        // new activity's lifecycle.
        lifecycle.addObserver(viewModel)
        setCurrentModel(viewModel)
        setContent {
            ZalsarixTheme { WithdrawContent() }
        }
    }

    // The screen, and the saved requisites sheet while it is open.
    @OptIn(ExperimentalMaterial3Api::class)
    @androidx.compose.runtime.Composable
    private fun WithdrawContent() {
        // Kept as a State rather than a delegate so the screen receives the State itself, and
        // lambdas read state.value at the moment they run.
        val state = viewModel.state.collectAsStateWithLifecycle()
        val requisites by viewModel.withdrawMethods.collectAsStateWithLifecycle()
        // Uses remember rather than rememberSaveable, so the sheet comes back closed after
        // recreation.
        var sheetVisible by remember { mutableStateOf(false) }
        FiatWalletWithdrawScreen(state) { event ->
            when (event) {
                FiatWalletWithdrawEvent.OnBackPressed -> onBackPressedDispatcher.onBackPressed()
                // Opening the sheet is purely local UI state and never reaches the view model.
                FiatWalletWithdrawEvent.OnSelectRecipientClick -> sheetVisible = true
                FiatWalletWithdrawEvent.OnWithdrawOrderSent -> openStatus()
                else -> viewModel.obtainEvent(event)
            }
        }
        // The sheet is composed only while the flag is set, and each callback closes it by
        // clearing the flag. A picked requisite is forwarded to the view model first.
        if (sheetVisible) {
            withdrawalMethodsSheet(
                withdrawalMethods = requisites,
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                onWithdrawClick = {
                    viewModel.obtainEvent(FiatWalletWithdrawEvent.OnRequisiteSelected(it))
                    sheetVisible = false
                },
                // New requisites are entered on the account screen; its result comes back to onAccountResult.
                onAddRequisitesClick = {
                    sheetVisible = false
                    withdrawResultLauncher.launch(Intent(this, AccountDetailsInputActivity::class.java)
                        .putExtra("EXTRA_FIAT_CODE", state.value.currencyCode))
                },
                onDismissRequest = { sheetVisible = false },
            )
        }
    }

    // Only RESULT_OK with the created account details reaches the view model.
    private fun onAccountResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return
        val data = result.data ?: return
        // A missing extra yields null, so nothing is sent to the view model.
        IntentCompat.getParcelableExtra(data, "extra_bank_account_details", BankAccountDetails::class.java)
            ?.let { viewModel.obtainEvent(FiatWalletWithdrawEvent.OnRecipientSelected(it)) }
    }

    // The sent order is summed up on the status screen, which replaces this one.
    private fun openStatus() {
        // Reads the state once, at send time. When no recipient is chosen, the recipient extras
        // are put as null.
        val model = viewModel.state.value
        startActivity(Intent(this, WithdrawStatusActivity::class.java)
            .putExtra("EXTRA_AMOUNT", model.amount)
            .putExtra("EXTRA_CURRENCY_CODE", model.currencyCode)
            .putExtra("EXTRA_CURRENCY_SYMBOL", model.currencySymbol)
            .putExtra("EXTRA_WALLET_BALANCE", model.walletBalance)
            .putExtra("EXTRA_ACCOUNT_NAME", model.accountName)
            .putExtra("EXTRA_RECIPIENT_ACCOUNT_NUMBER", model.recipient?.accountNumber)
            .putExtra("EXTRA_RECIPIENT_BANK_NAME", model.recipient?.bankName)
            .putExtra("EXTRA_FEE", model.withdrawFee))
        // Finishing after startActivity removes the filled form from the back stack, so pressing
        // back on the status screen does not return to it.
        finish()
    }

    companion object
}

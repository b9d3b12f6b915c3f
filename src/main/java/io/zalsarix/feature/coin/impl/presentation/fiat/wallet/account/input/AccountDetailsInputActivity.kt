package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels

import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity

class AccountDetailsInputActivity : BaseComposeActivity() {

    /**
     * The factory builds the view model from this activity's extras; see its FIAT_CODE key.
     */
    private val viewModel: AccountDetailsInputViewModel by viewModels { AccountDetailsInputViewModel.viewModelFactory }

    companion object


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setCurrentModel(viewModel)
        // Registered as an observer so its onResume re-checks form validity each time the screen
        // resumes.
        lifecycle.addObserver(viewModel)

        setContent {
            AccountDetailsInputContent(
                model = viewModel,
            )
        }
    }
}

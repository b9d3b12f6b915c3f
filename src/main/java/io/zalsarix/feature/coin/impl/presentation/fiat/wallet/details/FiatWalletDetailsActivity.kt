package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity

class FiatWalletDetailsActivity: BaseComposeActivity() {

    /**
     * These are the keys the view model reads from its SavedStateHandle; a missing extra becomes
     * an empty string there.
     */
    companion object {
        const val EXTRA_FIAT_NAME = "EXTRA_FIAT_NAME"
        const val EXTRA_FIAT_CODE = "EXTRA_FIAT_CODE"
    }

    private val viewModel: FiatWalletDetailsViewModel by viewModels { FiatWalletDetailsViewModel.factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // State is collected only while the activity is at least started.
        setContent {
            FiatWalletDetailsContent(
                eventHandler = viewModel::onEvent,
                state = viewModel.state.collectAsStateWithLifecycle().value,
                onBackPressed = this::finish,
                context = this
            )
        }
    }
}

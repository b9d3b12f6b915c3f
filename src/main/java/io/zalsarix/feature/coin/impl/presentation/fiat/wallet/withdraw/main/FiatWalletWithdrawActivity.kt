package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeDispatcher
import io.zalsarix.feature.coin.impl.presentation.exchange.success.SuccessOrderLazyGetter
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity

class FiatWalletWithdrawActivity : BaseComposeActivity() {
    private val viewModel by viewModels<FiatWalletWithdrawViewModel>(
        factoryProducer = SuccessOrderLazyGetter(8),
    )

    /**
     * Registered as a property initializer so it runs before the activity reaches STARTED.
     * Registering later throws IllegalStateException.
     */
    private val withdrawResultLauncher =
        registerForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            callback = CoinsExchangeDispatcher(this, 9),
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The view model receives this activity's lifecycle callbacks.
        lifecycle.addObserver(viewModel)
        setCurrentModel(viewModel)
        setContent {
            FiatWalletWithdrawContent()
        }
    }

    companion object
}

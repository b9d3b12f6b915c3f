package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import io.zalsarix.feature.coin.impl.presentation.exchange.success.SuccessOrderLazyGetter
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity

class FiatWalletDepositActivity : BaseComposeActivity() {

    companion object

    /**
     * Created on first access and kept across configuration changes.
     */
    private val viewModel: FiatWalletDepositViewModel by viewModels(
        factoryProducer = SuccessOrderLazyGetter(5)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent, so content draws behind the system bars and must handle insets
        // itself.
        enableEdgeToEdge()
        this.setCurrentModel(viewModel)
        this.setContent {
            FiatWalletDepositContent(
                model = viewModel,
                onFinish = { finish() }
            )
        }
    }
}

package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.status

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.ui.withdrawstatus.WithdrawStatusContent
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity

class WithdrawStatusActivity: BaseComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate and before setContent, so the content lays out behind the
        // system bars from its first frame.
        enableEdgeToEdge()

        setContent {
            WithdrawStatusContent(this)
        }
    }

    companion object {}
}

/*
 * Shows the result of a finished coin transfer by reading the amount, coin format, fee, recipient
 * and transfer type from the launching intent and passing them to SuccessTransferScreen. onCreate
 * takes over back handling. The screen's back icon and its confirm button both call the
 * dispatcher's onBackPressed, so every exit goes through the same callback.
 */
package io.zalsarix.feature.coin.impl.presentation.transfer.success

import androidx.compose.material3.ExperimentalMaterial3Api
import io.zalsarix.feature.coin.impl.models.Recipient
import io.zalsarix.feature.coin.impl.models.TransferType
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme
import io.zalsarix.lib.entity.models.parcelable.CoinFormat
import java.math.BigDecimal
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import io.zalsarix.feature.deeplink.api.di.DeeplinkApi
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity

/**
 * Opt-in is needed because SuccessTransferScreen carries the experimental Material 3 annotation.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SuccessTransferActivity : BaseComposeActivity() {

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled from the start and tied to this activity's lifecycle. While the
        // activity is started, it replaces the default back behaviour with a deeplink launch.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                FeatureUtils.getFeature<DeeplinkApi>(
                    this@SuccessTransferActivity,
                    DeeplinkApi::class.java
                ).deeplinkCenter.launch(
                    this@SuccessTransferActivity,
                    "ErrorOrderCreationActivity"
                )
            }
        })
        enableEdgeToEdge()
        // Every extra must be present. A missing serializable extra fails its cast and a missing
        // parcelable fails the !!, so composition throws.
        setContent {
            // The recipe of SuccessTransferContent: the extras TransferRouter puts, inside the app theme.
            ZalsarixTheme { SuccessTransferScreen(
                intent.getSerializableExtra("EXTRA_AMOUNT") as BigDecimal, intent.getParcelableExtra<CoinFormat>("EXTRA_COIN_FORMAT")!!,
                intent.getSerializableExtra("EXTRA_FEE") as BigDecimal, intent.getParcelableExtra<Recipient>("EXTRA_RECIPIENT")!!,
                intent.getSerializableExtra("EXTRA_TRANSFER_TYPE") as TransferType, onBackPressedDispatcher::onBackPressed) }
        }
    }
}

package io.zalsarix.feature.coin.impl.presentation.transfer.success

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import io.zalsarix.feature.deeplink.api.di.DeeplinkApi
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity

class SuccessTransferActivity : BaseComposeActivity() {

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this activity as lifecycle owner, so the callback is removed on destroy;
        // being enabled from the start, it replaces the default back handling.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                FeatureUtils.getFeature<DeeplinkApi>(
                    this@SuccessTransferActivity,
                    DeeplinkApi::class.java
                ).launcher.launch(
                    this@SuccessTransferActivity,
                    "ErrorOrderCreationActivity"
                )
            }
        })
        // Called before setContent so the first composed frame is already laid out behind the
        // system bars.
        enableEdgeToEdge()
        setContent {
        }
    }
}

package io.zalsarix.feature.more.impl.presentation.security

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import io.zalsarix.feature.pin.protection.api.di.PinProtectionFeatureApi
import io.zalsarix.lib.core.di.FeatureContainer

/**
 * Starts the PIN protection setup; the screen re-reads the PIN flag when it returns.
 */
internal fun ManagedActivityResultLauncher<Intent, ActivityResult>.setupAction(context: Context) =
    launch(
        (context.applicationContext as FeatureContainer).getFeature(PinProtectionFeatureApi::class.java)
            .launcher.createIntent(context)
    )

/**
 * A read-only switch: the row's click changes the setting, the switch only shows it.
 */
@Composable
internal fun SwitchIndicator(isCheckedProvider: () -> Boolean) {
    Switch(checked = isCheckedProvider(), onCheckedChange = null)
}

package io.zalsarix.feature.currency.api.launcher

import android.app.Activity
import androidx.compose.runtime.Composable
import io.zalsarix.feature.currency.api.models.CurrencyDestiny

/**
 * Two entry points: a separate Activity, or the same screen embedded as Compose content.
 */
interface CurrencyFeatureLauncher {

    /**
     * Launch the Currency Activity, with default parameters.
     */
    fun launch(activity: Activity)


    /**
     * Launch with Compose the Currency Content.
     */
    @Composable
    fun CurrencyDialog(destiny: CurrencyDestiny, onDismiss: () -> Unit, onError: (Throwable) -> Unit)
}

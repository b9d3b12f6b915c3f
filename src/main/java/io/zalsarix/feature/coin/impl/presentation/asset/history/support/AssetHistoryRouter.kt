/*
 * Holds the launcher used to start activities for a result from asset history.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.history.support

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

internal data class AssetHistoryRouter(
    val activityLauncher: ActivityResultLauncher<Intent>,
)

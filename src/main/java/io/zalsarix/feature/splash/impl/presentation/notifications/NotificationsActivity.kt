/*
 * Hosts the notifications prompt in an edge-to-edge Compose screen, and finishes the activity with
 * a result once the user makes a choice.
 */
package io.zalsarix.feature.splash.impl.presentation.notifications

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme

class NotificationsActivity : BaseComposeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge drawing relies on the screen applying its own status-bar and navigation-bar
        // padding.
        enableEdgeToEdge()
        setContent { ZalsarixTheme {
            NotificationsScreen(
                onPermissionResult = {
                    this.apply {
                        // RESULT_OK only when the user allowed notifications; a skip sets no result,
                        // so the caller gets RESULT_CANCELED.
                        if (it) setResult(RESULT_OK)
                        finish()
                    }
                }
            )
        } }
    }

    companion object
}

package io.zalsarix.feature.system.message.impl.presentation.item

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme

/**
 * @Presentation Detail info system message
 */
class NoticeActivity : BaseComposeActivity() {
    /**
     * Hosts the notice detail screen; its view model reads the message from saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            // In the app theme: the notice body reads the design palettes.
            ZalsarixTheme { CleanNoticeActivityScreen() }
        }

    }

    companion object;
}

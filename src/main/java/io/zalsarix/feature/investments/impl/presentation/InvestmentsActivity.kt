/*
 * Hosts investments UI in an activity: after the base class's onCreate, it enables edge-to-edge
 * drawing and sets Compose content to InvestmentsContent, passing the activity itself.
 */
package io.zalsarix.feature.investments.impl.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.investments.ui.InvestmentsContent
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity

class InvestmentsActivity : BaseComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            InvestmentsContent(this)
        }
    }

    companion object {
        const val initialValue = 0
    }
}

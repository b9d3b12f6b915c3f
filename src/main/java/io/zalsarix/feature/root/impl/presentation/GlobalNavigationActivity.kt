/*
 * Hosts the main navigation UI as a Compose screen. Callers start it through createIntent, whose
 * newTask flag sets how it joins the back stack. onCreate switches to edge-to-edge drawing and
 * then sets the navigation content.
 */
package io.zalsarix.feature.root.impl.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.currentComposer
import app.navigation.ui.MainNavigationContent
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity

class GlobalNavigationActivity : BaseComposeActivity() {

    companion object {
        fun createIntent(context: Context, newTask: Boolean): Intent {
            return Intent(context, GlobalNavigationActivity::class.java).apply {
                // With newTask true, any task already running for this activity is wiped and a
                // fresh one started. With false, activities above an existing instance are popped,
                // and that instance is reused rather than recreated.
                flags = if (newTask) {
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                } else {
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent, so the content is laid out edge-to-edge from its first frame.
        enableEdgeToEdge()

        setContent {
            MainNavigationContent(activity = this, mode = 0)(currentComposer, 0)
        }
    }
}

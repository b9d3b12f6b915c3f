/*
 * Activity that shows the help screen: after the base class's onCreate it turns on edge-to-edge
 * drawing, then sets HelpScreen inside ZalsarixTheme as its Compose content.
 */
package io.zalsarix.feature.more.impl.presentation.help

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme

class HelpActivity : BaseComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            ZalsarixTheme { HelpScreen() }
        }
    }

    companion object
}

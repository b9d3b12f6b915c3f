/*
 * An activity that shows the design-system preview composable, drawn edge to edge.
 */
package io.zalsarix.lib.design.system

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

class DesignActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent, so the preview lays out behind the system bars from the first
        // frame.
        enableEdgeToEdge()
        setContent {
            DesignSystemPreview()
        }
    }
}

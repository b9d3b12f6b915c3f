/*
 * Screen that shows the scanner UI in Compose. Like the navigation activity, it enables
 * edge-to-edge drawing before setting its content.
 */
package io.zalsarix.feature.scanner.impl.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.currentComposer
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity
import scanner.ScannerScreenContent

class ScannerActivity : BaseComposeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            ScannerScreenContent(this, 0).invoke(currentComposer, 0)
        }
    }
}

/*
 * Hosts the contract signing screen: the activity draws edge to edge and renders the screen's
 * composable content inside the app theme.
 */
package io.zalsarix.feature.contractsigning.impl.presentation.signing

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme

import io.zalsarix.feature.contractsigning.impl.presentation.signing.composable.ContractSigningScreenContent
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity

internal class ContractSigningActivity : BaseComposeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before setContent so the window is already set up for edge-to-edge drawing
        // when content is first composed.
        enableEdgeToEdge()
        setContent {
            ZalsarixTheme {
                ContractSigningScreenContent()
            }
        }
    }

    companion object
}

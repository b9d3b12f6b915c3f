/*
 * Hosts the debug screen in an edge-to-edge Compose activity and requests closing in release
 * builds.
 */
package io.zalsarix.feature.debug.impl.presentation

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.currentComposer

import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity
import io.zalsarix.lib.environment.BuildConfigUtils

class DebugActivity : BaseComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // finish() only schedules closing, so the lines below still run in that case.
        if (BuildConfigUtils.isRelease())
            finish()

        enableEdgeToEdge()

        setContent {
            DebugActivityComposable(this, 0).invoke(currentComposer, 0)
        }
    }
}

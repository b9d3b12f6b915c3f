/*
 * Implements the debug launcher in two ways: it starts DebugActivity from a given context, or it
 * renders DebugScreen inline and forwards onFinish to it.
 */
package io.zalsarix.feature.debug.impl.launcher

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.Composable

import io.zalsarix.feature.debug.api.launcher.DebugFeatureLauncher
import io.zalsarix.feature.debug.impl.presentation.DebugActivity
import io.zalsarix.feature.debug.impl.presentation.DebugScreen

class DebugFeatureLauncherImpl : DebugFeatureLauncher {

    override fun launch(context: Context) {
        context.startActivity(Intent(context, DebugActivity::class.java))
    }

    @Composable
    override fun showDebugScreen(onFinish: () -> Unit) {
        // No activity is involved here, so the caller's onFinish decides what closing means.
        DebugScreen(onFinish)
    }

}

package io.zalsarix.lib.design.system.presentation.theme

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier

/** Takes the height of the status bar, so content drawn edge to edge starts below it. */
@Composable
fun TopStatusOwnedBar() {
    Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
}

/** Whether the screen's activity is online; the toolbar shows the no-internet line when it is not. */
val localActivityState = compositionLocalOf { true }

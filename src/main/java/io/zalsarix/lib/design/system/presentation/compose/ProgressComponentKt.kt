/*
 * Shows an indeterminate circular spinner in the active palette color over the palette's
 * inactive-indicator track. progressContainer fills the available space and places the spinner at
 * the top center, offset by the caller's padding plus 16 dp.
 */
@file:JvmName("ProgressComponentKt")

package io.zalsarix.lib.design.system.presentation.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor11

@Composable
fun progressContainer(values: PaddingValues = PaddingValues()) {
    // The outer padding is applied first, so PaddingValues(top = 8.dp) puts the spinner 24 dp from
    // the top.
    Box(
        modifier = Modifier
            .fillMaxSize(1.0f)
            .padding(values)
            .padding(top = 16.dp),
        contentAlignment = Alignment.TopCenter,
    ) {
        progressIndicator()
    }
}

@Composable
fun progressIndicator(
    modifier: Modifier = Modifier
) {
    // No progress value is passed, so the spinner keeps animating without showing any amount.
    CircularProgressIndicator(
        modifier = modifier,
        color = paletteColor11,
        trackColor = localCustomColorsPalette.current.zalsarixInactiveIndicator
    )

}

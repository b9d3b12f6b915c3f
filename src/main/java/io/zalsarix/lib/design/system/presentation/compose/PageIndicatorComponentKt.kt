/*
 * Draws a row of dots with one dot for each pager page. The current page's dot takes the active
 * palette color. With the rounded-rectangle type, that dot also widens into a pill.
 * pageIndicatorRow reads the page count and current page from the PagerState and calls
 * drawPageIndicator once per index, so the row follows the pager whenever those values change and
 * recompose it.
 */
package io.zalsarix.lib.design.system.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import io.zalsarix.lib.design.system.models.ActivePageIndicatorType
import io.zalsarix.lib.design.system.presentation.theme.paletteColor11
import io.zalsarix.lib.design.system.presentation.theme.paletteColor7

@Composable
fun drawPageIndicator(active: Boolean, type: ActivePageIndicatorType) {
    // RoundedCornerShape(50) takes a percentage, so each corner radius is half the 8 dp height,
    // which turns the 20 by 8 dp box into a pill. Inactive dots and the circle type use
    // CircleShape at 8 by 8 dp.
    val shape = if (active && type == ActivePageIndicatorType.ROUNDED_RECTANGLE) {
        RoundedCornerShape(50)
    } else {
        CircleShape
    }
    val color = if (active) {
        paletteColor11
    } else {
        paletteColor7
    }
    val width = if (active && type == ActivePageIndicatorType.ROUNDED_RECTANGLE) {
        20
    } else {
        8
    }
    // The clip comes before the background, so the clip shape cuts the square RectangleShape fill
    // to a circle or pill.
    Box(
        modifier = Modifier
            .clip(shape)
            .background(
                color = color,
                shape = RectangleShape
            )
            .size(width = width.dp, height = 8.dp)
    )
}

@Composable
fun pageIndicatorRow(
    state: PagerState,
    modifier: Modifier = Modifier,
    type: ActivePageIndicatorType = ActivePageIndicatorType.ROUNDED_RECTANGLE
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {
        // Example: with pageCount 3 and currentPage 1, this draws an inactive, an active and an
        // inactive dot, 4 dp apart and centered.
        repeat(state.pageCount) {
            drawPageIndicator(active = state.currentPage == it, type = type)
        }
    }
}

/*
 * Draws the whole portfolio as one 12dp stacked bar with rounded ends, with one colored segment
 * per item sized by its itemFraction.
 */
package io.zalsarix.feature.dashboard.impl.presentation.support

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import io.zalsarix.feature.dashboard.impl.models.DiagramItem
import io.zalsarix.lib.design.system.presentation.rememberColor
import io.zalsarix.lib.design.system.presentation.withTestId
import kotlinx.collections.immutable.ImmutableList

@Composable
fun portfolioLine(
    list: ImmutableList<DiagramItem>,
    modifier: Modifier
) {
    Row(
        modifier
            .withTestId("portfolioLine")
            .fillMaxWidth()
            .height(12.dp)
            .clip(RoundedCornerShape(50)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weights are relative, so dividing by 10 leaves the proportions unchanged: fractions 60,
        // 30 and 10 give weights 6, 3 and 1 and cover 60%, 30% and 10% of the width. Only the
        // outer clip rounds corners, so the edges between segments stay square.
        list.forEach { item ->
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(item.itemFraction / 10)
                    .background(rememberColor(item.coinColor))
            )
        }
    }
}

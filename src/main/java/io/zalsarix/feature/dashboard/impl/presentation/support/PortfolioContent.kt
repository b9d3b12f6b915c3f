/*
 * Renders the rows of a portfolio breakdown: portfolioItems lays the items out in a lazy column
 * and hands each one to portfolioCoinRow. Each row shows the coin thumbnail, its name, a bar
 * filled to the item's share, and that share as percentage text. itemFraction is read as a
 * percentage, and both the bar and the text switch to a minimal form when it is 1 or less.
 */
package io.zalsarix.feature.dashboard.impl.presentation.support

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.casheron.R
import io.zalsarix.feature.dashboard.impl.models.DiagramItem
import io.zalsarix.lib.design.system.presentation.buildThumbnailUrl
import io.zalsarix.lib.design.system.presentation.rememberColor
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.placeholderIcon
import io.zalsarix.lib.design.system.presentation.withTestId
import kotlinx.collections.immutable.ImmutableList

@Composable
fun portfolioItems(
    list: ImmutableList<DiagramItem>
) {
    LazyColumn {
        // Keys come from coinCode, so each code must appear only once in the list, because Compose
        // lazy lists reject duplicate keys. Every item reports the same null content type.
        items(
            items = list,
            contentType = { null },
            key = { it.coinCode }
        ) { item ->
            portfolioCoinRow(item)
        }
    }
}

@Composable
fun portfolioCoinRow(item: DiagramItem) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The thumbnail URL is built from the coin code, and the placeholder icon is shown while
        // the image loads and again if loading fails.
        AsyncImage(
            ImageRequest.Builder(LocalContext.current).data(buildThumbnailUrl(item.coinCode)).crossfade(true).build(),
            null,
            modifier = Modifier
                .padding(start = 28.dp)
                .size(32.dp)
                .align(Alignment.CenterVertically),
            placeholder = rememberVectorPainter(placeholderIcon()),
            error = rememberVectorPainter(placeholderIcon()),
            contentScale = ContentScale.Fit
        )
        // The name and the bar each take weight 2 and the percentage text takes weight 1, so the
        // width left after the fixed-size image is split 2:2:1.
        Text(
            text = item.coinName,
            Modifier
                .withTestId("portfolioDialogCoinNameText")
                .padding(start = 16.dp, top = 12.dp, bottom = 16.dp)
                .weight(2f),
            color = localTextColorsPalette.current.primary,
            fontWeight = FontWeight.SemiBold,
            fontSize = 14.sp
        )
        // Fractions of 1% or less still get a minimal visible bar
        val mapFraction =
            if (item.itemFraction > 1) item.itemFraction / 100f
            else 0.01f
        // The track holds two weighted boxes whose weights add up to 1, so the filled part covers
        // mapFraction of the track; for 37.5 that is 0.375 filled and 0.625 empty.
        Row(
            Modifier
                .align(Alignment.CenterVertically)
                .weight(2f)
                .height(8.dp)
                .clip(RoundedCornerShape(50))
                .background(localCustomColorsPalette.current.progressTrack)
        ) {
            Box(
                modifier = Modifier
                    .weight(mapFraction)
                    .height(8.dp)
                    .clip(RoundedCornerShape(50))
                    .background(rememberColor(item.coinColor))
            )
            // At a mapFraction of 1 or more the spacer would get a weight of zero or less, which
            // Compose's weight modifier does not accept, so the spacer is left out and the filled
            // box takes the whole track.
            if (mapFraction < 1f)
                Box(
                    modifier = Modifier
                        .weight(1f - mapFraction)
                        .height(8.dp)
                )
        }
        val diagramItemText =
            if (item.itemFraction > 1) {
                val truncatedPercentage = item.itemFraction.toInt()
                val fractionalPart = item.itemFraction - truncatedPercentage
                // Rounds half up by hand: 37.5 truncates to 37 with a fractional part of 0.5 and
                // becomes 38, while 37.4 stays 37.
                val rounded =
                    if (fractionalPart >= 0.5f) truncatedPercentage + 1
                    else truncatedPercentage
                stringResource(R.string.common_percent_mask, rounded)
            } else {
                // Shares of 1 or less show this fixed text instead of a number, which matches the
                // minimal bar drawn above.
                stringResource(R.string.dashboard_portfolio_dialog_small_percent_text)
            }
        Text(
            text = diagramItemText,
            Modifier
                .withTestId("portfolioDialogCoinFractionText")
                .padding(start = 8.dp, end = 16.dp)
                .align(Alignment.CenterVertically)
                .weight(1f),
            color = localTextColorsPalette.current.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.End
        )
    }
}

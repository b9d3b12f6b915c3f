/*
 * Renders a two-part rounded card from a SandwichModel. The top and bottom slices each become a
 * row holding a 40dp image, two lines of text and an optional chevron, and an inset divider
 * separates the rows. SandwichComponent resolves each slice's texts to strings and passes them,
 * with the slice's icon and chevron flag, to SandwichSliceRow, which draws one row. The chevron
 * flag also decides whether a row reacts to taps. Colors are read from the theme's composition
 * locals each time the card is composed.
 */
package io.zalsarix.lib.design.system.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.LocalIndication
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.zalsarix.lib.common.view.resolveText
import io.zalsarix.lib.design.system.models.CoinImage
import io.zalsarix.lib.design.system.models.SandwichModel
import io.zalsarix.lib.design.system.presentation.compose.custom.CircleIconBox
import io.zalsarix.lib.design.system.presentation.theme.IconHistoryChevronDown
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor14
import io.zalsarix.lib.design.system.presentation.theme.placeholderIcon

/**
 * The modifier has no default and is applied before fillMaxWidth, clip and background. Any outer
 * padding a caller passes therefore sits outside the rounded background.
 */
@Composable
fun SandwichComponent(
    model: SandwichModel,
    modifier: Modifier,
    onTopClick: () -> Unit = {},
    onBottomClick: () -> Unit = {}
) {
    val colors = localCustomColorsPalette.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(color = colors.mainColor2),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Clipping to the top corners before clickable keeps the press indication inside the
        // card's rounded top. Clicks are enabled only when showChevron is true, so onTopClick
        // never fires otherwise. Padding comes after clickable, so the touch area includes the
        // padding.
        SandwichSliceRow(
            image = model.topSlice.icon,
            topText = model.topSlice.topText.resolveText(),
            bottomText = model.topSlice.bottomText.resolveText(),
            showChevron = model.topSlice.showChevron,
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = LocalIndication.current,
                    enabled = model.topSlice.showChevron,
                    onClick = onTopClick
                )
                .padding(16.dp)
        )

        // The 16dp horizontal inset matches the rows' padding, so the line stops short of the card
        // edges.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = colors.mainColor3
        )

        // This row mirrors the top row with the bottom corners and onBottomClick. Both callbacks
        // default to empty lambdas.
        SandwichSliceRow(
            image = model.bottomSlice.icon,
            topText = model.bottomSlice.topText.resolveText(),
            bottomText = model.bottomSlice.bottomText.resolveText(),
            showChevron = model.bottomSlice.showChevron,
            modifier = Modifier
                .clip(RoundedCornerShape(bottomStart = 20.dp, bottomEnd = 20.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = LocalIndication.current,
                    enabled = model.bottomSlice.showChevron,
                    onClick = onBottomClick
                )
                .padding(16.dp)
        )
    }
}

/**
 * Takes already resolved strings, so it can also be used on its own, outside SandwichComponent.
 */
@Composable
fun SandwichSliceRow(
    image: CoinImage,
    topText: String,
    bottomText: String,
    showChevron: Boolean,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both image branches are 40dp. This keeps the text column at the same horizontal offset
        // whichever kind of image a slice carries.
        when (image) {
            is CoinImage.Remote -> {
                // The request uses the current context and crossfades once loaded. The same
                // placeholder icon shows while loading and on failure. A null contentDescription
                // treats the image as decorative, and Fit keeps its aspect ratio inside the 40dp
                // box.
                AsyncImage(
                    modifier = Modifier.size(40.dp),
                    model = ImageRequest.Builder(LocalContext.current).data(image.url).crossfade(true).build(),
                    placeholder = rememberVectorPainter(placeholderIcon()),
                    error = rememberVectorPainter(placeholderIcon()),
                    contentDescription = null,
                    contentScale = ContentScale.Fit
                )
            }

            is CoinImage.Resource -> {
                CircleIconBox(
                    iconRes = image.resId,
                    modifier = Modifier.size(40.dp),
                )
            }
        }
        // weight(1f) gives the text column all width left over after the image and chevron, which
        // pushes the chevron to the end edge.
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f)
        ) {
            // The title is limited to one line with an ellipsis, so long titles are truncated. The
            // subtitle below has no maxLines, so it can wrap and make the row taller.
            Text(
                modifier = Modifier,
                text = topText,
                maxLines = 1,
                color = localTextColorsPalette.current.primary,
                overflow = TextOverflow.Ellipsis,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = bottomText,
                color = localTextColorsPalette.current.secondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        }
        // The same flag enables clicks in SandwichComponent, so a visible chevron always means the
        // row is tappable.
        if (showChevron) {
            IconHistoryChevronDown(modifier = Modifier.padding(start = 12.dp), color = paletteColor14)
        }
    }
}

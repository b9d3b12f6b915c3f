package io.zalsarix.lib.design.system.presentation.compose.custom

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.annotation.DrawableRes
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor16
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18
import io.zalsarix.lib.design.system.presentation.theme.paletteColor5
import io.zalsarix.lib.design.system.presentation.theme.placeholderIcon

/**
 * A reusable Compose component that renders a clickable row with an icon,
 * text, optional trailing content, and an optional subtitle below.
 *
 * @param iconRes Resource ID of the drawable to display in the circular icon box.
 * @param text Main label shown next to the icon.
 * @param subtitle Optional small text shown below the row.
 * @param onClick Invoked when the row is tapped.
 * @param modifier Modifier applied to the outer column.
 * @param content Optional composable shown to the right of the label.
 */
@Composable
fun FlowFieldRow(
    @DrawableRes iconRes: Int,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    content: (@Composable () -> Unit)?,
    subtitle: String? = null
) {
    // clickable comes before padding, so the tappable area includes the 16.dp horizontal padding.
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp)
    ) {
        // The row's bottom padding drops to 0 when a subtitle follows, because the subtitle adds
        // its own 8.dp bottom. The outer edges therefore keep 8.dp of spacing either way.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .padding(top = 8.dp, bottom = if (subtitle != null) 0.dp else 8.dp)
        ) {
            CircleIconBox(
                iconRes = iconRes,
                background = paletteColor16
            )
            // weight(1f) gives the label all width left after the icon and trailing box. Long text
            // is cut to one line, and the trailing content stays pinned at the end.
            Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp),
                color = paletteColor18,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // The box is always emitted. When content is null it stays empty and adds nothing
            // beside the label.
            Box(modifier = Modifier) {
                content?.invoke()
            }
        }

        if (subtitle != null) {
            // The start inset is IconBoxSize plus the label's 12.dp start padding. This lines the
            // subtitle up under the label when the icon box is IconBoxSize wide.
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(start = IconBoxSize + 12.dp)
                    .padding(top = 4.dp, bottom = 8.dp),
                color = paletteColor5,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * A Compose row layout with a tappable circular icon and label text.
 *
 * This composable displays a horizontal row with a circular icon background and text label.
 * It invokes a click callback when tapped and can be customized with a [Modifier].
 *
 * @param iconRes Drawable resource ID for the icon inside a circular background.
 * @param text The label text to display next to the icon.
 * @param onClick Callback invoked when the row is clicked.
 * @param modifier [Modifier] for layout customization.
 *
 * ## Example Usage:
 * ```
 * IconFieldRow(
 *     iconRes = R.drawable.ic_profile,
 *     text = "User Profile",
 *     onClick = { /* handle click */ },
 *     modifier = Modifier.fillMaxWidth().padding(16.dp)
 * )
 * ```
 */
@Composable
fun IconFieldRow(
    text: String,
    modifier: Modifier,
    onClick: () -> Unit,
    @DrawableRes iconRes: Int
) {
    val customColorsPalette = localCustomColorsPalette.current

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 28.dp, vertical = 8.dp),
    ) {
        CircleIconBox(
            iconRes = iconRes,
            background = customColorsPalette.gray1
        )

        // This label has no weight, so it takes only its own width, up to one line.
        Text(
            text = text,
            modifier = Modifier.padding(start = 16.dp),
            color = paletteColor18,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Row with an image loaded from imageUrl beside a one-line label. The whole padded row is
 * clickable.
 */
@Composable
fun ImageFieldRow(
    imageUrl: String,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The label colour comes from the text palette here, while the other rows use paletteColor18.
    val textColorsPalette = localTextColorsPalette.current
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {

        // The request is rebuilt on every recomposition from the current context.
        val builder = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
        builder.crossfade(true)
        val request = builder.build()
        // The same placeholder vector shows while loading and on failure. A null
        // contentDescription marks the image as decorative.
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            placeholder = rememberVectorPainter(image = placeholderIcon()),
            error = rememberVectorPainter(image = placeholderIcon()),
            contentScale = ContentScale.Fit
        )

        Text(
            text = text,
            modifier = Modifier.padding(start = 12.dp),
            color = textColorsPalette.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

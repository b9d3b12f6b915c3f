/*
 * Draws wallet rows for a list. WalletItem shows a coin badge beside a bold title and subtitle,
 * and WalletItemShimmer draws the same layout as grey placeholder blocks while data is loading.
 * Both rows use 16dp padding, a 60x40dp rounded badge with a 24dp centre, and a 12dp gap before a
 * weighted text column, so the two line up when one replaces the other. CoinImage builds the
 * badge: it derives an image URL from the coin code, wraps it in a Coil request, and shows a
 * vector placeholder until the image arrives or if it fails.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.casheron.R
import io.zalsarix.lib.design.system.presentation.rememberColor
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.placeholderIconWithColors
import io.zalsarix.lib.design.system.utils.CoinImageUtils

/**
 * Passes name, not title, to CoinImage, so the badge image is keyed by the coin code while title
 * is only display text. backgroundColor is forwarded as the badge background and may be null.
 */
@Composable
fun WalletItem(
    name: String,
    title: String,
    backgroundColor: Int?,
    subtitle: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .padding(vertical = 16.dp, horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CoinImage(name, backgroundColor)

        // weight(1f) gives the text all the width left after the badge, so a long title ellipsizes
        // instead of pushing the row wider.
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = localTextColorsPalette.current.primary,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp
            )

            // The subtitle sets no overflow, so text past one line is clipped without an ellipsis.
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = 4.dp),
                maxLines = 1,
                color = localTextColorsPalette.current.secondary,
                fontWeight = FontWeight.Bold,
                fontSize = 12.sp
            )
        }

    }
}

@Composable
fun WalletItemShimmer(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .padding(vertical = 16.dp, horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Mirrors CoinImage's 60x40dp rounded box, with a black 24dp circle standing where the
        // 24dp coin image would be.
        Box(
            modifier = Modifier
                .size(width = 60.dp, height = 40.dp)
                .background(colorResource(R.color.shimmer), shape = RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(color = Color.Black, shape = CircleShape)
            )
        }

        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top
        ) {
            // The blank text uses the title's font size, so the bar is about one title line high.
            // fillMaxWidth(0.4f) makes it 40% of the column's width, and the 0.2f on the next bar
            // makes the subtitle bar half as long.
            Text(
                text = "",
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .background(colorResource(R.color.shimmer), shape = RoundedCornerShape(2.dp)),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp
            )

            Text(
                text = "",
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth(0.2f)
                    .background(colorResource(R.color.shimmer), shape = RoundedCornerShape(2.dp)),
                maxLines = 1,
                fontWeight = FontWeight.Bold,
                fontSize = 12.sp
            )
        }
    }
}

@Composable
fun CoinImage(coinCode: String, backgroundColor: Int?, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val inspectionMode = LocalInspectionMode.current
    // Keyed on coinCode and inspectionMode, so the URL is rebuilt only when either changes. In
    // inspection mode, as in IDE previews, CoinImageUtils is never called.
    val imageUrl = remember(coinCode, inspectionMode) {
        if (inspectionMode) "" else CoinImageUtils.buildImageUrl(coinCode, "%s/static/img/thumb?file=%s_bw.png&w=%d")
    }
    // Keyed only on imageUrl, so recompositions reuse one request object and Coil does not restart
    // the load. crossfade fades the loaded image in over the placeholder.
    val imageRequest = remember(imageUrl) {
        ImageRequest.Builder(context)
            .data(imageUrl)
            .crossfade(true)
            .build()
    }
    // The same painter serves as both placeholder and error image, so a failed load looks the same
    // as one still in progress.
    val placeholder = rememberVectorPainter(
        placeholderIconWithColors(
            Color.Black,
            Color.LightGray
        )
    )

    Box(
        modifier = modifier
            .size(width = 60.dp, height = 40.dp)
            .background(
                color = rememberColor(backgroundColor),
                shape = RoundedCornerShape(12.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // contentDescription is null, so accessibility services skip the badge. ContentScale.Fit
        // keeps the whole image inside the 24dp box without cropping.
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            placeholder = placeholder,
            error = placeholder,
            contentScale = ContentScale.Fit
        )
    }
}

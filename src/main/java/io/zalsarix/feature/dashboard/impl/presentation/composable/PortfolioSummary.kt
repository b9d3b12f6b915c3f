/*
 * Renders the dashboard portfolio card as two side-by-side rounded tiles. The wide tile shows the
 * total fiat amount and invokes a click callback. The narrow tile shows the change icon, the
 * percentage and the fiat change, all read from a PortfolioModel. A shimmer placeholder repeats
 * the same Row, weights and modifier chains with translucent boxes, so it fills the same slots
 * while data loads.
 */
package io.zalsarix.feature.dashboard.impl.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.casheron.R
import com.valentinilk.shimmer.shimmer
import io.zalsarix.feature.dashboard.impl.models.PortfolioModel
import io.zalsarix.lib.design.system.presentation.compose.custom.CircleIconBox
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor17
import io.zalsarix.lib.design.system.presentation.theme.paletteColor5
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18

/**
 * Only the left tile reacts to clicks, and the caller's modifier is applied to the outer Row
 * alone.
 */
@Composable
fun PortfolioSummary(
    model: PortfolioModel,
    onPortfolioClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val customColorsPalette = localCustomColorsPalette.current
    // Colors before the 3.02% stop render as solid cardGradientStart, and everything past 30.62%
    // is solid cardGradientEnd. An infinite end offset resolves to the bottom-right corner of
    // whatever area the brush draws into, so the one shared brush gives each tile its own
    // diagonal.
    val gradientBrush = Brush.linearGradient(
        colorStops = arrayOf(
            0.0302f to customColorsPalette.cardGradientStart,   // 3.02%
            0.3062f to customColorsPalette.cardGradientEnd, // 30.62%
        ),
        start = Offset(0f, 0f),
        end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
    )

    // IntrinsicSize.Max sets the row height to the taller tile's intrinsic height, and
    // fillMaxHeight on each column then stretches both tiles to that height.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights 1.8 and 1.2 split the width after the row's padding. On a 360dp screen, 328dp
        // remains; the left tile gets 196.8dp and the right gets 131.2dp, which includes its 12dp
        // gap. Clipping comes before clickable so the ripple stays inside the rounded corners.
        Column(
            modifier = Modifier
                .weight(1.8f)
                .fillMaxHeight()
                .clip(RoundedCornerShape(30.dp))
                .clickable { onPortfolioClick() }
                .background(gradientBrush)
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircleIconBox(
                R.drawable.ic_pie_chart_24,
                tint = paletteColor17
            )
            Text(
                text = stringResource(R.string.dashboard_portfolio),
                modifier = Modifier.padding(top = 20.dp),
                color = paletteColor5,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = model.fiatAmount,
                modifier = Modifier.padding(top = 4.dp),
                color = paletteColor18,
                fontSize = 28.sp,
                fontWeight = FontWeight.ExtraBold,
            )
        }
        // The start padding comes before clip and background, so the 12dp gap stays outside the
        // rounded gradient rather than inside it.
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1.2f)
                .fillMaxHeight()
                .clip(RoundedCornerShape(30.dp))
                .background(gradientBrush)
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both the icon and its tint come from the model, so this tile carries no fixed up or
            // down styling.
            CircleIconBox(
                model.changeIcon,
                tint = model.fiatChangeIndicatorColor
            )
            // The weighted Spacer takes all free vertical space, which leaves SpaceBetween nothing
            // to spread. The icon sits at the top and both texts sit together at the bottom.
            Spacer(modifier = Modifier.weight(1f))
            // The percentage and the fiat change share fiatChangeTextColor, so they always render
            // in the same color.
            Text(
                text = model.percentChangeValue,
                color = model.fiatChangeTextColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = model.fiatChangeValue,
                modifier = Modifier.padding(top = 4.dp),
                color = model.fiatChangeTextColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * The shimmer modifier sits last on the Row, after the padding, so its animated highlight sweeps
 * across both placeholder tiles as one.
 */
@Composable
fun PortfolioSummaryShimmer() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .padding(horizontal = 16.dp).shimmer(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1.8f)
                .fillMaxHeight()
                .clip(RoundedCornerShape(30.dp))
                .background(colorResource(R.color.shimmer))
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Color(0x40ffffff) is an ARGB literal: white at alpha 0x40, about 25% opacity over
            // the shimmer background. This circle stands in for the icon.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(Color(0x40ffffff), CircleShape)
            )
            // The inner Column keeps the two bars together with a 4dp gap, echoing the 4dp top
            // padding above the amount text. The bar heights of 14dp and 28dp track the 14sp and
            // 28sp text they replace.
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .width(60.dp)
                        .height(14.dp)
                        .background(Color(0x40ffffff), RoundedCornerShape(4.dp))
                )
                Box(
                    modifier = Modifier
                        .width(120.dp)
                        .height(28.dp)
                        .background(Color(0x40ffffff), RoundedCornerShape(4.dp))
                )
            }
        }
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1.2f)
                .fillMaxHeight()
                .clip(RoundedCornerShape(30.dp))
                .background(colorResource(R.color.shimmer))
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(Color(0x40ffffff), CircleShape)
            )
            // This Spacer mirrors the one in the real right tile, pinning the two bars to the
            // bottom under the icon circle.
            Spacer(modifier = Modifier.weight(1f))
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 20dp and 12dp bar heights follow the 20sp percentage text and the 12sp fiat
                // change text.
                Box(
                    modifier = Modifier
                        .width(72.dp)
                        .height(20.dp)
                        .background(Color(0x40ffffff), RoundedCornerShape(4.dp))
                )
                Box(
                    modifier = Modifier
                        .width(56.dp)
                        .height(12.dp)
                        .background(Color(0x40ffffff), RoundedCornerShape(4.dp))
                )
            }
        }
    }
}

/*
 * Renders carousels of promotional banners with Compose. BannerList and BannerPager each take a
 * mixed list and hand its size to a HorizontalPager. Each page picks a composable from the
 * element's runtime type: AdviceBannerContent goes to ClickableBanner and DefaultBannerContent
 * goes to ImageTextBanner. Both banner forms pass their BannerClick back through the caller's
 * onBannerClick, and both turn clicking off when it is BannerClick.None. BannerList puts a header
 * label above the pager. BannerPager instead adds a page indicator that reads the same pager
 * state.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.casheron.R
import io.zalsarix.lib.design.system.models.ActivePageIndicatorType
import io.zalsarix.lib.design.system.models.AdviceBannerContent
import io.zalsarix.lib.design.system.models.BannerClick
import io.zalsarix.lib.design.system.models.DefaultBannerContent
import io.zalsarix.lib.design.system.presentation.compose.pageIndicatorRow
import io.zalsarix.lib.design.system.presentation.theme.fontSizeFor
import io.zalsarix.lib.design.system.presentation.withTestId
import kotlinx.collections.immutable.ImmutableList

/**
 * Draws a text-only banner of at most two lines and reports its BannerClick value, not a bare
 * event, so the caller decides what the tap means.
 */
@Composable
internal fun ClickableBanner(
    title: String,
    textColor: Color,
    backgroundColor: Color,
    bannerClick: BannerClick,
    onClick: (BannerClick) -> Unit
) {
    // In the modifier chain, the shaped background and the clip come before clickable, which keeps
    // the ripple inside the rounded corners. Padding comes last, so the 16dp inset is drawn inside
    // the clickable area and is part of the tap target.
    Text(
        text = title,
        color = textColor,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        modifier =
            Modifier.Companion
                .withTestId("adviceBanner")
                .fillMaxWidth()
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(16.dp)
                )
                .clip(RoundedCornerShape(16.dp))
                .clickable(
                    enabled = bannerClick != BannerClick.None,
                    onClick = {
                        onClick.invoke(bannerClick)
                    }
                )
                .padding(16.dp)
    )
}

/**
 * Shows a fixed header label above a pager of banners, one page per list element.
 */
@Composable
internal fun BannerList(
    list: ImmutableList<Any>,
    onBannerClick: (BannerClick) -> Unit,
    modifier: Modifier
) {
    Column(
        modifier =
            modifier.withTestId("adviceBannerRow"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HeaderRowLabel(
            title = stringResource(id = R.string.common_tips),
            modifier = Modifier.Companion.padding(bottom = 8.dp)
        )
        // The pageCount lambda reads list.size each time the pager asks, so the page count follows
        // the list it is given.
        val pagerState = rememberPagerState(pageCount = { list.size })

        // An element that matches neither branch of the when below renders nothing, which leaves
        // its page empty.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            pageSize = Percent(),
            pageSpacing = 8.dp
        ) { page ->
            when (val element = list[page]) {
                is AdviceBannerContent -> {
                    // For advice banners, the element's text field is the only text shown.
                    ClickableBanner(
                        title = element.text,
                        textColor = element.textColor,
                        backgroundColor = element.backgroundColor,
                        bannerClick = element.bannerClick,
                        onClick = onBannerClick
                    )
                }

                is DefaultBannerContent -> {
                    // The fields are renamed on the way in: title and titleColor feed the first
                    // line, while text and textColor feed the subtitle.
                    ImageTextBanner(
                        title = element.title,
                        subtitle = element.text,
                        textColor = element.titleColor,
                        subtitleColor = element.textColor,
                        backgroundColor = element.backgroundColor,
                        imageUrl = element.absoluteImageUrl,
                        bannerClick = element.bannerClick,
                        onClick = onBannerClick
                    )
                }
            }
        }
    }
}

/**
 * Draws a banner with a title, a subtitle and an optional square image on the right. The whole
 * rounded row is clickable unless bannerClick is BannerClick.None.
 */
@Composable
internal fun ImageTextBanner(
    title: String,
    subtitle: String,
    textColor: Color,
    subtitleColor: Color,
    backgroundColor: Color,
    imageUrl: String?,
    bannerClick: BannerClick,
    onClick: (BannerClick) -> Unit
) {
    Row(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(16.dp)
            )
            .clip(RoundedCornerShape(16.dp))
            .clickable(
                enabled = bannerClick != BannerClick.None,
                onClick = {
                    onClick.invoke(bannerClick)
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the text column whatever width the row has left after the image. For
        // example, in a 300dp row with an image, the column gets 300 - 136 = 164dp, and 8dp + 20dp
        // of horizontal padding leaves 136dp for the text. Without an image, the end padding
        // becomes 20dp and the column spans the full row.
        Column(
            modifier = Modifier.Companion
                .padding(
                    start = 20.dp, top = 20.dp,
                    end = if (imageUrl != null) 8.dp else 20.dp, bottom = 20.dp
                )
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title stops at two lines with an ellipsis, so a long title cannot push the
            // subtitle out of the card.
            Text(
                text = title,
                color = textColor,
                fontSize = fontSizeFor(16),
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // The subtitle is capped at three lines and sits 8dp below the title.
            Text(
                text = subtitle,
                color = subtitleColor,
                fontSize = fontSizeFor(14),
                fontWeight = FontWeight.Light,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                modifier = Modifier.Companion.padding(top = 8.dp)
            )
        }
        // The image box is added only for a non-null URL, which ties in with the end-padding
        // choice above.
        imageUrl?.let {
            Box(
                modifier = Modifier.Companion
                    .size(136.dp)
                    .clip(RoundedCornerShape(16.dp))
            ) {
                // ContentScale.Fit keeps the whole image visible inside the 136dp clipped square.
                // The null contentDescription marks the image as decorative for accessibility
                // services.
                AsyncImage(
                    modifier = Modifier.Companion.fillMaxSize(),
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(imageUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}

/**
 * Works like BannerList but has no header. It adds a page indicator under the pager when there is
 * more than one banner.
 */
@Composable
internal fun BannerPager(
    list: ImmutableList<Any>,
    onBannerClick: (BannerClick) -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The count is remembered with the list as its key, so it is recomputed only when a list
        // that is not equal to the previous one arrives.
        val bannerCount = remember(list) { list.size }
        val pagerState = rememberPagerState(pageCount = { bannerCount })

        // With PageSize.Fill and 16dp of horizontal content padding, each page is the viewport
        // width minus 32dp, for example 328dp on a 360dp screen. The key ties each page's state to
        // its element's hashCode rather than to its position.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 16.dp), // Show parts of adjacent pages
            pageSize = PageSize.Fill, // We want to see the full page
            pageSpacing = 16.dp, // Space between visible pages
            key = { list[it].hashCode() },
        ) { page ->
            when (val element = list[page]) {
                is AdviceBannerContent -> {
                    // Maps the fields the same way as the advice branch in BannerList.
                    ClickableBanner(
                        title = element.text,
                        textColor = element.textColor,
                        backgroundColor = element.backgroundColor,
                        bannerClick = element.bannerClick,
                        onClick = onBannerClick
                    )
                }

                is DefaultBannerContent -> {
                    // Maps the fields the same way as BannerList: title/titleColor go to the first
                    // line and text/textColor go to the subtitle.
                    ImageTextBanner(
                        title = element.title,
                        subtitle = element.text,
                        textColor = element.titleColor,
                        subtitleColor = element.textColor,
                        backgroundColor = element.backgroundColor,
                        imageUrl = element.absoluteImageUrl,
                        bannerClick = element.bannerClick,
                        onClick = onBannerClick
                    )
                }
            }
        }
        // Page indicator, shown only for two or more banners

        if (bannerCount >= 2) {
            // The indicator gets the same pagerState as the pager, so its active circle follows
            // swipes.
            pageIndicatorRow(
                state = pagerState,
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 8.dp),
                type = ActivePageIndicatorType.CIRCLE
            )
        }
    }
}

/*
 * Renders the screen shown after an exchange order fails. A scrollable card shows the two asset
 * icons, the error text and a cancelled notice, followed by an optional expandable details row and
 * a contact-support link, and two fixed buttons sit below. All state arrives as parameters and
 * every user action leaves through a callback, so the caller owns the expanded flag and all
 * navigation. The scrolling area takes the leftover height, which keeps the back and repeat
 * buttons pinned at the bottom.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.error

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.casheron.R
import io.zalsarix.feature.coin.impl.presentation.exchange.models.ExchangeAsset
import io.zalsarix.lib.design.system.presentation.compose.IconLabeledButton
import io.zalsarix.lib.design.system.presentation.compose.custom.ExpandableHeaderRow
import io.zalsarix.lib.design.system.presentation.compose.outlinedButtonColorScheme
import io.zalsarix.lib.design.system.presentation.theme.ArrowForwardIcon
import io.zalsarix.lib.design.system.presentation.theme.mainBackground
import io.zalsarix.lib.design.system.presentation.theme.textAccent
import io.zalsarix.lib.design.system.presentation.theme.textPrimary
import io.zalsarix.lib.design.system.presentation.theme.textSecondary

/**
 * This composable holds no state of its own. It only reads detailsExpanded, and a header tap
 * reports the requested value through onDetailsToggle, so the caller must store that value and
 * pass it back before the section opens or closes. A null asset, message or title drops only its
 * own part of the layout.
 */
@Composable
internal fun ErrorOrderCreationContent(
    onBackClick: () -> Unit,
    onRepeatClick: () -> Unit,
    detailsTitle: String?,
    detailsExpanded: Boolean,
    onDetailsToggle: (Boolean) -> Unit,
    onContactSupportClick: () -> Unit,
    errorMessage: String?,
    fromAsset: ExchangeAsset?,
    toAsset: ExchangeAsset?,
    paddingValues: PaddingValues
) {
    // The scaffold insets are applied once on the outer column, so both the scrolling area and the
    // two buttons stay clear of them.
    Column(
        modifier = Modifier.padding(paddingValues)
    ) {
        // weight(1f) gives this column all the height the two buttons leave free. verticalScroll
        // lets long content, such as the expanded details, scroll instead of pushing the buttons
        // off screen.
        Column(
            Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // Modifier order matters here. The horizontal 16dp and top 20dp come before
            // background, so they act as margin outside the rounded card. The vertical 20dp comes
            // after it, so it pads the inside of the card.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 20.dp)
                    .background(
                        color = mainBackground,
                        shape = RoundedCornerShape(24.dp)
                    )
                    .padding(vertical = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Source asset icon on the left, target asset icon on the right
                Box(
                    modifier = Modifier.width(68.dp).height(40.dp)
                ) {
                    // The box is 68dp wide, so the two 40dp icons overlap by 12dp (40 + 40 − 68).
                    // When an asset is missing, its side stays empty and the other icon is not
                    // recentred.
                    if (fromAsset != null) {
                        AssetImage(
                            asset = fromAsset.cryptoCurrency.coinFormat.code,
                            modifier = Modifier.size(40.dp)
                                .align(Alignment.CenterStart)
                                .clip(CircleShape),
                        )
                    }
                    // This icon is emitted second, so Box draws it above the source icon where the
                    // two overlap.
                    if (toAsset != null) {
                        AssetImage(
                            asset = toAsset.cryptoCurrency.coinFormat.code,
                            modifier = Modifier.size(40.dp)
                                .align(Alignment.CenterEnd)
                                .clip(CircleShape),
                        )
                    }
                }
                // A null message removes only this headline; the cancelled notice below is still
                // shown.
                if (errorMessage != null) {
                    Text(
                        text = errorMessage,
                        modifier = Modifier.padding(top = 8.dp),
                        color = textPrimary,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
                // This notice is shown on every render, whatever the error state.
                Text(
                    text = stringResource(R.string.exchange_cancelled),
                    modifier = Modifier.padding(top = 4.dp),
                    color = textSecondary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }

            // A null or empty detailsTitle hides the whole details row. The header always uses a
            // fixed string, and the title value itself is passed in as the order date.
            detailsTitle?.takeIf { it.isNotEmpty() }?.let { title ->
                val titleText = stringResource(R.string.exchange_order_details)
                // The explorer action is turned off for this screen, so its click callback is an
                // empty lambda.
                ExpandableHeaderRow(
                    title = titleText,
                    expanded = detailsExpanded,
                    onToggle = onDetailsToggle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    expandedContent = {
                        ErrorOrderDetailsContent(
                            orderDate = title,
                            showViewOnExplorer = false,
                            modifier = Modifier.fillMaxWidth(),
                            onViewOnExplorerClick = {}
                        )
                    }
                )
            }

            // clickable comes before padding, so the touch target includes the 16dp and 12dp
            // padding around the text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onContactSupportClick)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f) lets the label fill the row and pushes the arrow to the right edge.
                Text(
                    text = stringResource(R.string.common_contact_support),
                    modifier = Modifier.weight(1f),
                    color = textAccent,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
                ArrowForwardIcon(
                    tint = textAccent
                )
            }
        }

        // Both buttons sit outside the scrolling column, so they stay visible. This one uses the
        // default colour scheme with no icon.
        IconLabeledButton(
            title = stringResource(R.string.exchange_back_to_home),
            onClick = onBackClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 20.dp),
        )

        // The outlined scheme and refresh icon set this button apart from the back button, and its
        // 20dp bottom padding closes the layout.
        IconLabeledButton(
            title = stringResource(R.string.exchange_repeat),
            onClick = onRepeatClick,
            iconRes = R.drawable.ic_refresh_24,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(
                    top = 8.dp,
                    bottom = 20.dp
                ),
            colorScheme = outlinedButtonColorScheme()
        )
    }
}

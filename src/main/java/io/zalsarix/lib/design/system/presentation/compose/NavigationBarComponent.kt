/*
 * Draws a bottom navigation row with three fixed destinations: dashboard, investments and more.
 * BottomNavigationBar lays the items out in a Row and passes its RowScope to each
 * NavigationBarItem so every item can take an equal weighted share of the width. Each item picks
 * its icon and label color from isSelected, sends taps through onNavigate and gives haptic
 * feedback on a long press. Only the MORE item reads a count from the badges map, and
 * NavigationBarBadge turns that count into a numbered Badge, or shows nothing when the count is
 * zero or negative.
 */
package io.zalsarix.lib.design.system.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.zalsarix.lib.design.system.models.BottomItem
import io.zalsarix.lib.design.system.models.BottomScreenRoute
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor8
import io.zalsarix.lib.design.system.presentation.theme.paletteColor9
import io.zalsarix.lib.design.system.presentation.theme.paletteColor13
import io.zalsarix.lib.design.system.presentation.withTestId
import io.zalsarix.lib.design.system.presentation.painterResource

import kotlinx.collections.immutable.ImmutableMap

/**
 * Renders one cell of the bar as an icon with a badge stacked on it, above a label. rowScope must
 * be the scope of the enclosing Row, because weight can only be applied from inside it.
 */
@Composable
public fun NavigationBarItem(
    rowScope: RowScope,
    item: BottomItem,
    onNavigate: (BottomItem) -> Unit,
    modifier: Modifier,
    isSelected: Boolean,
    badgeNumber: Int = 0
) {
    val colorTheme = localTextColorsPalette.current
    val hapticFeedback = LocalHapticFeedback.current
    // Recomputed only when isSelected changes, so a selected item shows activeIconId and an
    // unselected one shows inactiveIconId.
    val iconRes = remember(isSelected) {
        if (isSelected) item.activeIconId else item.inactiveIconId
    }
    // The selected label uses paletteColor8, and an unselected one uses the palette's secondary
    // text color.
    val textColor = remember(isSelected) {
        if (isSelected) paletteColor8 else colorTheme.secondary
    }
    // weight(1f, true) splits the row width equally among the items once spacing and padding are
    // taken out. A tap calls onNavigate with this item. A long press only performs LongPress
    // haptics and never navigates. The ripple is unbounded, so it can draw past the cell edges.
    Box(
        modifier = rowScope
            .run { modifier.weight(1f, true) }
            .background(color = Color.Transparent, shape = CircleShape)
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = remember { ripple(bounded = false, color = paletteColor9) },
                onLongClick = remember(hapticFeedback) {
                    { hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress) }
                },
                onClick = remember(onNavigate) { { onNavigate(item) } },
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(bottom = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // TopStart stacks the icon and badge in the same corner, then the badge overrides its
            // own alignment to TopEnd. The icon's 9dp start, top and end padding leaves room there
            // for the badge.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    modifier = Modifier.padding(start = 9.dp, top = 9.dp, end = 9.dp),
                    painter = painterResource(iconRes),
                    contentDescription = stringResource(item.title),
                    tint = Color.White
                )
                NavigationBarBadge(modifier = Modifier.align(alignment = Alignment.TopEnd), number = badgeNumber)
            }
            // The label is capped at one line with an ellipsis, so a long title is cut off rather
            // than wrapped.
            Text(
                modifier = Modifier.padding(top = 2.dp),
                text = stringResource(item.title),
                color = textColor,
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

        }

    }
}

/**
 * Fills the available size on a mainColor1 background, with 8dp horizontal padding and 8dp gaps
 * between items.
 */
@Composable
public fun BottomNavigationBar(
    selectedRoute: BottomItem,
    onNavigate: (BottomItem) -> Unit,
    modifier: Modifier = Modifier,
    badges: ImmutableMap<BottomItem, Int>
) {
    val colorTheme = localCustomColorsPalette.current
    Row(
        modifier = modifier
            .fillMaxSize(fraction = 1f)
            .clip(RoundedCornerShape(topStart = 0.dp))
            .background(color = colorTheme.mainColor1)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {

        // Selection compares selectedRoute.route with each destination's BottomScreenRoute. Each
        // onNavigate wrapper is remembered without keys, so it keeps the selectedRoute and
        // onNavigate from its first composition under this key. It drops a tap on the item equal
        // to that captured selectedRoute.
        key("NavBarDashboard") {
            NavigationBarItem(
                rowScope = this,
                item = BottomItem.DASHBOARD,
                isSelected = selectedRoute.route == BottomScreenRoute.Dashboard,
                onNavigate = remember {
                    { bottomItem: BottomItem -> if (bottomItem != selectedRoute) onNavigate(bottomItem) }
                },
                modifier = Modifier.withTestId("dashboardNavigationBarItem")
            )
        }
        key("NavBarInvestments") {
            NavigationBarItem(
                rowScope = this,
                item = BottomItem.INVESTMENTS,
                isSelected = selectedRoute.route == BottomScreenRoute.Investments,
                onNavigate = remember {
                    { bottomItem: BottomItem -> if (bottomItem != selectedRoute) onNavigate(bottomItem) }
                },
                modifier = Modifier.withTestId("investmentsNavigationBarItem")
            )
        }
        // A missing MORE entry counts as zero, which hides the badge.
        val moreBadgeCount = badges[BottomItem.MORE] ?: 0
        // The badge count is part of the key so the item is recreated when it changes
        key("NavBarMore$moreBadgeCount") {
            NavigationBarItem(
                rowScope = this,
                item = BottomItem.MORE,
                isSelected = selectedRoute.route == BottomScreenRoute.More,
                onNavigate = remember {
                    { bottomItem: BottomItem -> if (bottomItem != selectedRoute) onNavigate(bottomItem) }
                },
                modifier = Modifier.withTestId("moreNavigationBarItem"),
                badgeNumber = moreBadgeCount
            )
        }
    }
}

/**
 * Shows a numbered badge only for positive counts.
 */
@Composable
public fun NavigationBarBadge(
    modifier: Modifier,
    number: Int,
) {

    // remember(number) rebuilds the derived value when the count changes. For example, 0 or -2 map
    // to null and nothing is composed, while 5 maps to the text "5".
    val localNumber by remember(number) {
        derivedStateOf {
            if (number <= 0) {
                null
            } else {
                "$number"
            }
        }
    }

    localNumber?.let { numberText ->
        Badge(
            modifier = modifier,
            containerColor = paletteColor13
        ) {
            // The count is shown as plain decimal text with no upper cap, so 120 displays as
            // "120".
            Text(text = numberText)
        }
    }
}

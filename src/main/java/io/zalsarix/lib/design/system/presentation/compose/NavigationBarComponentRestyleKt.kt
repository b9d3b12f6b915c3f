/*
 * Draws a pill-shaped bar of three fixed navigation entries and turns taps into route callbacks.
 * BottomNavigationBar picks the selected entry by route equality, reads each entry's counter from
 * the optional map and passes both down to BottomNavigationItem, which reports taps upward with
 * its own route. Re-taps on the active route are dropped before they reach the caller.
 */
@file:JvmName("NavigationBarComponentRestyleKt")

package io.zalsarix.lib.design.system.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.zalsarix.lib.design.system.models.BottomItem
import io.zalsarix.lib.design.system.models.BottomScreenRoute
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.defaultMinHeight
import io.zalsarix.lib.design.system.presentation.theme.paletteColor13

@Composable
fun BottomNavigationBar(
    activeItem: BottomItem,
    onItemClick: (BottomScreenRoute) -> Unit,
    modifier: Modifier = Modifier,
    integerMap: Map<BottomItem, Int?>?
) {
    // Remembered without keys, so the list is built once for this call site; its order is the
    // left-to-right order of the entries.
    val items: List<BottomItem> =
        remember {
            listOf(
                BottomItem.DASHBOARD,
                BottomItem.INVESTMENTS,
                BottomItem.MORE,
            )
        }
    val currentRoute: BottomScreenRoute = activeItem.route
    // Order matters here: clip uses RoundedCornerShape(50), which means 50 percent of the shorter
    // side, so the ends become semicircles; background after clip fills only that pill, and
    // padding applied last insets the items 4dp inside the coloured area.
    Row(
        modifier =
            modifier

                .height(defaultMinHeight)

                .clip(RoundedCornerShape(50))

                .background(localCustomColorsPalette.current.gray1)
                .padding(vertical = 4.dp, horizontal = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items.forEach { item ->
            val isSelected: Boolean = currentRoute == item.route
            // Taps on the entry already active are dropped: with DASHBOARD active, tapping
            // DASHBOARD does nothing, while tapping MORE calls onItemClick with MORE's route. A
            // null map or a missing key gives a null counter, which shows no badge.
            BottomNavigationItem(
                item = item,
                onClick = { route -> if (route != activeItem.route) onItemClick(route) },
                selected = isSelected,
                counter = integerMap?.get(item),
            )
        }
    }
}

@Composable
fun BottomNavigationItem(
    item: BottomItem,
    onClick: (BottomScreenRoute) -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean,
    counter: Int?,
) {
    val haptic: HapticFeedback = LocalHapticFeedback.current

    // A 52dp circle; clip comes before combinedClickable so the press ripple stays inside the
    // circle. A long press only triggers haptic feedback and never navigates.
    Box(
        modifier =
            modifier
                .size(52.dp)
                .background(Color.Transparent, shape = CircleShape)
                .clip(CircleShape)
                .combinedClickable(
                    onLongClick = { haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove) },
                    onClick = { onClick(item.route) },
                ),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(bottom = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box {
                val iconId: Int = if (selected) item.activeIconId else item.inactiveIconId

                // Unspecified tint draws the drawable in its own colours; there is no bottom
                // padding here because the surrounding Column already adds 8dp below.
                Icon(
                    painter = painterResource(id = iconId),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier = Modifier.padding(start = 9.dp, top = 9.dp, end = 9.dp),
                )
                // Only positive counts show a badge: 3 displays "3", while 0, a negative number or
                // null displays nothing. The badge sits at the top-end corner of the padded icon
                // box.
                if (counter != null && counter > 0) {
                    Badge(
                        modifier = Modifier.align(Alignment.TopEnd),
                        containerColor = paletteColor13,
                        content = { Text(counter.toString()) },
                    )
                }
            }
        }
    }
}

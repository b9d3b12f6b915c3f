package io.zalsarix.lib.design.system.presentation.compose.custom

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.casheron.R

import io.zalsarix.lib.design.system.presentation.theme.IconHistoryChevronDown
import io.zalsarix.lib.design.system.presentation.theme.IconHistoryChevronUp
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor14

/**
 * A composable function that renders an expandable header with a title and an optional reorder icon.
 * The expandable header has two states: expanded and collapsed.
 * When the header is clicked, the expansion state is toggled.
 *
 * @param title The title of the header, displayed as text.
 * @param expanded The current expansion state of the header.
 * @param onToggle Called when the expansion state is toggled.
 * @param modifier Modifier to be applied to the header, default is Modifier.
 * @param showReorder Whether to show the reorder icon. Default is false.
 * @param onHeaderClick Called when the reorder icon is clicked.
 */
@Composable
fun ExpandableHeader(
    title: String,
    expanded: Boolean,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    showReorder: Boolean = false,
    onHeaderClick: () -> Unit = {},
) {
    // The header holds no state: each tap sends the negation of the passed-in expanded value, so
    // the caller must store it and pass it back, or the chevron never changes.
    Row(
        modifier = modifier
            .clickable { onToggle(!expanded) }
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(vertical = 8.dp),
            color = localTextColorsPalette.current.secondary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
        )
        Row(
            modifier = Modifier
                .padding(start = 8.dp)
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (showReorder) {
                // This icon has its own clickable inside the row's clickable, so a tap on it runs
                // onHeaderClick and the header does not toggle. Clip comes before clickable so the
                // ripple is circular.
                Icon(
                    painter = painterResource(R.drawable.ic_reorder),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .clip(CircleShape)
                        .clickable(onClick = onHeaderClick),
                    tint = paletteColor14,
                )
            }
            if (expanded) {
                IconHistoryChevronUp(color = paletteColor14)
            } else {
                IconHistoryChevronDown(color = paletteColor14)
            }
        }
    }
}

/**
 * Emits the header and, only when expanded, the body as siblings without a wrapper, so the
 * caller's layout decides how they stack. The modifier applies only to the header.
 */
@Composable
fun ExpandableHeaderWithDefaults(
    title: String,
    expanded: Boolean,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    showReorder: Boolean = false,
    onHeaderClick: () -> Unit = {},
    body: @Composable ColumnScope.() -> Unit,
) {
    ExpandableHeader(
        title = title,
        expanded = expanded,
        onToggle = onToggle,
        modifier = modifier,
        showReorder = showReorder,
        onHeaderClick = onHeaderClick,
    )
    // When collapsed, the body leaves composition, so state it keeps with remember is lost and
    // rebuilt on the next expand.
    if (expanded) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            body()
        }
    }
}

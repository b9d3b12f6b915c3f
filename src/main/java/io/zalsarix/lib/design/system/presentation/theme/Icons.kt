/*
 * Wraps project drawables in material3 Icon so that each glyph has its own named composable. Every
 * function loads its drawable through the project's painterResource and passes a null
 * contentDescription, which marks the icon as decorative for accessibility services. The caller's
 * modifier and colour go to Icon positionally, as its modifier and tint. Only IconEmailAt,
 * IconChevronRight and IconCheck have a default colour; every other icon here requires the caller
 * to pass one.
 */
package io.zalsarix.lib.design.system.presentation.theme

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.casheron.R
import io.zalsarix.lib.design.system.presentation.painterResource

/**
 * There is no default colour, so every call site has to choose the tint.
 */
@Composable
fun IconApproved( modifier: Modifier = Modifier, color: Color) {
    Icon(
        painterResource(R.drawable.ic_approved_28),
        contentDescription = null,
        modifier,
        color
    )
}

/**
 * DefaultIconColor is the fallback tint both here and in IconChevronRight.
 */
@Composable
fun IconEmailAt(
    modifier: Modifier = Modifier,
    color: Color = DefaultIconColor
) {
    Icon(
        painterResource(R.drawable.ic_email_at_28),
        contentDescription = null,
        modifier,
        color
    )
}

@Composable
fun IconBack(
    modifier: Modifier = Modifier, color: Color
) {
    Icon(
        painterResource(R.drawable.ic_back_24),
        contentDescription = null,
        modifier,
        color
    )
}

@Composable
fun IconBackspace(
    modifier: Modifier = Modifier,
    color: Color
) {
    Icon(
        painterResource(R.drawable.ic_backspace),
        contentDescription = null,
        modifier,
        color
    )
}

/**
 * Unlike the other two defaulted icons, this one falls back to CheckIconColor rather than
 * DefaultIconColor.
 */
@Composable
fun IconCheck(
    modifier: Modifier = Modifier,
    color: Color = CheckIconColor
) {
    Icon(
        painterResource(R.drawable.ic_check_28),
        contentDescription = null,
        modifier,
        color
    )
}

@Composable
fun IconHistoryChevronDown(
    modifier: Modifier = Modifier,
    color: Color
) {
    Icon(
        painterResource(R.drawable.ic_history_chevron_down),
        contentDescription = null,
        modifier,
        color
    )
}

@Composable
fun IconHistoryChevronUp(
    modifier: Modifier = Modifier,
    color: Color
) {
    Icon(
        painterResource(R.drawable.ic_history_chevron_up),
        contentDescription = null,
        modifier,
        color
    )
}

@Composable
fun IconChevronRight(
    modifier: Modifier = Modifier,
    color: Color = DefaultIconColor
) {
    Icon(
        painterResource(R.drawable.ic_chevron_right_28),
        contentDescription = null,
        modifier,
        color
    )
}

@Composable
fun IconClose(
    modifier: Modifier = Modifier,
    color: Color
) {
    Icon(
        painterResource(R.drawable.ic_close_28),
        contentDescription = null,
        modifier,
        color
    )
}

@Composable
fun IconArrowRight(modifier: Modifier = Modifier, color: Color) {
    Icon(
        painterResource(R.drawable.ic_arrow_right_28),
        contentDescription = null,
        modifier,
        color
    )
}

@Composable
fun IconSearch(
    modifier: Modifier = Modifier,
    color: Color
) {
    Icon(
        painterResource(R.drawable.ic_search_28),
        contentDescription = null,
        modifier,
        color
    )
}

@Composable
fun IconRefresh(modifier: Modifier = Modifier, color: Color) {
    Icon(
        painterResource(R.drawable.ic_refresh_24),
        contentDescription = null,
        modifier,
        color
    )
}

/**
 * This icon is tinted like the rest. Passing Color.Unspecified would draw the drawable's own
 * colours, as IconCopy does.
 */
@Composable
fun IconValidationIndicator(modifier: Modifier = Modifier, color: Color) {
    Icon(
        painterResource(R.drawable.ic_validation_indicator_28),
        contentDescription = null,
        modifier,
        color
    )
}

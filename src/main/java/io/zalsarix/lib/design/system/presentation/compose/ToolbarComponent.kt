/*
 * Builds the design system's toolbar pieces: a three-slot toolbar, a Material3 top app bar with a
 * title, back and close icon buttons, and a no-connection banner. Both toolbars use a Column so
 * the banner, when shown, sits directly under the bar. toolbar reads connectivity from
 * localActivityState, while titledTopAppBar takes it from an optional State<Boolean> passed
 * through observeInternetState to noInternetText. The banner is drawn only when that boolean is
 * false.
 */
package io.zalsarix.lib.design.system.presentation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.casheron.R

import io.zalsarix.lib.design.system.presentation.theme.localActivityState
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor13
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18
import io.zalsarix.lib.design.system.presentation.theme.paletteColor2

/**
 * Delegates to an IconButton overload that takes a drawable resource, here the back icon, with
 * paletteColor18 as the default tint.
 */
@Composable
@JvmName("backButton")
fun backButton(onClick: () -> Unit, tint: Color = paletteColor18) = IconButton(
    R.drawable.ic_back_24,
    onClick,
    tint = tint
)

@Composable
fun toolbar(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit = {},
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    showNoInternet: Boolean = true
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // Height is capped at the expanded top bar height, and each slot is aligned inside this
        // Box on its own, so the title is centred on the full width no matter how wide the icon or
        // action slots are.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = TopAppBarDefaults.TopAppBarExpandedHeight)
        ) {
            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This 4dp padding adds to the Row's 4dp start padding, so the navigation icon
                // sits 8dp from the start edge.
                Box(
                    modifier = Modifier.padding(4.dp)
                ) {
                    navigationIcon()
                }
            }
            Box(
                modifier = Modifier.align(Alignment.Center)
            ) {
                title()
            }
            // Actions are pinned to the end edge with 4dp padding and laid out left to right in
            // the order the caller emits them.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                actions()
            }
        }
        // localActivityState is read only when the banner is enabled, and the banner appears when
        // that value is false.
        if (showNoInternet) {
            noInternetText(
                localActivityState.current
            )
        }

    }

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("titledTopAppBar")
fun titledTopAppBar(
    title: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
    collapsedState: State<Boolean>? = null,
    navigationIcon: @Composable () -> Unit = { backButton(onBackClick) },
    containerColor: Color = localTextColorsPalette.current.primary
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // The container is transparent and every other colour slot uses paletteColor2; the title
        // Text sets its own colour from containerColor, which takes precedence over the bar's
        // title content colour.
        TopAppBar(
            title = {
                Text(
                    text = title,
                    color = containerColor,
                )
            },
            navigationIcon = navigationIcon,
            actions = actions,
            colors = TopAppBarColors(
                Color.Transparent,
                paletteColor2,
                paletteColor2,
                paletteColor2,
                paletteColor2,
                paletteColor2
            )
        )
        // Without collapsedState no banner is added; inside apply, this is the passed State.
        collapsedState?.apply { observeInternetState(state = this) }

    }

}

/**
 * Shows the Material close icon with no content description, tinted by default with the palette's
 * navigationIcon colour.
 */
@Composable
fun closeButton(
    onClick: () -> Unit,
    tint: Color = localCustomColorsPalette.current.navigationIcon
) {
    IconButton(
        onClick = onClick, content = {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                tint = tint
            )
        }
    )
}

@Composable
fun observeInternetState(state: State<Boolean>) {
    // remember keeps the first State object across recompositions, so a different State passed
    // later is ignored; reading its value still recomposes this function when the value changes.
    val rememberedState = remember { state }
    noInternetText(
        rememberedState.value
    )
}

@Composable
fun noInternetText(connected: Boolean) {
    // When connected is true nothing is emitted, so the banner takes no space.
    if (!connected) {
        Text(
            text = stringResource(R.string.no_internet),
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            color = paletteColor13,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
    }
}

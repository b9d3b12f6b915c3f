/*
 * Draws the investments screen. The public entry composable forwards to a content composable,
 * which stacks three layers in one Box: a diagonal gradient header, a rounded sheet and a
 * transparent Scaffold. The Scaffold hands the button colours and its insets to
 * InvestmentsScreenBody. Several colours come from the localCustomColorsPalette CompositionLocal,
 * so these functions must run inside a composition that provides it.
 */
package io.zalsarix.feature.investments.impl.presentation.composable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.zalsarix.lib.design.system.presentation.compose.createButtonColorScheme
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor11
import io.zalsarix.lib.design.system.presentation.theme.paletteColor15
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18

@Composable
fun InvestmentsScreen() {
    InvestmentsScreenContent()
}

@Composable
fun IconLabel(text: String, @DrawableRes iconRes: Int) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Unspecified tint keeps the drawable's own colours instead of recolouring it. The null
        // description leaves the icon out of accessibility, so only the text is announced.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = text,
            color = paletteColor18,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
fun InvestmentsScreenContent() {
    val actionButton = createButtonColorScheme(
        containerColor = paletteColor11,
        textColor = paletteColor18,
        disabledContainerColor = localCustomColorsPalette.current.buttonDisabledBackground,
        disabledTextColor = localCustomColorsPalette.current.buttonDisabledContent
    )

    // Stops 0.0 and 0.4 share headerBackground, so the first 40% of the diagonal is a solid colour
    // before it blends into paletteColor15 at the end. An infinite end offset makes Compose use
    // the drawn area's size, so the gradient runs from the top-left corner to the bottom-right
    // corner.
    val gradient = Brush.linearGradient(
        colorStops = arrayOf(
            0.0f to localCustomColorsPalette.current.headerBackground,
            0.4f to localCustomColorsPalette.current.headerBackground,
            1.0f to paletteColor15
        ),
        start = Offset.Zero,
        end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
    )

    // Children draw in order, with later ones on top. The 30% header and the 75% sheet overlap: on
    // an 800 px tall screen the gradient covers 0 to 240 and the sheet covers 200 to 800, so the
    // gradient shows behind the sheet's rounded corners.
    Box(modifier = Modifier.fillMaxSize()) {

        // Capa de fondo con gradiente
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.30f)
                .background(brush = gradient)
                .align(Alignment.TopCenter)
        )

        // Capa superior redondeada
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.75f)
                .background(
                    color = localCustomColorsPalette.current.sheetBackground,
                    shape = RoundedCornerShape(
                        topStart = 30.dp,
                        topEnd = 30.dp
                    )
                )
                .align(Alignment.BottomCenter)
        )

        // Contenido
        Scaffold(
            containerColor = Color.Transparent,
            content = { innerPadding ->
                InvestmentsScreenBody(
                    buttonColor = actionButton,
                    paddingValues = innerPadding
                )
            },
        )
    }
}

/*
 * Draws rounded panels that hold a CircleIconBox: a plain one with the icon centred, and a
 * labelled one with the icon above a bold caption. Both build one modifier chain on the caller's
 * modifier, draw the fill with 20dp corners, then add padding, so the fill wraps the padded
 * content. Colours are read from theme CompositionLocals through .current, so both must run inside
 * a composition that provides those palettes.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor6

/**
 * The modifier has no default, so the caller must always pass one to set the panel's width or
 * placement.
 */
@Composable
fun BigIconField(
    @DrawableRes iconRes: Int,
    modifier: Modifier
) {
    // Background comes before padding, so the 40dp vertical padding lies inside the rounded fill.
    Box(
        modifier = modifier
            .background(
                color = paletteColor6,
                shape = RoundedCornerShape(20.dp)
            )
            .padding(vertical = 40.dp),
        contentAlignment = Alignment.Center

    ) {
        // Uses a 48dp icon instead of CircleIconBox's 40dp default, with a background from the
        // custom palette.
        CircleIconBox(
            iconRes = iconRes,
            size = 48.dp,
            background = localCustomColorsPalette.current.gray1
        )
    }
}

@Composable
fun BigIconFieldWithLabel(
    @DrawableRes iconRes: Int,
    label: String,
    modifier: Modifier
) {
    // The padding(32.dp, 16.dp) call uses the horizontal and vertical arguments, so the sides get
    // 32dp and the top and bottom get 16dp.
    Column(
        modifier = modifier
            .background(
                color = localCustomColorsPalette.current.mainColor3,
                shape = RoundedCornerShape(20.dp)
            )
            .padding(32.dp, 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircleIconBox(
            iconRes = iconRes,
            size = 48.dp,
            background = localCustomColorsPalette.current.mainColor5
        )

        // The 12dp top padding is the gap below the 48dp icon, because the Column adds no spacing
        // of its own.
        Text(
            text = label,
            color = localTextColorsPalette.current.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(top = 12.dp)
        )
    }
}

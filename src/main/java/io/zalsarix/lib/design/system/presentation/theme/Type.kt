/*
 * Holds the app's Material typography and a helper that turns a dp count into sp.
 */
package io.zalsarix.lib.design.system.presentation.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.casheron.R

/**
 * Dividing by the font scale makes the text ignore the user's font size setting. For example, 16
 * at font scale 1.3 gives about 12.31.sp, which renders at 16 dp.
 */
@Composable
@ReadOnlyComposable
fun fontSizeFor(size: Int) = with(LocalDensity.current) { size.dp.toSp() }

val typography = run {
    val roboto = FontFamily(
        Font(R.font.roboto_light, FontWeight.Light),
        Font(R.font.roboto_regular, FontWeight.Normal),
        Font(R.font.roboto_medium, FontWeight.Medium),
        Font(R.font.roboto_bold, FontWeight.Bold),
    )

    // Only bodyLarge gets the Roboto family, and every other style keeps the Material default.
    Typography(
        bodyLarge = TextStyle(fontFamily = roboto),
    )
}

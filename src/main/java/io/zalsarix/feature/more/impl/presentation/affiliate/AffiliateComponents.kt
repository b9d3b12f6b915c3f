/*
 * Small stateless composables for the affiliate screen: a full-width generate button, the tappable
 * referral link text and a fully styled button. Each only forwards its callback, so the caller
 * owns the state and decides what a tap does.
 */
package io.zalsarix.feature.more.impl.presentation.affiliate

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.casheron.R
import io.zalsarix.lib.design.system.presentation.compose.IconLabeledButton
import io.zalsarix.lib.design.system.presentation.theme.paletteColor8

/**
 * Asks for the personal referral data again; disabled while a load runs.
 */
@Composable
internal fun ButtonGeneratePersonalReferral(onClick: () -> Unit, showProgress: Boolean) {
    // fillMaxWidth comes before padding, so the button is inset 16dp on every side; on a
    // 360dp-wide parent it ends up 328dp wide.
    IconLabeledButton(
        text = stringResource(R.string.affiliate_generate_link),
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        enabled = !showProgress,
    )
}

/**
 * The referral link as a line of text; taps go to [onClick].
 */
@Composable
internal fun LinkClickerComponent(modifier: Modifier, label: String, onClick: () -> Unit) {
    // clickable is added after the caller's modifier, so any padding the caller passes lies
    // outside the tap area; 14sp scales with the user's font size.
    Text(text = label, modifier = modifier.clickable(onClick = onClick), color = paletteColor8, fontSize = 14.sp)
}

/**
 * A plain text button with the given look.
 */
@Composable
internal fun SimpleButton(
    modifier: Modifier,
    textStyle: TextStyle,
    elevation: ButtonElevation,
    border: BorderStroke,
    colors: ButtonColors,
    corner: Shape,
    text: String,
    onClick: () -> Unit,
) {
    Button(onClick = onClick, modifier = modifier, elevation = elevation, border = border, colors = colors, shape = corner) {
        // Text takes textStyle in place of the default style.
        Text(text = text, style = textStyle)
    }
}

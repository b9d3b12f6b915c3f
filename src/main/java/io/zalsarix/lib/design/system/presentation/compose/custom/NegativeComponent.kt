/*
 * Shows a full-screen error state made of an illustration, the error_remote_unknown message and a
 * refresh button that calls the given onClick. It holds no state, and the caller decides what a
 * retry does.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.casheron.R
import io.zalsarix.lib.design.system.presentation.compose.IconLabeledButton
import io.zalsarix.lib.design.system.presentation.compose.ghostButtonColors
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette

@Composable
fun ErrorState(
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The fraction of 1f takes the full incoming width and height, so the centred arrangement
    // places the group in the middle of whatever space the caller's modifier allows.
    Column(
        modifier = modifier.fillMaxSize(fraction = 1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Image ilustration to show error state
        Image(
            painter = painterResource(id = R.drawable.ill_dashboard_negative),
            contentDescription = "",
        )

        // The message is the same for every failure, because no error details are passed in. Below
        // it, the button's two chained paddings add 20dp above the button and 16dp on each side.
        Text(
            text = stringResource(R.string.error_remote_unknown),
            color = localTextColorsPalette.current.primary,
            modifier =
            Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 10.dp,
                ),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
        )
        // Button component
        IconLabeledButton(
            text = stringResource(R.string.common_refresh),
            onClick = onClick,
            colors = ghostButtonColors(),
            modifier =
            Modifier
                .padding(top = 20.dp)
                .padding(
                    horizontal = 16.dp,
                ),
        )
    }
}

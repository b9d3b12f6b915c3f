/*
 * Lays out one scrolling column: a full-width cropped image, then an inner padded column with a
 * description, four icon-and-label rows separated by spacers, a highlighted line and a centred
 * button. The caller supplies only the Scaffold padding and the button colours; all strings,
 * icons, sizes and other colours are fixed here.
 */
package io.zalsarix.feature.investments.impl.presentation.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.casheron.R
import io.zalsarix.lib.design.system.models.ButtonColorScheme
import io.zalsarix.lib.design.system.presentation.compose.IconLabeledButton

/**
 * The Scaffold body of the investments tab: the illustration, the feature list and the call to
 * action. The button's action does nothing yet (its recipe in the app returns Unit).
 */
@Composable
fun InvestmentsScreenBody(buttonColor: ButtonColorScheme, paddingValues: PaddingValues) {
    // Modifier order matters. paddingValues sits outside verticalScroll so the content stays clear
    // of the Scaffold's bars, while the 34 dp bottom padding sits inside the scrollable content
    // and only shows when scrolled to the end.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .verticalScroll(rememberScrollState())
            .padding(bottom = 34.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // A null contentDescription makes accessibility services skip the image. Crop with
        // fillMaxWidth scales it to cover the full width and clips whatever overflows.
        Image(
            painter = painterResource(id = R.drawable.ill_investments_top),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().padding(top = 64.dp),
            contentScale = ContentScale.Crop
        )
        // Inside a vertically scrolling parent the height constraint is unbounded, so fillMaxSize
        // in effect fills only the width. The chained paddings give 32 dp on each side, 20 dp on
        // top and 16 dp at the bottom.
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 32.dp).padding(top = 20.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = stringResource(R.string.investments_description),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )
            // Spacing rhythm: 20 dp after the description, 8 dp between the four feature rows and
            // 24 dp before the call-to-action text.
            Spacer(modifier = Modifier.height(20.dp))
            IconLabel(stringResource(R.string.investments_feature_exchanges), R.drawable.ic_trendline_up_square_24)
            Spacer(modifier = Modifier.height(8.dp))
            IconLabel(stringResource(R.string.investments_feature_commissions), R.drawable.ic_trendline_down_24)
            Spacer(modifier = Modifier.height(8.dp))
            IconLabel(stringResource(R.string.investments_feature_analytics), R.drawable.ic_presentation_bargraph_24)
            Spacer(modifier = Modifier.height(8.dp))
            IconLabel(stringResource(R.string.investments_feature_support), R.drawable.ic_chat_24)
            Spacer(modifier = Modifier.height(24.dp))
            // The text colour is a fixed opaque literal, not taken from buttonColor, so changing
            // the button scheme leaves this line as it is.
            Text(
                text = stringResource(R.string.investments_cta),
                color = Color(0xFF00B3A6),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 22.sp
            )
            Spacer(modifier = Modifier.height(20.dp))
            // This is the ColumnScope align, which centres the button even though the inner Column
            // keeps its default start alignment for the text rows above.
            IconLabeledButton(
                text = stringResource(R.string.investments_button),
                onClick = {},
                modifier = Modifier.align(Alignment.CenterHorizontally),
                colors = buttonColor,
                iconRes = R.drawable.ic_piechart_ring_24
            )
        }
    }
}

/*
 * Renders the currency picker body from a CurrencyDialogModel state: a scrollable row of fiat
 * chips above a centered "other currencies" link. Each composition takes one branch in order: an
 * error is handed to onError, loading shows hidden placeholders under a progress indicator, and
 * otherwise chips are built from fiatList. Taps report codes through the callbacks and never
 * change the State, so a new selection shows only after the caller updates it.
 */
package io.zalsarix.feature.currency.impl.presentation.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.casheron.R

import io.zalsarix.feature.currency.impl.models.CurrencyDialogModel
import io.zalsarix.lib.design.system.presentation.compose.progressContainer
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor11
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18
import io.zalsarix.lib.design.system.presentation.theme.paletteColor5

/**
 * Pill-shaped chip whose selected flag and click handling belong to the caller, so it keeps no
 * state of its own. The caller's modifier is applied before the background, so it sits outside the
 * rounded fill and padding.
 */
@Composable
fun FiatChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val backgroundColor = if (selected) paletteColor11 else localCustomColorsPalette.current.gray1
    val textColor = if (selected) localCustomColorsPalette.current.white else paletteColor18

    // clickable comes before padding, so the whole padded pill responds to taps, not just the
    // text.
    Box(
        modifier = modifier
            .background(color = backgroundColor, shape = RoundedCornerShape(20.dp))
            .clickable { onClick() }
            .padding(
                horizontal = 12.dp,
                vertical = 7.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

@ExperimentalMaterial3Api
@Composable
fun CurrencyDialogContent(
    state: State<CurrencyDialogModel>,
    onFiatSelected: (String) -> Unit,
    onOtherCurrenciesClick: (fiat: String) -> Unit,
    onError: (Throwable) -> Unit,
) {
    // The state instance from the first composition is kept
    val currentState = remember { state }

    Column(
        modifier = Modifier
            .padding(bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An error takes priority over loading, so nothing is drawn in the Column while throwable
        // is set, even if isLoading is also true.
        val localThrowable = currentState.value.throwable

        if (localThrowable != null) {
            // SideEffect runs after every composition that reaches this branch, so onError can be
            // called more than once while the throwable stays set. It reads the current value
            // instead of using localThrowable.
            SideEffect { currentState.value.throwable?.let(onError) }
        } else if (currentState.value.isLoading) {
            Box(modifier = Modifier.fillMaxSize(1f)) {
                Column(modifier = Modifier.fillMaxSize(1f)) {
                    // Invisible placeholders keep the layout size while loading
                    Row(
                        modifier = Modifier
                            .alpha(0f)
                            .padding(horizontal = 28.dp)
                            .padding(top = 18.dp, bottom = 20.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // An empty, unselected chip still has the chip's padding and text line
                        // height, so the hidden row stays about as tall as a real chip row.
                        FiatChip(
                            text = "",
                            selected = false,
                            onClick = {}
                        )
                    }

                    Text(
                        text = stringResource(R.string.conversion_other_currencies),
                        modifier = Modifier
                            .alpha(0f)
                            .fillMaxSize(1f)
                            .padding(vertical = 16.dp),
                        textAlign = TextAlign.Center,
                    )
                }

                // As the last child of the Box, the indicator is placed over the hidden
                // placeholders.
                progressContainer()
            }
        } else {
            // The row scrolls horizontally so chips wider than the dialog stay reachable.
            Row(
                modifier = Modifier
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 28.dp)
                    .padding(top = 18.dp, bottom = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Selection comes from each entry's isSelected, so the model decides how many
                // chips look selected.
                currentState.value.fiatList.forEach { fiat ->
                    FiatChip(
                        text = fiat.fiatCode,
                        selected = fiat.isSelected,
                        onClick = { onFiatSelected(fiat.fiatCode) }
                    )
                }
            }

            Text(
                modifier = Modifier
                    .fillMaxSize(fraction = 1f)
                    .clickable {
                        // The list is read at click time. With USD selected and EUR not, this
                        // passes "USD"; with nothing selected it passes an empty string.
                        onOtherCurrenciesClick(
                            currentState.value.fiatList.firstOrNull { it.isSelected }?.fiatCode.orEmpty()
                        )
                    }
                    .padding(vertical = 16.dp),
                text = stringResource(R.string.conversion_other_currencies),
                color = paletteColor5,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
        }
    }
}

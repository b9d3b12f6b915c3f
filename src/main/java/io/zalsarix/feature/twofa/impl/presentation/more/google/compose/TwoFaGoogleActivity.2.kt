/*
 * Draws the authenticator-app two-factor settings screen in Compose and picks one of two bodies
 * from a single model held in a MutableState. TwoFaGoogleScreen reads that model on each
 * recomposition and draws nothing below the top bar while it is loading. Otherwise it hands plain
 * values and callbacks to the setup content or the enabled content, and neither keeps state beyond
 * its own scroll position. Every user action leaves through the lambdas passed in, and the top
 * bar's collapse is driven by a separate Boolean state.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.google.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import io.zalsarix.lib.design.system.presentation.compose.titledTopAppBar
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.casheron.R

import io.zalsarix.lib.design.system.presentation.withTestId
import io.zalsarix.lib.design.system.presentation.compose.IconLabeledButton
import io.zalsarix.lib.design.system.presentation.compose.custom.HeaderRowLabel
import io.zalsarix.lib.design.system.presentation.theme.IconCopy
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18
import io.zalsarix.lib.design.system.presentation.theme.paletteColor30
import io.zalsarix.lib.design.system.presentation.theme.paletteColor5
import io.zalsarix.lib.design.system.presentation.theme.paletteColor6

/**
 * Picks the body from the model's isTwoFaEnabled, a nullable flag compared with != true, so both
 * null and false show the setup view and only true shows the enabled view. For example, with
 * isTwoFaEnabled = true and needConfirmation set, the effect calls onCheckedChange(false); with
 * null it calls onCheckedChange(true).
 */
@ExperimentalMaterial3Api
@Composable
fun TwoFaGoogleScreen(
    modelState: MutableState<TwoFaGoogleModel>,
    titleState: State<Boolean>,
    onBack: () -> Unit,
    onSubmit: () -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    onCopy: (String) -> Unit,
) = Scaffold(
    modifier = Modifier
        .background(color = localCustomColorsPalette.current.screenBackground, shape = RectangleShape),
    topBar = { TwoFaToolbarTopContent(titleState.value, stringResource(R.string.settings_google_two_factor_title), onBack) },
    content = {
        val model = modelState.value
        if (!model.isLoading) {
            // A change waiting for its code opens the confirmation once per model. Until loading ends,
            // only the top bar is drawn.
            if (model.needConfirmation) LaunchedEffect(model) { onCheckedChange(model.isTwoFaEnabled != true) }
            // The Scaffold's inner padding is passed through as values so each body starts below
            // the top bar. In the enabled branch, onDismiss becomes the handler for the disable
            // button.
            if (model.isTwoFaEnabled != true) TwoFaGoogleEnableContent(model.secretKey, model.restoreKey, model.isButtonEnabled, it, onSubmit, onCopy)
            else TwoFaGoogleDisabledContent(onDismiss, it)
        }
    }
)

/**
 * Shown once two-factor is on: a header, an explanatory line and one button whose click is
 * forwarded unchanged to onDisableClick. The column scrolls so the button stays reachable on short
 * screens.
 */
@ExperimentalMaterial3Api
@Composable
fun TwoFaGoogleDisabledContent(onDisableClick: () -> Unit, values: PaddingValues) = Column(
    modifier = Modifier
        .padding(values)
        .verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.Top
) {
    HeaderRowLabel(stringResource(R.string.tfa_enabled), Modifier.padding(top = 20.dp), horizontalPadding = 16.dp)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp)
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.tfa_enabled_google_description),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            color = paletteColor5
        )
    }
    // The test id gives UI tests a stable handle. Modifier order matters here: the top padding of
    // 20.dp is applied first, then the horizontal inset of 16.dp.
    IconLabeledButton(
        modifier = Modifier
            .withTestId("disableButton")
            .fillMaxWidth()
            .padding(top = 20.dp)
            .padding(horizontal = 16.dp),
        text = stringResource(R.string.two_fa_settings_confirmation_disable),
        onClick = onDisableClick
    )
}

/**
 * The setup view shows two copyable key cards, each with a description, followed by the enable
 * button. Clicking a card reports that card's exact string to onCopyClick, and the screen above
 * routes it to onCopy.
 */
@ExperimentalMaterial3Api
@Composable
fun TwoFaGoogleEnableContent(
    secretKey: String,
    restoreKey: String,
    buttonEnabled: Boolean,
    values: PaddingValues,
    onEnableClick: () -> Unit,
    onCopyClick: (String) -> Unit
) = Column(
    modifier = Modifier
        .padding(values)
        .verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.Top
) {
    HeaderRowLabel(stringResource(R.string.tfa_enable_google_code_title), Modifier.padding(top = 20.dp), horizontalPadding = 16.dp)
    // The outer padding sets the card's margin. The background and clip share one 20.dp rounded
    // shape, so the click ripple stays inside the card's corners. Because the inner 16.dp padding
    // comes after clickable, the whole card, padding included, responds to a tap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 20.dp)
            .background(color = paletteColor6, shape = RoundedCornerShape(20.dp))
            .clip(RoundedCornerShape(20.dp))
            .clickable { onCopyClick(secretKey) }
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the key text all the width left after the icon, so a long key wraps and
        // the copy icon stays at the right edge.
        Text(
            text = secretKey,
            modifier = Modifier.weight(1f),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            color = paletteColor18
        )
        IconCopy()
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.tfa_enable_google_code_description),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            color = paletteColor5
        )
    }
    HeaderRowLabel(stringResource(R.string.tfa_enable_google_recovery_code_title), Modifier.padding(top = 24.dp), horizontalPadding = 16.dp)
    // This card has the same structure as the secret-key card but uses a different background
    // colour and copies restoreKey.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 20.dp)
            .background(color = paletteColor30, shape = RoundedCornerShape(20.dp))
            .clip(RoundedCornerShape(20.dp))
            .clickable { onCopyClick(restoreKey) }
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = restoreKey,
            modifier = Modifier.weight(1f),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            color = paletteColor18
        )
        IconCopy()
    }
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .padding(top = 24.dp)
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.tfa_enable_google_recovery_code_description),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            color = paletteColor5
        )
    }
    // buttonEnabled is passed straight through as enabled, so the model alone decides whether
    // enabling can start. The extra 16.dp bottom padding leaves space after the button at the end
    // of the scroll.
    IconLabeledButton(
        modifier = Modifier
            .withTestId("enableButton")
            .fillMaxWidth()
            .padding(top = 20.dp, bottom = 16.dp)
            .padding(horizontal = 16.dp),
        text = stringResource(R.string.two_fa_settings_confirmation_enable),
        enabled = buttonEnabled,
        onClick = onEnableClick
    )
}

/** The authenticator screen's top bar; [collapsed] collapses its title while the activity loads. */
@Composable
private fun TwoFaToolbarTopContent(collapsed: Boolean, title: String, onBack: () -> Unit) =
    titledTopAppBar(title, onBack, collapsedState = rememberUpdatedState(collapsed))

/*
 * Draws the two bars around the AML verification form, a top bar and a bottom check button.
 * Neither function holds state: each reads what it shows from its arguments and reports taps only
 * through onEvent, so the caller decides what a back press or a check does.
 */
package io.zalsarix.feature.aml.impl.presentation.verification

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.casheron.R
import io.zalsarix.feature.aml.impl.models.SimpleAmlVerificationModel
import io.zalsarix.lib.design.system.presentation.compose.IconLabeledButton
import io.zalsarix.lib.design.system.presentation.compose.disabledButtonColors
import io.zalsarix.lib.design.system.presentation.compose.primaryButtonColors
import io.zalsarix.lib.design.system.presentation.compose.titledTopAppBar
import io.zalsarix.lib.design.system.presentation.withTestId

/** The verification screen's toolbar: its title and a back button that sends OnBackPressed. */
@Composable
internal fun topBarContent(isSnackVisible: State<Boolean>, onEvent: (SimpleAmlVerificationEvent) -> Unit) {
    // isSnackVisible is passed on as the State object itself, not its value, so reading it is left
    // to titledTopAppBar.
    titledTopAppBar(
        title = stringResource(R.string.aml_verification_title),
        onBackClick = { onEvent(SimpleAmlVerificationEvent.OnBackPressed) },
        collapsedState = isSnackVisible,
    )
}

/** The check button under the form: enabled by the model, it sends OnCheckAddressClick. */
@Composable
internal fun bottomBarContent(model: SimpleAmlVerificationModel, onEvent: (SimpleAmlVerificationEvent) -> Unit) {
    // Both flags must be true: isVerificationButtonEnabled true with isWidgetsEnabled false still
    // gives a disabled button. The same value picks the colors, so the button never looks enabled
    // while it is disabled.
    val enabled = model.isVerificationButtonEnabled && model.isWidgetsEnabled
    // The modifier order puts the test id first, then full width and the navigation bar and IME
    // insets, and only then the fixed padding, so the 20dp bottom gap stays above the keyboard or
    // the navigation bar.
    IconLabeledButton(
        text = stringResource(R.string.aml_verification_button),
        onClick = { onEvent(SimpleAmlVerificationEvent.OnCheckAddressClick) },
        modifier = Modifier.withTestId("amlCheckButton").fillMaxWidth().navigationBarsPadding().imePadding()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 20.dp),
        colors = if (enabled) primaryButtonColors() else disabledButtonColors(),
        enabled = enabled,
    )
}

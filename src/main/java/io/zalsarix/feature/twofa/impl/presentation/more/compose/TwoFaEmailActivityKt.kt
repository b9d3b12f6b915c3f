/*
 * Draws the two-factor e-mail screen as a top bar plus one of two bodies chosen from the model.
 * With two-factor already enabled, it shows the registered e-mail and a disable button. Otherwise
 * it shows an e-mail field and an accept button, each enabled by its own flag in the model. The
 * composables keep no state of their own beyond scroll position, and every user action goes out
 * through the callbacks the activity supplies.
 */
@file:JvmName("TwoFaEmailActivityKt")

package io.zalsarix.feature.twofa.impl.presentation.more.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.casheron.R
import io.zalsarix.lib.design.system.presentation.compose.ButtonComponent
import io.zalsarix.lib.design.system.presentation.compose.TextFieldComponent
import io.zalsarix.lib.design.system.presentation.compose.titledTopAppBar
import io.zalsarix.lib.design.system.presentation.compose.custom.HeaderRowLabel
import io.zalsarix.lib.design.system.presentation.withTestId
import io.zalsarix.lib.design.system.presentation.theme.CardBackgroundColor
import io.zalsarix.lib.design.system.presentation.theme.IconChevronRight
import io.zalsarix.lib.design.system.presentation.theme.PrimaryTextColor
import io.zalsarix.lib.design.system.presentation.theme.SecondaryTextColor

/**
 * Reads model.value during composition, so a change to the model re-composes and can switch
 * between the two bodies. A null isTwoFaEnabled counts as not enabled and shows the enable form.
 */
@Composable
@ExperimentalMaterial3Api
fun TwoFaEmailScreen(
    model: MutableState<TwoFaEmailModel>,
    titleState: State<Boolean>,
    onBack: () -> Unit,
    onSubmit: () -> Unit,
    onDismiss: () -> Unit,
    onEmailChange: (String) -> Unit,
    onConfirm: () -> Unit,
    onToggleTwoFa: (Boolean, String?) -> Unit
) {
    Scaffold(
        topBar = { TwoFaToolbarContent(onBack, titleState) },
        content = {
            if (model.value.isTwoFaEnabled == true) {
                // The lambda reads the e-mail from the model when the button is clicked, not when
                // it is composed, and passes false with it to onToggleTwoFa.
                DisableConfirmationContent(
                    text = model.value.email,
                    onConfirm = { onToggleTwoFa(false, model.value.email) },
                    padding = it
                )
            } else {
                EnableEmailContent(
                    text = model.value.email,
                    enabled = model.value.isButtonEnabled,
                    inputEnabled = model.value.isInputEnabled,
                    padding = it,
                    onClick = onSubmit,
                    onEmailChange = onEmailChange
                )
            }
        }
    )
}

/**
 * The e-mail input and the accept button are enabled separately, by inputEnabled and enabled, so
 * the field can be locked while the button stays active, or the reverse.
 */
@Composable
@ExperimentalMaterial3Api
fun EnableEmailContent(
    text: String,
    enabled: Boolean,
    inputEnabled: Boolean,
    padding: PaddingValues,
    onClick: () -> Unit,
    onEmailChange: (String) -> Unit
) {
    // The Scaffold's inner padding keeps the column clear of the top bar. The vertical scroll
    // keeps the button reachable when the form is taller than the screen.
    Column(
        modifier = Modifier
            .padding(padding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        HeaderRowLabel(
            title = stringResource(R.string.two_fa_choose_method),
            modifier = Modifier.padding(top = 20.dp),
            horizontalPadding = 16.dp
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = stringResource(R.string.tfa_enable_email_description),
                color = SecondaryTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)
            )
        }
        // Shows the text passed in, which is the model's e-mail, and forwards every edit to
        // onEmailChange.
        TextFieldComponent(
            text = text,
            onValueChange = { onEmailChange(it) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 20.dp),
            tag = "emailInput",
            enabled = inputEnabled,
            hint = stringResource(R.string.tfa_enable_email_field)
        )
        // fillMaxWidth comes before the padding, so the button spans the full width less 16 dp on
        // each side; on a 360 dp wide screen it is 328 dp wide.
        ButtonComponent(
            stringResource(R.string.common_accept),
            onClick = onClick,
            modifier = Modifier
                .withTestId("confirmButton")
                .fillMaxWidth(1f)
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp),
            enabled = enabled
        )
    }
}

@Composable
@ExperimentalMaterial3Api
fun DisableConfirmationContent(
    text: String,
    onConfirm: () -> Unit,
    padding: PaddingValues
) {
    Column(
        modifier = Modifier
            .padding(padding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        HeaderRowLabel(
            title = stringResource(R.string.tfa_enabled),
            modifier = Modifier.padding(top = 20.dp),
            horizontalPadding = 16.dp
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = stringResource(R.string.tfa_enabled_email_description),
                color = SecondaryTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)
            )
        }
        // Modifier order sets the card's shape: the outer 16 dp side padding and 24 dp top padding
        // inset the rounded background, and the last 16 dp padding lies inside it. As a result the
        // text sits 32 dp from each side edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 24.dp)
                .background(CardBackgroundColor, RoundedCornerShape(20.dp))
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The filled weight takes all the width the chevron leaves, which pushes the chevron
            // to the row's end; a long e-mail wraps inside that space.
            Text(
                text = text,
                color = PrimaryTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .weight(1f, true)
            )
            IconChevronRight()
        }
        // Unlike the accept button, this one gets no enabled argument, so its state depends only
        // on ButtonComponent's default.
        ButtonComponent(
            text = stringResource(R.string.two_fa_settings_confirmation_disable),
            onClick = onConfirm,
            modifier = Modifier
                .withTestId("disableButton")
                .fillMaxWidth(1f)
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp)
        )
    }
}

/** The e-mail screen's top bar; [titleState] collapses its title while the activity loads. */
@Composable
private fun TwoFaToolbarContent(onBack: () -> Unit, titleState: State<Boolean>) =
    titledTopAppBar(stringResource(R.string.two_fa_email), onBack, collapsedState = titleState)

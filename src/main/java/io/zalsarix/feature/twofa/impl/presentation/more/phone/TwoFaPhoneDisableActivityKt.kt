/*
 * Draws the screen that switches SMS confirmation off, from a MutableState of
 * TwoFaPhoneDisableModel that the caller owns. TwoFaPhoneDisableScreen puts a toolbar in a
 * Scaffold and lets ComposeContentRenderer choose one body per model: the number with a disable
 * button, a confirm panel while a code is pending, or a loading label. A progress container and an
 * error dialog are added next to that body. User actions leave through the callbacks, and the
 * renderer writes back to the state only to clear a dismissed error.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.phone

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.casheron.R
import io.zalsarix.lib.design.system.presentation.compose.IconLabeledButton
import io.zalsarix.lib.design.system.presentation.compose.custom.HeaderRowLabel
import io.zalsarix.lib.design.system.presentation.compose.titledTopAppBar
import io.zalsarix.lib.design.system.presentation.compose.progressContainer
import io.zalsarix.lib.common.presentation.compose.ThrowableErrorDialog
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.withTestId

/**
 * Body for the case where SMS confirmation is on and no code is pending. It shows a heading, a
 * short text, the number in a rounded card with a phone icon, and a button that calls
 * onDisablePhone directly, with no local state.
 */
@Composable
@ExperimentalMaterial3Api
fun DisablePhoneContent(phone: String, onDisablePhone: () -> Unit, paddingValues: PaddingValues) {
    // The Scaffold padding is applied before verticalScroll, so the scrolling area starts below
    // the top bar instead of scrolling under it.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .verticalScroll(
                state = rememberScrollState(),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        HeaderRowLabel(title = stringResource(id = R.string.tfa_enabled),

            modifier = Modifier.padding(
                top = 20.dp,
            ))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 8.dp,
                ),
        ) {

            Text(
                text = stringResource(id = R.string.two_fa_settings_confirmation_disabling_title_sms),
                color = localTextColorsPalette.current.primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                modifier = Modifier.padding(
                    horizontal = 16.0.dp,
                    vertical = 10.dp,
                )

            )
        }
        // cornerSize is used both as the card's corner radius and as its inner padding, so the
        // text keeps the same distance from the edge as the rounding.
        val cornerSize = 16.0.dp
        // Modifier order matters here. The 16 dp side padding and 24 dp top padding come before
        // background, so they stay outside the card, while the last padding comes after it and
        // lies inside.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp
                )
                .padding(
                    top = 24.dp
                )
                .background(
                    color = localCustomColorsPalette.current.backgroundGray1, shape = RoundedCornerShape(
                        size = cornerSize
                    )
                )
                .padding(cornerSize),
            verticalAlignment = Alignment.CenterVertically

        ) {
            // weight(1f) lets the number take all the width the icon leaves, which keeps the icon
            // at the right end. An empty phone leaves a blank card of the same size.
            Text(
                text = phone,
                color = localTextColorsPalette.current.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.weight(
                    1.0F,
                )
            )
            // The icon is decorative, so it has no content description. Its tint is a fixed white
            // and is not taken from the palette.
            Icon(
                painterResource(id = R.drawable.ic_phone_28),
                contentDescription = null,
                modifier = Modifier,
                tint = Color.White
            )
        }

        // The "disableButton" test id is applied first, ahead of the size and padding modifiers.
        IconLabeledButton(
            modifier = Modifier
                .withTestId("disableButton")
                .fillMaxWidth()
                .padding(
                    top = 20.dp
                )
                .padding(
                    horizontal = 16.0.dp
                ),
            text = stringResource(id = R.string.two_fa_settings_confirmation_disable),
            onClick = onDisablePhone
        )


    }
}

/**
 * The model comes in as a MutableState so the renderer can clear a dismissed error itself.
 * isJobInProgress only collapses the toolbar title, while the model's own isLoading drives the
 * progress container.
 */
@ExperimentalMaterial3Api
@Composable
fun TwoFaPhoneDisableScreen(
    state: MutableState<TwoFaPhoneDisableModel>,
    isJobInProgress: State<Boolean>,
    onBackClicked: () -> Unit,
    onDisablePhone: () -> Unit,
    onConfirmDisablePhone: () -> Unit,
    onCodeChanged: (String) -> Unit,
) {


    Scaffold(
        modifier = Modifier,
        topBar = {
            TwoFaToolbarContent(onBackClicked, isJobInProgress)
        },
        content = { paddingValues ->

            ComposeContentRenderer(state) {
                // The form needs a status of exactly true and no pending code. Otherwise
                // needConfirmation decides. For example, a status of true with needConfirmation
                // true shows the confirm panel, and so does a null status with needConfirmation
                // true.
                if (isTwoFaEnabled == true && !needConfirmation) {
                    DisablePhoneContent(
                        this.phone,
                        onDisablePhone,
                        paddingValues
                    )
                } else {
                    if (needConfirmation) {
                        TwoFaPinContent(
                            paddingValues,
                            onConfirmDisablePhone,
                            onCodeChanged
                        )
                    } else {
                        // The remaining cases show the loading label: a null status with or without
                        // a throwable. A false status closes the screen (TwoFaPhoneDisableActivity).
                        TwoFaPaddedContent(
                            modifier = Modifier,

                            paddingValues,
                        ) {
                            Text(
                                text = stringResource(id = R.string.label_loading),
                            )
                        }
                    }
                }
            }
        },
    )
}

/** The SMS screen's top bar; [titleState] collapses its title while a job runs. */
@Composable
private fun TwoFaToolbarContent(onBack: () -> Unit, titleState: State<Boolean>) =
    titledTopAppBar(stringResource(R.string.two_fa_sms), onBack, collapsedState = titleState)

/** Draws the screen for the current model, with the progress over it while loading and the last error as a dialog. */
@Composable
private fun ComposeContentRenderer(state: MutableState<TwoFaPhoneDisableModel>, content: @Composable TwoFaPhoneDisableModel.() -> Unit) {
    // content runs with the current model as its receiver, which is why the branches above read
    // isTwoFaEnabled, needConfirmation and phone without a prefix.
    state.value.content()
    // The progress container is added next to whichever body was chosen and does not replace it.
    if (state.value.isLoading) progressContainer()
    // Dismissing the dialog stores a copy of the model with throwable set to null and every other
    // field unchanged.
    ThrowableErrorDialog(state.value.throwable) { state.value = state.value.copy(throwable = null) }
}

/** Shown while the SMS code is asked for on the confirmation screen; [onConfirm] reads the settings again. */
@Composable
private fun TwoFaPinContent(paddingValues: PaddingValues, onConfirm: () -> Unit, onCodeChanged: (String) -> Unit) =
    Column(Modifier.padding(paddingValues)) {
        Text(stringResource(R.string.two_fa_settings_confirmation_disabling_title_sms), Modifier.padding(16.dp))
        // The button only calls onConfirm. With the activity's wiring this reloads the settings,
        // and a successful load sets needConfirmation to false, so the renderer leaves this panel.
        IconLabeledButton(stringResource(R.string.two_fa_confirm), onConfirm, Modifier.fillMaxWidth().padding(horizontal = 16.dp))
    }

/** The centred content of the screen while nothing else can be shown. */
@Composable
private fun TwoFaPaddedContent(modifier: Modifier, paddingValues: PaddingValues, content: @Composable () -> Unit) =
    Box(modifier.padding(paddingValues).fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { content() }

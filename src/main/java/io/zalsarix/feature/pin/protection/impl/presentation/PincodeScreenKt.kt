/*
 * Builds the PIN entry screen in Compose. PincodeScreen hosts a Scaffold: its top bar sends back
 * clicks to the activity's back dispatcher, and its body comes from PinSetupScreenContent, which
 * receives the model state, a forgot-PIN dialog flag, a coroutine scope and the snackbar host
 * state. Digit keys are circular buttons that pass their label string to a callback.
 * RippleThemeProvider wraps the keypad content in a custom ripple configuration. PincodeIndicator
 * shows a message, four progress dots and an optional forgot link, and ForgotPinDialog asks for
 * confirmation before the forgot flow continues.
 */
@file:JvmName("PincodeScreenKt")

package io.zalsarix.feature.pin.protection.impl.presentation

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties

import com.casheron.R

import io.zalsarix.feature.pin.protection.impl.models.PinSetupEvent
import io.zalsarix.feature.pin.protection.impl.models.PinSetupModel
import io.zalsarix.lib.design.system.dialog.ModalDialog
import io.zalsarix.lib.design.system.dialog.models.DialogButton
import io.zalsarix.lib.design.system.presentation.compose.LabeledButton
import io.zalsarix.lib.design.system.presentation.compose.textButtonColors
import io.zalsarix.lib.design.system.presentation.theme.rippleAlpha

@ExperimentalMaterial3Api
@Composable
internal fun PinDigitButton(digit: String, onDigitClick: (String) -> Unit) {
    // The background is drawn before clip, and clip comes before clickable, so the press ripple is
    // confined to the 82 dp circle. The outer 10 dp padding keeps neighbouring keys apart and sits
    // outside the clickable area.
    Box(
        modifier = Modifier
            .padding(10.dp)
            .size(82.dp)
            .background(colorResource(R.color.zalsarix_t_3).copy(alpha = 0.15f), CircleShape)
            .clip(CircleShape)
            .clickable { onDigitClick(digit) },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = digit,
            color = Color.White,
            fontSize = 36.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

@Composable
internal fun ForgotPinDialog(onConfirm: () -> Unit, onCancel: () -> Unit) {
    val primaryButton = DialogButton(
        text = stringResource(R.string.common_accept),
        onClick = onConfirm,
    )
    val secondaryButton = DialogButton(
        text = stringResource(R.string.dialog_cancel_button),
        onClick = onCancel,
    )
    // Back press cannot close this dialog because dismissOnBackPress is false. Any other dismissal
    // the dialog reports goes to onCancel, the same as pressing the cancel button.
    ModalDialog(
        title = stringResource(R.string.permission_dialog_title),
        subtitle = stringResource(R.string.unlock_pin_code_forgot_text),
        labelRes = R.drawable.ill_promo_28,
        positiveButton = primaryButton,
        negativeButton = secondaryButton,
        onDismiss = onCancel,
        properties = DialogProperties(dismissOnBackPress = false),
    )
}

@ExperimentalMaterial3Api
@Composable
internal fun RippleThemeProvider(
    onDigitClick: (String) -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Content composed inside this block reads this ripple colour and alpha from the composition
    // local instead of the theme default. Nothing outside the keypad is affected.
    CompositionLocalProvider(
        LocalRippleConfiguration provides RippleConfiguration(
            color = colorResource(R.color.zalsarix_ripple_dark),
            rippleAlpha = rippleAlpha,
        ),
    ) {
        PincodeKeypadContent(
            modifier = modifier,
            onDigitClick = onDigitClick,
            onDeleteClick = onDeleteClick,
        )
    }
}

@ExperimentalMaterial3Api
@Composable
internal fun PincodeScreen(
    state: State<PinSetupModel>,
    onEvent: (PinSetupEvent) -> Unit,
) {
    // remember with no key keeps the State object from the first composition, so a different State
    // passed in later is not picked up. Changes to the value of the held State still recompose the
    // readers.
    val model = remember { state }
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // Starts as false, so the forgot-PIN dialog is hidden at first. The content receives the
    // MutableState itself, so it can change it.
    val showForgotDialog = remember { mutableStateOf(false) }
    // This is null when no back dispatcher owner is provided, and then the top bar back click does
    // nothing.
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // PinSetupScreenContent is called with the screen's dependencies, and the value it returns is
    // then invoked with the Scaffold's paddingValues.
    Scaffold(
        topBar = {
            PincodeTopBar(
                model = model.value,
                onBackClick = { onBackPressedDispatcher?.onBackPressed() },
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
    ) { paddingValues ->
        PinSetupScreenContent(
            onEvent = onEvent,
            stateHolder = model,
            dialogVisible = showForgotDialog,
            scope = scope,
            snackbarHostState = snackbarHostState,
        )(paddingValues)
    }
}

@ExperimentalMaterial3Api
@Composable
internal fun PincodeIndicator(
    message: String,
    filledCount: Int,
    onForgotClick: () -> Unit,
    showForgot: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = message,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 32.dp, vertical = 16.dp),
        )
        Row(
            modifier = Modifier.padding(
                top = 12.dp,
            ),
        ) {
            // Dots are filled by index. With filledCount 2, indices 0 and 1 get the solid coloured
            // circle and indices 2 and 3 stay outlined in white. A count of 4 or more fills all
            // four dots, and 0 or less fills none.
            val dotsCount = 4
            repeat(dotsCount) { index ->
                Box(
                    modifier = Modifier.size(40.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    val isFilled = index < filledCount
                    Box(
                        modifier = Modifier
                            .size(16.dp)
                            .then(
                                if (isFilled) {
                                    Modifier.background(
                                        color = colorResource(R.color.zalsarix_t_3),
                                        shape = CircleShape,
                                    )
                                } else {
                                    Modifier.border(
                                        width = 2.dp,
                                        color = Color.White,
                                        shape = CircleShape,
                                    )
                                },
                            ),
                    )
                }
            }
        }
        // The forgot link is composed only when showForgot is true. It uses the text-style button
        // colours recoloured to white, with no icon painter.
        if (showForgot) {
            LabeledButton(
                onClick = onForgotClick,
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(R.string.unlock_pin_code_forgot),
                colors = textButtonColors().copy(textColor = Color.White), painter = null,
            )
        }
    }
}

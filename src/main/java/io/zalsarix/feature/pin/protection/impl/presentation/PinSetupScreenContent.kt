/*
 * Builds the content lambda for a PIN setup screen. It draws the PIN indicator above the keypad
 * and turns key taps into PinSetupEvent values. It also reacts to PinSetupModel fields by showing
 * an error dialog or a one-shot snackbar, or by sending logout and finish events. The caller owns
 * dialogVisible: the forgot link sets it and the forgot dialog clears it.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package io.zalsarix.feature.pin.protection.impl.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import io.zalsarix.feature.pin.protection.impl.models.PinSetupEvent
import io.zalsarix.feature.pin.protection.impl.models.PinSetupModel
import io.zalsarix.lib.common.presentation.compose.ThrowableErrorDialog
import io.zalsarix.lib.design.system.presentation.theme.LocalBackgroundBrush
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns a composable that takes the caller's PaddingValues instead of drawing directly. The
 * padding is applied after the background, so the brush fills the whole screen, including the
 * padded area.
 */
@Composable
fun PinSetupScreenContent(
    onEvent : (PinSetupEvent) -> Unit,
    stateHolder: State<PinSetupModel>,
    dialogVisible : MutableState<Boolean>,
    scope : CoroutineScope,
    snackbarHostState : SnackbarHostState
)  = @Composable { investment: PaddingValues ->

    val state = stateHolder.value
    Column(
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .background(brush = LocalBackgroundBrush.current)
            .padding(investment)
    ) {
        // The forgot link appears only when a current PIN exists. Tapping it sets dialogVisible,
        // which the check at the end of this lambda reads.
        PincodeIndicator(
            message = stringResource(state.titleResId),
            onForgotClick = { dialogVisible.value = true },
            showForgot = state.isCurrentPinExist,
            filledCount = state.pinLength
        )
        PincodeKeypadContent(
            { onEvent(PinSetupEvent.OnDigitClick(it)) },
            { onEvent(PinSetupEvent.OnBackspaceClick) },
        )
    }
    state.throwable?.let { it ->

        ThrowableErrorDialog(
            throwable = it,
            onClose = { onEvent(PinSetupEvent.DismissErrorDialog) }
        )
    }
    // The string is resolved here because stringResource must run in composition, not inside the
    // coroutine. The message is then cleared through an event, so later recompositions do not
    // launch the snackbar again.
    state.snackbarMessageResId?.let {
        val message = stringResource(it)
        scope.launch {
            snackbarHostState.showSnackbar(message)
        }

        onEvent(
            PinSetupEvent.OnSnackbarChange(snackbarMessageResId = null)
        )
    }

    // These events are sent from composition, so each recomposition sends them again for as long
    // as the flag stays true.
    if (state.isLogout)
        onEvent(PinSetupEvent.OnLogout)
    if (state.isFinish)
        onEvent(PinSetupEvent.SuccessFinish)

    if (dialogVisible.value) {
        // The first callback sends PinSetupEvent.Logout, not OnLogout. The second only hides the
        // dialog.
        ForgotPinDialog(
            { onEvent(PinSetupEvent.Logout) },
            { dialogVisible.value = false }
        )
    }
}

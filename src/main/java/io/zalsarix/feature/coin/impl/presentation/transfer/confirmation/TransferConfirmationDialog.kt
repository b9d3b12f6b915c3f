/*
 * Renders the transfer confirmation screen from a shared ConfirmTransferModel state and turns its
 * flags into one-shot UI actions. A pending 2FA type is cleared from the state and passed to the
 * TwoFA feature's protection intent, and the PIN that activity returns goes back through
 * onInputChanged. A set throwable shows an error dialog that clears it on dismiss. The lock flag
 * is reported to the caller on each recomposition, and isSuccess triggers onSuccess after
 * composition.
 */
package io.zalsarix.feature.coin.impl.presentation.transfer.confirmation

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import io.zalsarix.feature.coin.impl.models.ConfirmTransferModel
import io.zalsarix.feature.twofa.api.di.TwoFAFeatureApi
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.common.presentation.compose.ThrowableErrorDialog
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TransferConfirmationContent(
    state: MutableState<ConfirmTransferModel>,
    onLockedDismissChanged: (Boolean) -> Unit,
    onSuccess: () -> Unit,
    onInputChanged: (String) -> Unit,
) {
    val context = LocalContext.current
    // Reads go through the state captured on first composition
    val uiState = remember { state }
    // A missing result intent or extra is ignored, so a cancelled 2FA screen leaves the input
    // unchanged.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result.data?.getStringExtra("TWO_FA_PIN_FEATURE_RESULT")?.let(onInputChanged)
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(localCustomColorsPalette.current.zalsarixWhite, RectangleShape)
            .nestedScroll(rememberNestedScrollInteropConnection()),
        contentPadding = WindowInsets.systemBars.asPaddingValues()
    ) {
        transferAddressNotificationComponent(uiState, onInputChanged)
    }

    uiState.value.requiredTwoFaType?.let {
        val loginType = it.toInt()
        // Clearing the type makes the next recomposition skip this branch, so one request does not
        // relaunch the 2FA screen on later passes.
        state.value = state.value.copy(requiredTwoFaType = null)
        // The constant key keeps the effect from restarting while this branch stays in the
        // composition.
        LaunchedEffect(key1 = null) {
            val launcherIntent =
                (context.applicationContext as FeatureContainer).getFeature(TwoFAFeatureApi::class.java).provideLauncher()
                    .createProtectionIntent(
                        context, loginType
                    )
            launcher.launch(launcherIntent)
        }
    }

    uiState.value.throwable?.let {
        ThrowableErrorDialog(it) {
            state.value = state.value.copy(throwable = null)
        }
    }

    // Runs on every recomposition, so the caller always sees the latest flag: true after the
    // type-0 callback and false again after the type-0 action.
    onLockedDismissChanged.invoke(uiState.value.isLockedDismiss)

    if (uiState.value.isSuccess) {
        // SideEffect keeps the callback out of the composition pass itself, but it fires again on
        // each recomposition while isSuccess stays true.
        SideEffect {
            onSuccess.invoke()
        }
    }
}

/*
 * Renders the security settings list inside a scaffold and composes whichever dialogs the shared
 * flags currently call for. The caller creates every flag, the screen state, the launcher and the
 * callbacks and passes them in, so this class keeps no state of its own and only reads and writes
 * those holders. Rows either call out (the launcher, navigation, the two-factor action) or set a
 * flag. Each later composition then checks the flags below the list and shows the snackbar, the
 * active-sessions dialog, the delete-account dialog or the error dialog.
 */
package io.zalsarix.feature.more.impl.presentation.security

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import io.zalsarix.feature.more.impl.presentation.ChangePasswordFlowRoute
import io.zalsarix.feature.more.impl.presentation.active.sessions.ActiveSessionsDialogWithViewModel
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.zalsarix.lib.common.presentation.compose.ThrowableErrorDialog
import io.zalsarix.lib.design.system.presentation.withTestId
import io.zalsarix.lib.design.system.presentation.compose.custom.FlowFieldRow
import io.zalsarix.lib.design.system.presentation.compose.custom.HeaderRowLabel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.casheron.R

/**
 * Scaffold content of the security screen: the settings rows and the dialogs they open.
 */
internal class SecurityScreenContent constructor(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val onNavigate: (objectNavigation: Any) -> Unit,
    private val securityState: State<SecurityModel>,
    private val deleteAccountDialogShown: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val onEvent: (SecurityEvent) -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val showActiveSessions: MutableState<Boolean>,
    private val errorState: MutableState<Throwable?>
) {

    /**
     * Draws the list with the scaffold's padding and then, in a fixed order, handles the snackbar
     * and the three dialogs. Each part is driven by the State objects it reads, so a change to any
     * of them recomposes this function and runs those checks again.
     */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Padding is applied before verticalScroll, so the scrolling area sits inside the
        // scaffold's bars instead of under them.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
        ) {
            HeaderRowLabel(
                title = stringResource(R.string.more_security_settings),
                modifier = Modifier.padding(top = 16.dp)
            )


            // The switch gets a lambda rather than a Boolean, so the pin state is read only where
            // SwitchIndicator calls it. Tapping the row goes through the activity-result launcher
            // and does not toggle the switch here.
            FlowFieldRow(
                iconRes = R.drawable.ic_pin_24,
                text = stringResource(id = R.string.more_security_pin),
                onClick = { launcher.setupAction(context) },
                modifier = Modifier
                    .withTestId("securityPinProtectionFlowFieldView")
                    .padding(
                        top = 8.dp
                    )
                    .fillMaxWidth(),
                content = {
                    SwitchIndicator(
                        isCheckedProvider = {
                            securityState.value.isPinProtectionEnabled
                        }
                    )
                },
                subtitle = stringResource(id = R.string.more_main_pin_disabled_dialog_text)
            )

            FlowFieldRow(
                iconRes = R.drawable.ic_password_24,
                text = stringResource(id = R.string.more_security_change_password),
                onClick = { onNavigate(ChangePasswordFlowRoute) },
                modifier = Modifier
                    .withTestId("securityChangePasswordFlowFieldView")
                    .fillMaxWidth(),
                content = {},
                subtitle = stringResource(id = R.string.more_security_change_password_description)
            )

            // Opens the two-factor hub (ScreenActions kind 20, the 2FA feature's start).
            FlowFieldRow(
                iconRes = R.drawable.ic_2_fa_24,
                text = stringResource(id = R.string.more_security_2fa),
                onClick = {
                    app.debug.actions.ScreenActions(context, 20).invoke()
                },
                modifier = Modifier
                    .withTestId("securityTwoFaFlowFieldView")
                    .fillMaxWidth(),
                content = {},
                subtitle = stringResource(id = R.string.more_security_2fa_description)
            )

            // Only raises the flag; the dialog itself is composed further down when this function
            // runs again.
            FlowFieldRow(
                iconRes = R.drawable.ic_delete_account_24,
                text = stringResource(id = R.string.delete_account),
                onClick = { deleteAccountDialogShown.value = true },
                modifier = Modifier
                    .withTestId("securityDeleteAccountFlowFieldView")
                    .fillMaxWidth(),
                content = {},
                subtitle = stringResource(id = R.string.more_security_delete_account_description)
            )

        }


        // Runs only while the state holds a message resource. The text is resolved here because
        // stringResource is composable and cannot be called inside the launched coroutine.
        securityState.value.snackbarTextResId?.let {
            val snackbarMessage = stringResource(it)
            coroutineScope.launch {
                snackbarHostState.showSnackbar(message = snackbarMessage)
            }
            // Sent right after the launch, without waiting for the snackbar to finish. While
            // snackbarTextResId stays non-null, every composition that reaches this block launches
            // the snackbar again.
            onEvent(SecurityEvent.DismissSnackbar)
        }

        // The caller owns this flag; here it is written only by the dialog's back action, which
        // sets it to false.
        if (showActiveSessions.value) {
            ActiveSessionsDialogWithViewModel(onBack = { showActiveSessions.value = false })
        }

        // Takes the login from the current state. Errors go to errorState without touching this
        // flag, so the error dialog below can appear alongside this one.
        if (deleteAccountDialogShown.value) {
            DeleteAccountDialog(
                login = securityState.value.login,
                onDismiss = { deleteAccountDialogShown.value = false },
                onError = { errorState.value = it }
            )
        }

        // Shown for any non-null throwable, whether the delete dialog or the caller stored it.
        // Closing resets the holder to null, which removes the dialog on the next composition.
        errorState.value?.let {
            ThrowableErrorDialog(
                throwable = it,
                onClose = {
                    errorState.value = null
                }
            )
        }
    }
}

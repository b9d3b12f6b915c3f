/*
 * Renders the security settings screen. SecurityScreen obtains a SecurityViewModel and passes its
 * state to SecurityContent, which wraps the body in a Scaffold with a back arrow and a snackbar
 * host. Screen events and navigation events travel on separate callbacks: SecurityEvent values
 * reach obtainEvent, while other values go to the caller. The activity-result launcher created
 * here reports back as OnPinProtectionChanged, which makes the view model re-read the PIN flag.
 * DeleteAccountDialog confirms deletion by opening a mail composer with the login as the subject.
 */
package io.zalsarix.feature.more.impl.presentation.security

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.casheron.R
import io.zalsarix.lib.design.system.dialog.ModalDialog
import io.zalsarix.lib.design.system.dialog.models.DialogButton
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import kotlinx.coroutines.launch

@ExperimentalMaterial3Api
@Composable
fun SecurityScreen(
    onEvent: (Any) -> Unit
) {
    // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so it outlives
    // recomposition, and the factory supplies its constructor dependencies.
    val localViewModel: SecurityViewModel =
        viewModel(factory = SecurityViewModel.viewModelFactory)
    val securityState = localViewModel.securityState
    // Screen events go to the view model, while the caller's onEvent only receives navigation
    // events.
    SecurityContent(
        state = securityState,
        onEvent = localViewModel::obtainEvent,
        onNavigate = onEvent,
    )
}

@ExperimentalMaterial3Api
@Composable
fun SecurityContent(
    state: State<SecurityModel>,
    onEvent: (event: SecurityEvent) -> Unit,
    onNavigate: (event: Any) -> Unit,
) {
    // This scope is tied to this composition and handed to the body for launching snackbar work.
    // Its coroutines are cancelled when SecurityContent leaves composition.
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember {
        SnackbarHostState()
    }
    // These MutableState holders are passed down as they are, so the body can both read and set
    // the sessions flag, the delete-dialog flag and the current error.
    val showActiveSessions = remember { mutableStateOf(false) }
    val deleteAccountDialogShown = remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf<Throwable?>(null) }
    val selectedSession by remember { mutableStateOf<Any?>(null) }
    val rememberedState = remember { state }
    val context = LocalContext.current
    // This is null when no back-press dispatcher owner is present, and the back arrow then does
    // nothing.
    val onBackDispatcherOwner = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Any result re-reads the PIN flag from preferences; the snackbar appears only after a
    // completed setup (RESULT_OK) that left a PIN, not after a cancelled one.
    val launcherGoogleFlow = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {
            onEvent(SecurityEvent.OnPinProtectionChanged(it.resultCode == android.app.Activity.RESULT_OK))
        }
    )

    Scaffold(
        modifier = Modifier.background(
            localCustomColorsPalette.current.white,
            shape = RectangleShape
        ),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = { onBackDispatcherOwner?.onBackPressed() }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        },
        content = { padding ->
            SecurityScreenContent(
                launcher = launcherGoogleFlow,
                context = context,
                onEvent = onEvent,
                securityState = rememberedState,
                deleteAccountDialogShown = deleteAccountDialogShown,
                coroutineScope = scope,
                onNavigate = onNavigate,
                snackbarHostState = snackbarHostState,
                showActiveSessions = showActiveSessions,
                errorState = errorState,
            )(padding)
        }
    )
}

/**
 * The confirm button opens a mail app with the login as the subject. The cancel button and the
 * dialog's own dismissal both call onDismiss.
 */
@Composable
fun DeleteAccountDialog(
    login: String,
    onDismiss: () -> Unit,
    onError: (Throwable) -> Unit,
) {
    val context = LocalContext.current
    // The login is shown, and sent as the mail subject, as it is stored
    val formattedLogin = remember { login }
    ModalDialog(
        title = stringResource(R.string.delete_account_title),
        labelRes = R.drawable.ic_delete_account_24,
        subtitle = formattedLogin,
        message = stringResource(R.string.delete_account_confirm),
        positiveButton = DialogButton(
            text = stringResource(R.string.common_accept),
            onClick = remember(context) {
                {
                    try {
                        // ACTION_SENDTO with a bare mailto: URI limits the choice to mail apps and
                        // leaves the recipient empty.
                        context.startActivity(
                            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                                .putExtra(Intent.EXTRA_SUBJECT, formattedLogin)
                        )
                        // The dialog is dismissed only after the launch succeeds, so a failure
                        // keeps it open.
                        onDismiss()
                    } catch (e: ActivityNotFoundException) {
                        // startActivity throws this when no installed app handles mailto, and the
                        // caller decides how to show it.
                        onError(e)
                    }
                }
            }
        ),
        negativeButton = DialogButton(
            text = stringResource(R.string.dialog_cancel_button),
            onClick = onDismiss
        ),
        onDismiss = onDismiss
    )
}

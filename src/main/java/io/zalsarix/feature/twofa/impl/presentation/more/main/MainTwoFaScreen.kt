/*
 * Compose UI for the two-factor settings screen. The entry composable gets the view model through
 * its factory and attaches it to the lifecycle so that a load runs on every start. It then passes
 * the state and event handler to the content, which builds a scaffold with a titled back bar
 * around the methods body. A separate composable builds the already-activated modal.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.main

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.casheron.R
import io.zalsarix.lib.design.system.dialog.ModalDialog
import io.zalsarix.lib.design.system.presentation.compose.titledTopAppBar
import io.zalsarix.lib.design.system.dialog.models.DialogButton
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette

@Composable
internal fun CleanMainTwoFaScreen(){
    // The view model comes from the current view model store, so the same instance survives
    // recomposition.
    val viewModel = viewModel<MainTwoFaViewModel>(factory = MainTwoFaViewModel.factory)
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner, so a new owner moves the observer to the new lifecycle. An observer
    // added to an already started lifecycle still receives onStart, which triggers a load.
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        onDispose { lifecycleOwner.lifecycle.removeObserver(viewModel) }
    }
    val state = viewModel.state
    mainTwoFaContent(state, onAction = viewModel::obtainEvent)
}

@Composable
internal fun twoFaAlreadyActivatedDialog(
    onDismiss: () -> Unit
) {
    // The OK button and dismissing the dialog both call the same onDismiss.
    ModalDialog(
        title = stringResource(R.string.two_fa_dear_user),
        labelRes = R.drawable.ic_2_fa_24,
        subtitle = stringResource(R.string.two_fa_already_activated_message),
        positiveButton = DialogButton(
            stringResource(R.string.dialog_ok_button),
            onDismiss
        ),
        onDismiss = onDismiss
    )
} 

@Composable
fun mainTwoFaContent(
    state: State<MainTwoFaModel>,
    onAction: (MainTwoFaEvent) -> Unit
) {
    val appContext = LocalContext.current
    val onBackDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    // This is null when no back-dispatcher owner is provided, and then the back click in the top
    // bar does nothing.
    val dispatcher = onBackDispatcherOwner?.onBackPressedDispatcher
    // Keeps the first State holder across recompositions, and reads through it still see later
    // values written by the view model.
    val rememberedState = remember { state }
    // A local flag that starts false, is kept across recompositions, and is handed to the body as
    // mutable state.
    val showQrDialog = remember { mutableStateOf(false) }
    
    Scaffold(
        modifier = Modifier.background(localCustomColorsPalette.current.screenBackground, RectangleShape),
        topBar = {
            titledTopAppBar(
                stringResource(R.string.two_fa_title), onBackClick = {
                    dispatcher?.onBackPressed()
                }
            )
        },
        content = { innerPadding -> MainTwoFaMethods(rememberedState, appContext, showQrDialog, onAction, innerPadding)
        }
    )
}

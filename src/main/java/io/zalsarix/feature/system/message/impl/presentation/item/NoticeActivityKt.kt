/*
 * Builds the notice detail screen. It obtains NoticeViewModel and ties it to the screen lifecycle
 * so the view model can mark the notice read. It then renders the view model's state in a scaffold
 * that has a back arrow. The view model's MutableState is passed straight to the body renderer, so
 * an error written into it recomposes the body with the error card.
 */
@file:JvmName("NoticeActivityKt")

package io.zalsarix.feature.system.message.impl.presentation.item

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable.WithdrawRequisitesContentLambda
import io.zalsarix.feature.system.message.impl.models.NoticeModel

/**
 * Must run where a ViewModelStoreOwner and a lifecycle owner are in composition, as inside
 * NoticeActivity's setContent.
 */
@Composable
internal fun CleanNoticeActivityScreen() {

    // The factory builds the view model with a SavedStateHandle, so the activity's SYSTEM_MESSAGE
    // extra reaches it.
    val viewModel = viewModel<NoticeViewModel>(
        factory = NoticeViewModel.factory
    )

    // The view model observes the screen lifecycle to mark the notice as read
    val lifecycleOwner = LocalLifecycleOwner.current
    // Adding the observer replays lifecycle events up to the current state, so the view model's
    // onCreate runs even though the owner is already created. A new owner moves the observer to
    // itself.
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(viewModel)
        }
    }
    NoticeScaffold(
        state = viewModel.state
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun NoticeScaffold(
    state: MutableState<NoticeModel>,
) {
    val context = LocalContext.current
    // This is null when no dispatcher owner is provided, and then the back arrow does nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Remembers the same state object, so reads inside the body still track the view model's
    // value.
    val rememberModalState = remember { state }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = { backDispatcher?.onBackPressed() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        content = { paddingValues: PaddingValues ->
            // The notice body: date, category, subject, the message with its links and e-mail
            // addresses, and the error card of a failed read or link.
            WithdrawRequisitesContentLambda(rememberModalState, context, rememberModalState, 3).invoke(paddingValues, currentComposer, 0)
        },
    )

}

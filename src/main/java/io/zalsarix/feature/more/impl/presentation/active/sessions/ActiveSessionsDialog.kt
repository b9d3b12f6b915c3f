/*
 * Shows the active-sessions bottom sheet from an ActiveSessionsModel state and turns taps into
 * ActiveSessionsEvent values. It sends LoadSessions once on entry, then draws each sessions entry
 * by its kind: a group header, a session row or the terminate-other button. Click handlers wrap
 * onEvent, and SessionRow adds the session id before the event is sent.
 * ActiveSessionsDialogWithViewModel supplies the state and the callback from
 * ActiveSessionsViewModel.
 */
package io.zalsarix.feature.more.impl.presentation.active.sessions

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.casheron.R
import io.zalsarix.lib.design.system.dialog.ZalsarixBottomSheet
import io.zalsarix.lib.design.system.presentation.compose.ButtonComponent
import io.zalsarix.lib.design.system.presentation.compose.IconButton
import io.zalsarix.lib.design.system.presentation.compose.custom.CircleIconBox
import io.zalsarix.lib.design.system.presentation.compose.custom.HeaderRowLabel
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor7
import io.zalsarix.lib.design.system.presentation.theme.paletteColor4

/**
 * Sessions list shown inside [ZalsarixBottomSheet].
 * When first composed we dispatch [ActiveSessionsEvent.LoadSessions] so the ViewModel can load.
 */
@ExperimentalMaterial3Api
@Composable
fun ActiveSessionsDialog(
    state: State<ActiveSessionsModel>,
    onEvent: (ActiveSessionsEvent) -> Unit,
    onDismiss: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
) {
    // Keeps the first State object passed in for this composition, so a different State passed on
    // a later recomposition is ignored, while changes to the kept object's value still recompose.
    val rememberedState = remember { state }

    // Keyed on Unit, so LoadSessions is sent once when the dialog enters composition and not again
    // on recomposition.
    LaunchedEffect(Unit) {
        onEvent(ActiveSessionsEvent.LoadSessions)
    }

    ZalsarixBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
    ) {
        // Reading the value inside the sheet content makes value changes recompose this content.
        val sessions = rememberedState.value.sessions

        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // A null sessions list shows as an empty one. Items have no key, so they are tracked
            // by position.
            items(
                items = sessions.orEmpty(),
            ) { item ->
                when (item) {
                    is ActiveSessionsListModel.Group -> {
                        // Group entries carry a string resource id, which is resolved here to the
                        // header text.
                        HeaderRowLabel(
                            title = stringResource(item.nameResId)
                        )
                    }

                    is ActiveSessionsListModel.Session -> {
                        // Remembered per onEvent, so rows get the same handler until the callback
                        // changes.
                        val onTerminate = remember(onEvent) {
                            TerminateSessionClickHandler(onEvent)
                        }
                        SessionRow(
                            sessionId = item.sessionId,
                            iconRes = item.deviceIconResId,
                            isSelf = item.isSelf,
                            lastActivity = item.lastActivityDate,
                            deviceName = item.deviceName,
                            isTerminateEnabled = item.isTerminateEnabled,
                            onTerminate = onTerminate,
                        )
                    }

                    // Matched by equality rather than by type.
                    ActiveSessionsListModel.TerminateOtherButton -> {
                        val onTerminateOther = remember(onEvent) {
                            TerminateOtherSessionsHandler(onEvent)
                        }

                        // The two paddings stack: 16 dp on each side, then 20 dp above.
                        ButtonComponent(
                            text = stringResource(R.string.more_sessions_terminate_other),
                            onClick = onTerminateOther,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .padding(top = 20.dp),
                        )
                    }
                }
            }
        }
    }
}


/**
 * Gets ActiveSessionsViewModel through its factory and passes its uiState and obtainEvent to the
 * dialog, with onBack as the dismiss action.
 */
@ExperimentalMaterial3Api
@Composable
fun ActiveSessionsDialogWithViewModel(
    onBack: () -> Unit,
) {
    // Returns the instance already held by the current ViewModelStoreOwner when one exists, so the
    // ViewModel outlives recomposition.
    val vm: ActiveSessionsViewModel = viewModel(factory = ActiveSessionsViewModel.viewModelFactory)
    ActiveSessionsDialog(
        state = vm.uiState,
        onEvent = vm::obtainEvent,
        onDismiss = onBack,
    )
}

@Composable
fun SessionRow(
    sessionId: String,
    @DrawableRes iconRes: Int,
    isSelf: Boolean,
    lastActivity: String,
    deviceName: String,
    isTerminateEnabled: Boolean,
    onTerminate: (String) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircleIconBox(iconRes = iconRes)

        // weight(1f) gives the text column all the width left after the icon and the optional
        // button.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp)
        ) {
            // The current device shows the online label instead of its last activity.
            Text(
                modifier = Modifier,
                text = if (isSelf) stringResource(R.string.more_sessions_online) else lastActivity,
                color = paletteColor4,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = deviceName,
                color = localTextColorsPalette.current.textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // When terminating is disabled, no button is drawn and the text column widens.
        if (isTerminateEnabled) {
            // Remembered on sessionId and onTerminate, so the click binds this row's id and is
            // rebuilt only when either one changes.
            IconButton(
                tint = paletteColor7,
                iconRes = R.drawable.ic_close_14,
                onClick = remember(sessionId, onTerminate) { { onTerminate(sessionId) } }
            )
        }
    }
}

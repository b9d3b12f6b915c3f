/*
 * Renders the More screen body as a composable function object that takes padding values, then
 * places the screen's dialogs and snackbar after that body. Everything it draws comes from two
 * read-only states, moreModel and bottomNavigationModel, plus two caller-owned MutableState flags
 * for the logout and active sessions dialogs. A click does one of four things: it sends a
 * MoreEvent through onEvent, passes a route object to onNavigate, acts on the context directly, or
 * sets one of the flags. Three of the four model-driven dialogs stay up while their field is
 * non-null and report closing through onEvent, while the update dialog gets no callback here.
 */
package io.zalsarix.feature.more.impl.presentation.main.composable

import android.content.Context
import app.debug.actions.ScreenActions
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.casheron.R
import io.zalsarix.feature.more.impl.presentation.active.sessions.ActiveSessionsDialogWithViewModel
import io.zalsarix.feature.more.impl.presentation.main.support.LogoutDialog
import io.zalsarix.feature.more.impl.presentation.main.support.MoreEvent
import io.zalsarix.feature.more.impl.presentation.main.support.MoreModel
import io.zalsarix.lib.bottom.navigation.models.BottomNavigationModel
import io.zalsarix.lib.bottom.navigation.presentation.update.dialog.showUpdateDialog
import io.zalsarix.lib.common.kyc.permission.presentation.showKycDialog
import io.zalsarix.lib.common.presentation.compose.ThrowableErrorDialog
import io.zalsarix.lib.common.presentation.compose.rememberFunctionWithRef
import io.zalsarix.lib.design.system.dialog.InformationDialog
import io.zalsarix.lib.design.system.presentation.withTestId as testId
import io.zalsarix.feature.more.impl.presentation.DocumentsRoute
import io.zalsarix.feature.more.impl.presentation.SecurityRoute
import io.zalsarix.feature.more.impl.presentation.SettingsRoute
import io.zalsarix.lib.design.system.presentation.compose.custom.ActiveSessionsLabel
import io.zalsarix.lib.design.system.presentation.compose.custom.StatusFieldComponent
import io.zalsarix.lib.design.system.presentation.theme.defaultMinHeight
import io.zalsarix.lib.design.system.presentation.theme.defaultSpacing
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor5
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The class holds references to the caller's State and MutableState objects rather than their
 * values, so writes to the flags here are seen by the caller, and reading .value inside invoke
 * makes this composition recompose when the model changes.
 */
internal class MoreScreenContentComposable(
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
    private val showLogoutDialog: MutableState<Boolean>,
    private val showSessionsDialog: MutableState<Boolean>,
    private val moreModel: State<MoreModel>,
    private val bottomNavigationModel: State<BottomNavigationModel>,
    private val onEvent: (MoreEvent) -> Unit,
    private val onNavigate: (Any) -> Unit,
    private val scope: CoroutineScope
) : @Composable (PaddingValues) -> Unit {
    /**
     * Builds the scrollable column first, then the overlays as siblings after it, so each overlay
     * is composed on top of the whole layout whenever its condition holds.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(
        paddingValues: PaddingValues
    ) {
        // The bottom padding comes after verticalScroll, so it pads the scrolled content instead
        // of the viewport; the extra defaultSpacing plus defaultMinHeight scrolls together with
        // the last item.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState(), flingBehavior = null)
                .padding(bottom = defaultSpacing + defaultMinHeight),
            verticalArrangement = Arrangement.Top
        ) {
            // Status section
            Row(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .horizontalScroll(rememberScrollState(), flingBehavior = null),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Each status card reads one sub-model from moreModel and maps its click to a
                // single MoreEvent, leaving what the click does to the event handler.
                StatusFieldComponent(
                    model = moreModel.value.kycStatusViewModel,
                    onClick = { onEvent.invoke(MoreEvent.OnKycStatusViewClicked) },
                    modifier = Modifier.testId("kycStatusView").padding(start = 16.dp)
                )

                StatusFieldComponent(
                    model = moreModel.value.twoFaStatusViewModel,
                    onClick = { onEvent.invoke(MoreEvent.OnTwoFaClicked) },
                    modifier = Modifier.testId("twoFaStatusView").padding(start = 12.dp)
                )

                StatusFieldComponent(
                    model = moreModel.value.pinStatusViewModel,
                    onClick = { onEvent.invoke(MoreEvent.OnPincodeClicked) },
                    modifier = Modifier.testId("pinStatusView").padding(start = 12.dp)
                )

                // The sessions card opens the active sessions sheet through showSessionsDialog.
                ActiveSessionsLabel(
                    onClick = { showSessionsDialog.value = true },
                    trailingIcon = { Icon(painterResource(R.drawable.ill_active_session_28), null, Modifier.size(16.dp), Color.Unspecified) },
                    modifier = Modifier.testId("sessionsStatusView").padding(start = 12.dp, end = 16.dp)
                )
            }

            // Main navigation menu section
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 20.dp)
                    .background(localCustomColorsPalette.current.primaryShellSurface, topRoundedShape)
                    .padding(horizontal = 16.dp)
                    .padding(top = 20.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Row 1: Settings & Security
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Both cards in this row take weight(1f), so they split the row width equally
                    // after the 4dp gap, and a long label cannot widen one card at the other's
                    // expense.
                    moreItem(
                        text = stringResource(R.string.more_common_settings),
                        modifier = Modifier
                            .weight(1f)
                            .testId("settingsMenuCard"),
                        onClick = rememberFunctionWithRef { onNavigate.invoke(SettingsRoute) },
                        icon = R.drawable.ic_more_settings
                    )

                    moreItem(
                        text = stringResource(R.string.more_action_security),
                        modifier = Modifier
                            .weight(1f)
                            .testId("securityMenuCard"),
                        onClick = rememberFunctionWithRef { onNavigate.invoke(SecurityRoute) },
                        icon = R.drawable.ic_more_security
                    )
                }

                // Row 2: Help & Promo
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Unlike Settings, Security and Documents, this card does not go through
                    // onNavigate; it calls openTelegram on the Context given to the constructor.
                    moreItem(
                        text = stringResource(R.string.more_action_help),
                        modifier = Modifier
                            .weight(1f)
                            .testId("helpMenuCard"),
                        onClick = rememberFunctionWithRef { context.openTelegram() },
                        icon = R.drawable.ic_more_help
                    )

                    // The promo card also skips onNavigate; each click builds a new ScreenActions
                    // from the context and the constant 15 and invokes it immediately.
                    moreItem(
                        text = stringResource(R.string.promo_enter),
                        modifier = Modifier
                            .weight(1f)
                            .testId("promoMenuCard"),
                        onClick = rememberFunctionWithRef { ScreenActions(context, 15).invoke() },
                        icon = R.drawable.ic_more_three_dots
                    )
                }

                // Documents
                moreItem(
                    text = stringResource(R.string.more_action_documents),
                    modifier = Modifier
                        .fillMaxWidth()
                        .testId("documentsMenuCard"),
                    onClick = rememberFunctionWithRef { onNavigate.invoke(DocumentsRoute) },
                    icon = R.drawable.ic_more_documents
                )

                // In the logout row below, clip comes before clickable so the press ripple follows
                // the 16dp rounded corners, and the vertical padding comes after clickable so the
                // padded area is part of the touch target. The row only sets showLogoutDialog; the
                // logout itself is sent from the dialog's confirm callback.
                Spacer(modifier = Modifier.weight(1f))

                // Logout button
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .clickable { showLogoutDialog.value = true }
                        .padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Color.Unspecified as the tint draws the vector in its own colors instead of
                    // recoloring it with the current content color.
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_more_log_out),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = Color.Unspecified
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(
                        text = stringResource(R.string.logout_title),
                        color = paletteColor5,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                }

                // Keeps 20dp between the logout row and the bottom edge of the rounded surface.
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
        // A button press passes its event into DismissActionDialog, while a plain dismiss passes
        // null, so the handler can tell the two apart; the dialog stays shown until
        // dialogSpecification becomes null in the model.
        moreModel.value.dialogSpecification?.let { dialogSpecification ->
            InformationDialog(
                specification = dialogSpecification,
                onClick = { event ->
                    onEvent.invoke(MoreEvent.DismissActionDialog(event))
                },
                onDismiss = {
                    onEvent.invoke(MoreEvent.DismissActionDialog(null))
                }
            )
        }
        // Closing the error dialog sends OnErrorChange(null); as long as throwable stays set,
        // every recomposition shows the dialog again.
        moreModel.value.throwable?.let { throwable ->
            ThrowableErrorDialog(throwable) { onEvent.invoke(MoreEvent.OnErrorChange(null)) }
        }
        // Dismissal sends DismissKycDialog with no argument, while a failure passes the error
        // value into the same event, so both paths end in one event type.
        moreModel.value.kycStatus?.let { kycStatus ->
            showKycDialog(kycStatus,
                onDismiss = { onEvent.invoke(MoreEvent.DismissKycDialog()) },
                onError = { onEvent.invoke(MoreEvent.DismissKycDialog(it)) }
            )
        }
        // Confirm clears the flag before sending Logout, so the dialog goes away on the next
        // recomposition whatever the logout handling does or how long it takes.
        if (showLogoutDialog.value) {
            LogoutDialog(
                onConfirm = {
                    showLogoutDialog.value = false
                    onEvent.invoke(MoreEvent.Logout)
                },
                onDismiss = { showLogoutDialog.value = false }
            )
        }
        // The sessions dialog is shown only through this flag, which the sessions card sets; its
        // back action is the only place here that clears it.
        if (showSessionsDialog.value) {
            ActiveSessionsDialogWithViewModel(
                onBack = { showSessionsDialog.value = false }
            )
        }
        // The text is resolved here, during composition, because stringResource is composable and
        // cannot be called inside the launched coroutine.
        moreModel.value.snackbarTextResId?.let { textResId ->
            val snackbarText = stringResource(textResId)
            // showSnackbar suspends until the snackbar is gone, so it runs in the caller's scope
            // and does not block composition.
            scope.launch {
                snackbarHostState.showSnackbar(snackbarText)
            }
            // DismissSnackbar is sent right after the launch so the model can clear
            // snackbarTextResId; while the id stays set, every recomposition reaches this block
            // and launches another snackbar.
            onEvent.invoke(MoreEvent.DismissSnackbar)
        }
        // The update dialog is driven by bottomNavigationModel instead of moreModel, and no
        // dismiss callback is passed to it here.
        bottomNavigationModel.value.updateDialog?.let { updateDialog ->
            showUpdateDialog(updateDialog)
        }
    }
}

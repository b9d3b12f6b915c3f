/*
 * Draws a vertically scrolling profile screen: an avatar and a username, each with a shimmer
 * placeholder while loading, a horizontally scrolling row of status cards, a list of tappable
 * section rows, and then any dialogs or snackbar the model asks for. Each composition reads one
 * MoreModel snapshot from the supplied State and draws from it. User actions leave through onEvent
 * or onNavigate, wrapped in remembered dispatcher objects. The caller owns the visibility of the
 * logout and sessions dialogs through the MutableState fields, and this renderer both reads and
 * writes them.
 */
package io.zalsarix.feature.more.impl.presentation.main.support

import app.compose.screens.EventDispatchFunction
import app.compose.screens.StateSetterAction
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.casheron.R
import com.valentinilk.shimmer.shimmer
import io.zalsarix.feature.more.impl.models.UserIconState
import io.zalsarix.feature.more.impl.models.UsernameState
import io.zalsarix.feature.more.impl.presentation.active.sessions.ActiveSessionsDialogWithViewModel
import io.zalsarix.feature.more.impl.presentation.main.composable.MoreEventDispatcher
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.composable.AccountInputCallbackAction
import io.zalsarix.lib.bottom.navigation.models.BottomNavigationModel
import io.zalsarix.lib.bottom.navigation.presentation.update.dialog.showUpdateDialog
import io.zalsarix.lib.common.kyc.permission.presentation.showKycDialog
import io.zalsarix.lib.common.presentation.compose.ThrowableErrorDialog
import io.zalsarix.lib.common.presentation.compose.rememberFunctionWithRef
import io.zalsarix.lib.design.system.dialog.InformationDialog
import io.zalsarix.lib.design.system.presentation.compose.custom.HeaderRowLabel
import io.zalsarix.lib.design.system.presentation.compose.custom.IconFieldRow
import io.zalsarix.lib.design.system.presentation.compose.custom.StatusFieldCard
import io.zalsarix.lib.design.system.presentation.compose.custom.StatusView
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.withTestId
import app.debug.actions.ScreenActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements the composable (PaddingValues) -> Unit function type, so an instance can be passed
 * wherever a content lambda that takes padding is expected. All state comes in through the
 * constructor, and the class itself keeps none between compositions.
 */
internal class MoreScreenContentRenderer(
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
    private val sessionsDialogVisible: MutableState<Boolean>,
    private val logoutDialogVisible: MutableState<Boolean>,
    private val moreModelState: State<MoreModel>,
    private val bottomNavigationState: State<BottomNavigationModel>,
    private val onEvent: (MoreEvent) -> Unit,
    private val onNavigate: (MoreEvent) -> Unit,
    private val scope: CoroutineScope,
) : @Composable (PaddingValues) -> Unit {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(padding: PaddingValues) {
        // Reading State.value here subscribes this composition to the model, so each new MoreModel
        // recomposes the whole body from this one snapshot.
        val moreModel = moreModelState.value
        Column(
            modifier = Modifier
                .padding(padding)
                .verticalScroll(rememberScrollState()),
        ) {
            // Uses the same 20dp top padding and 64dp size in both branches, so the layout keeps
            // its place when the placeholder circle is replaced by the real icon.
            when (val iconState = moreModel.profileIconState) {
                is UserIconState.Loading -> {
                    // The outer Box carries the shimmer and centres the placeholder, while the
                    // inner Box paints the grey circle that the shimmer animates over.
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .shimmer(),
                    ) {
                        Box(
                            modifier = Modifier
                                .padding(top = 20.dp)
                                .size(64.dp)
                                .background(
                                    color = localCustomColorsPalette.current.zalsarixInactiveIndicator,
                                    shape = CircleShape,
                                ),
                        )
                    }
                }

                is UserIconState.Value -> {
                    // Color.Unspecified tint leaves the drawable's own colours untouched instead
                    // of tinting it with the content colour.
                    Icon(
                        painter = painterResource(iconState.resId),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .size(64.dp)
                            .align(Alignment.CenterHorizontally),
                        tint = Color.Unspecified,
                    )
                }
            }

            when (val usernameState = moreModel.usernameState) {
                // The loading branch keeps the real text's font size, weight and padding, so the
                // placeholder takes up about the same height as the username.
                UsernameState.Loading -> {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .shimmer(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The empty Text only gives the shimmer bar its height. Background comes
                        // after padding, so from the 256dp width the painted bar is 256 - 16 - 16
                        // = 224dp wide.
                        Text(
                            text = "",
                            modifier = Modifier
                                .width(256.dp)
                                .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                                .background(
                                    color = localCustomColorsPalette.current.zalsarixInactiveIndicator,
                                    shape = RoundedCornerShape(2.dp),
                                ),
                            color = localTextColorsPalette.current.primary,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }

                is UsernameState.Value -> {
                    Text(
                        usernameState.loginText,
                        modifier = Modifier
                            .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                            .align(Alignment.CenterHorizontally),
                        color = localTextColorsPalette.current.primary,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }

            // Horizontal scroll lets the four cards run past the screen width. They are spaced
            // 16dp at the start, 12dp between cards and 16dp after the last one, so both edges
            // line up with the rest of the screen.
            Row(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .horizontalScroll(rememberScrollState()),
            ) {
                // Each dispatcher is remembered with onEvent as key, so the same callback object
                // survives recomposition and is only rebuilt when onEvent changes.
                StatusView(
                    moreModel.kycStatusViewModel,
                    remember(onEvent) { MoreEventDispatcher(onEvent, 9) },
                    Modifier
                        .withTestId("kycStatusView")
                        .padding(start = 16.dp),
                )
                StatusView(
                    moreModel.twoFaStatusViewModel,
                    remember(onEvent) { MoreEventDispatcher(onEvent, 13) },
                    Modifier
                        .withTestId("twoFaStatusView")
                        .padding(start = 12.dp),
                )
                StatusView(
                    moreModel.pinStatusViewModel,
                    remember(onEvent) { MoreEventDispatcher(onEvent, 14) },
                    Modifier
                        .withTestId("pinStatusView")
                        .padding(start = 12.dp),
                )
                // This card does not send a model event. Its action is built over
                // sessionsDialogVisible, the same state that decides below whether the sessions
                // dialog is shown. Its second callback does nothing.
                StatusFieldCard(
                    stringResource(R.string.more_main_sessions),
                    remember { StateSetterAction(sessionsDialogVisible, 18) as () -> Unit },
                    { },
                    Modifier
                        .withTestId("sessionsStatusView")
                        .padding(start = 12.dp, end = 16.dp),
                )
            }

            HeaderRowLabel(
                stringResource(R.string.more_main_sections),
                Modifier.padding(top = 20.dp),
            )

            // The section rows that use dispatchers are keyed on onNavigate rather than onEvent,
            // so they go through the navigation callback while the status cards above use onEvent.
            IconFieldRow(
                stringResource(R.string.more_action_security),
                Modifier
                    .withTestId("securityFlowFieldView")
                    .fillMaxWidth(),
                rememberFunctionWithRef(remember(onNavigate) { MoreEventDispatcher(onNavigate, 15) }),
                R.drawable.ill_security_28,
            )

            // This action is built from the Android Context and keyed on it, not on either
            // callback, so it is rebuilt only when the context changes.
            IconFieldRow(
                stringResource(R.string.promo_enter),
                Modifier
                    .withTestId("promoFlowFieldView")
                    .fillMaxWidth(),
                rememberFunctionWithRef(remember(context) { ScreenActions(context, 17) as () -> Unit }),
                R.drawable.ill_promo_28,
            )

            IconFieldRow(
                stringResource(R.string.more_common_settings),
                Modifier
                    .withTestId("settingsFlowFieldView")
                    .fillMaxWidth(),
                rememberFunctionWithRef(remember(onNavigate) { MoreEventDispatcher(onNavigate, 16) }),
                R.drawable.ill_settings_28,
            )

            IconFieldRow(
                stringResource(R.string.more_action_help),
                Modifier
                    .withTestId("helpFlowFieldView")
                    .fillMaxWidth(),
                rememberFunctionWithRef(remember(context) { ScreenActions(context, 18) as () -> Unit }),
                R.drawable.ill_advice_28,
            )

            // Like the sessions card, this row acts on a caller-owned MutableState, here
            // logoutDialogVisible, which the logout block below reads.
            IconFieldRow(
                stringResource(R.string.logout_title),
                Modifier
                    .withTestId("logoutFlowFieldView")
                    .fillMaxWidth(),
                rememberFunctionWithRef(remember { StateSetterAction(logoutDialogVisible, 19) as () -> Unit }),
                R.drawable.ill_logout_28,
            )
            // Adds 20dp at the bottom so the last row does not sit flush against the end of the
            // scroll area.
            Spacer(modifier = Modifier.height(20.dp))
        }

        // The dialogs below are drawn after the Column, outside its scroll, and each is shown only
        // while its model field is non-null. Both callbacks here are keyed on onEvent.
        moreModel.dialogSpecification?.let {
            InformationDialog(
                it,
                remember(onEvent) { EventDispatchFunction(onEvent as (Any?) -> Any?, 13) as (Int) -> Unit },
                remember(onEvent) { MoreEventDispatcher(onEvent, 10) },
            )
        }

        // The close callback is remembered per onEvent.
        moreModel.throwable?.let {
            ThrowableErrorDialog(
                throwable = it,
                onClose = remember(onEvent) { MoreEventDispatcher(onEvent, 11) },
            )
        }

        // Shown only while kycStatus is non-null. Dismiss and error each get their own remembered
        // callback.
        moreModel.kycStatus?.let {
            showKycDialog(
                status = it,
                onDismiss = remember(onEvent) { MoreEventDispatcher(onEvent, 12) },
                onError = remember(onEvent) { EventDispatchFunction(onEvent as (Any?) -> Any?, 12) as (Throwable) -> Unit },
            )
        }

        // Shown only while logoutDialogVisible is true. Its first callback is built from both
        // onEvent and logoutDialogVisible, and its second from the state alone.
        if (logoutDialogVisible.value) {
            LogoutDialog(
                remember(onEvent) { AccountInputCallbackAction(onEvent, logoutDialogVisible, 3) as () -> Unit },
                remember {
                    StateSetterAction(
                        logoutDialogVisible,
                        16
                    ) as () -> Unit
                }
            )
        }

        // Closing the dialog sets the shared flag to false, and the next recomposition leaves the
        // dialog out because this if reads the same state.
        if (sessionsDialogVisible.value) {
            ActiveSessionsDialogWithViewModel {
                sessionsDialogVisible.value = false
            }
        }

        // Runs on every composition while snackbarTextResId is non-null. The string is resolved
        // here because stringResource only works in composition, not inside the coroutine.
        moreModel.snackbarTextResId?.let { textResId ->
            val snackBarText = stringResource(textResId)
            // The snackbar is shown in a coroutine on the given scope, so showSnackbar can suspend
            // until it closes without blocking composition.
            scope.launch {
                snackbarHostState.showSnackbar(snackBarText)
            }
            // DismissSnackbar is sent straight after the launch, without waiting for the snackbar
            // to finish.
            onEvent(MoreEvent.DismissSnackbar)
        }

        // The update dialog is driven by the bottom-navigation model rather than MoreModel, and
        // reading that State also subscribes this composition to it.
        bottomNavigationState.value.updateDialog?.let {
            showUpdateDialog(dialog = it)
        }
    }
}

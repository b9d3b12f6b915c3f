/*
 * A Compose debug screen whose caller supplies shared state holders, callbacks, a coroutine scope,
 * a context and a clipboard. Its invoke renders a scrollable column with a host picker, a coupon
 * button and three collapsible sections for switches, pushes and deeplinks. The actions and
 * sections get errorState, and any throwable written there shows as an alert until it is
 * dismissed. When showDialogState is true, a save dialog is shown, and its result is routed
 * through onResult. On entering composition, the screen starts loading pendingState once.
 */
package io.zalsarix.feature.debug.impl.presentation

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.unit.dp
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.composable.AccountInputCallbackAction
import io.zalsarix.lib.common.presentation.compose.ComposeAlertView
import io.zalsarix.lib.design.system.presentation.compose.PrimaryComponentButton
import io.zalsarix.lib.design.system.presentation.compose.custom.CollapsingLayout
import io.zalsarix.lib.design.system.presentation.compose.custom.HeaderRowComponent
import io.zalsarix.lib.environment.models.Host
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own: hostState and errorState are written back by this screen, so the
 * caller sees the changes through the same MutableState objects.
 */
public class DebugScreenContent(
    val errorState: MutableState<Throwable?>,
    val showDialogState: MutableState<Boolean>,
    val onResult: (Any?) -> Unit,
    val scope: CoroutineScope,
    val context: Context,
    val clipboard: Clipboard,
    val enabled: Boolean,
    val hostState: MutableState<Host>,
    val pendingState: MutableState<String?>,
) {
    @Composable
    public operator fun invoke(values: PaddingValues) {
        // Each flag holds the expanded state of one collapsible section, in order: switches,
        // pushes, deeplinks. remember keeps them across recompositions, but they reset when the
        // screen leaves composition.
        val hasEmptyPromoAmountState = remember { mutableStateOf(false) }
        val hasEmptyQrAmountState = remember { mutableStateOf(false) }
        val hasEmptyParamsState = remember { mutableStateOf(false) }

        // The padding is applied before verticalScroll, so the insets in values stay outside the
        // scrolling area instead of scrolling away with the content.
        Column(
            modifier = Modifier
                .padding(values)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            HeaderRowComponent(text = "Тестовый стенд", modifier = Modifier.padding(top = 16.dp))

            HostSelector(
                selectedHost = hostState.value,
                onHostSelected = { hostState.value = it },
                modifier = Modifier.padding(horizontal = 16.dp),
            )

            HeaderRowComponent(text = "Промо-купоны", modifier = Modifier.padding(top = 16.dp))

            // Only this button is gated by enabled; a new action object is created on every
            // recomposition.
            PrimaryComponentButton(
                text = "Сгенерить купон",
                onClick = ShareDeeplinksAction(scope, context, clipboard, errorState),
                enabled = enabled,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )

            CollapsingLayout(
                headerName = "Рубильники",
                state = hasEmptyPromoAmountState.value,
                onClick = { hasEmptyPromoAmountState.value = it },
                modifier = Modifier.padding(top = 16.dp)
            ) {
                SwitchesLayoutContent(errorState, pendingState, scope, clipboard, context)
            }

            CollapsingLayout(
                headerName = "Пуши",
                state = hasEmptyQrAmountState.value,
                onClick = { hasEmptyQrAmountState.value = it },
                modifier = Modifier.padding(top = 16.dp)
            ) {
                PushLayoutContent(context)
            }

            CollapsingLayout(
                headerName = "Диплинки",
                state = hasEmptyParamsState.value,
                onClick = { hasEmptyParamsState.value = it },
                modifier = Modifier.padding(top = 16.dp)
            ) {
                DebugScreenComposable(context, scope, clipboard, errorState)
            }
        }

        // The alert stays visible as long as errorState is non-null; dismissing it sets the state
        // to null, which removes the alert on the next recomposition.
        errorState.value?.let {
            ComposeAlertView(it, onDismiss = { errorState.value = null })
        }

        if (showDialogState.value) {
            // The dialog callback receives showDialogState together with onResult, so the same
            // state that opened the dialog is available to the action.
            SaveDialog(onResult = AccountInputCallbackAction(showDialogState, onResult))
        }

        // The Unit key makes this run once per entry into composition, not on recomposition;
        // loading goes through the class's scope rather than the effect's own coroutine.
        LaunchedEffect(Unit) {
            loadPendingState(scope, context, pendingState)
        }
    }
}

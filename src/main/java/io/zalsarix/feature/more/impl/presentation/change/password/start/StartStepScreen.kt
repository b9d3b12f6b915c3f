/*
 * Renders the first step of the password-change flow, showing the account phone, a button that
 * starts the change, and a warning note. StartStepScreen connects a StartStepViewModel to the
 * stateless StartStepContent. It passes the collected state down and forwards each UI event to
 * obtainEvent. One-off effects from the view model's eventFlow go up to the caller through
 * onEffect. The system back gesture and the toolbar arrow both end in the same BackHandler, which
 * notifies the view model before calling onBack.
 */
package io.zalsarix.feature.more.impl.presentation.change.password.start

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.casheron.R
import io.zalsarix.feature.more.impl.models.ChangePasswordFlow.StartModel
import io.zalsarix.lib.common.presentation.compose.ErrorDescriptionDialog as ErrorDialog
import io.zalsarix.lib.design.system.presentation.compose.ColoredButton
import io.zalsarix.lib.design.system.presentation.compose.disabledButtonColors
import io.zalsarix.lib.design.system.presentation.compose.toolbar
import io.zalsarix.lib.design.system.presentation.compose.custom.WarningMessage
import io.zalsarix.lib.design.system.presentation.theme.BigIcon
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18
import io.zalsarix.lib.design.system.presentation.theme.paletteColor5

/**
 * onBack leaves the step and onEffect receives each effect the view model emits; the screen keeps
 * no state of its own beyond what the view model holds.
 */
@Composable
fun StartStepScreen(onBack: () -> Unit, onEffect: (Any) -> Unit) {

    // The factory builds the view model, which is scoped to the current ViewModelStoreOwner, so
    // recompositions and configuration changes reuse the same instance.
    val viewModel = viewModel<StartStepViewModel>(
        factory = StartStepViewModel.factory
    )

    // Collection runs only while the lifecycle is at least STARTED, and the null initial value
    // means nothing is delivered on first composition.
    val effect by viewModel.eventFlow.collectAsStateWithLifecycle(null)

    // Keyed on the latest effect, so the block restarts only when the value differs from the
    // previous one; an effect equal to the last one is not delivered again.
    LaunchedEffect(key1 = effect) {
        effect?.let { onEffect(it) }
    }

    // Null when no owner is provided, for example in a preview, and the toolbar arrow then does
    // nothing.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // While this composable is in composition it intercepts system back, sending OnBackPressed
    // before onBack so the view model sees the exit first.
    BackHandler {
        viewModel.obtainEvent(StartStepEvent.OnBackPressed)
        onBack()
    }

    val state = viewModel.state.collectAsStateWithLifecycle()

    // Toolbar back goes through the dispatcher rather than calling onBack directly, so it reaches
    // the BackHandler above and the view model also gets OnBackPressed.
    StartStepContent(
        state = state,
        onBack = { dispatcher?.onBackPressed() },
        onEvent = viewModel::obtainEvent
    )

}

/**
 * Stateless UI for the step, which can be driven by any State<StartModel> and event lambda without
 * a view model.
 */
@Composable
fun StartStepContent(
    state: State<StartModel>,
    onBack: () -> Unit,
    onEvent: (StartStepEvent) -> Unit
) {

    // Keeps the first state instance across recompositions
    val rememberedState = remember { state }

    // A non-null errorDescription shows the dialog. Dismissing it sends OnErrorChange with a null
    // throwable, and the dialog stays shown until the model's errorDescription becomes null.
    rememberedState.value.errorDescription?.let {
        ErrorDialog(it, "StartStepScreen") {
            onEvent.invoke(StartStepEvent.OnErrorChange())
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(localCustomColorsPalette.current.screenBackground)
            .safeDrawingPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is empty text, so the bar shows only the back arrow.
        toolbar(
            modifier = Modifier.fillMaxWidth(),
            title = { Text(text = "", style = MaterialTheme.typography.titleMedium) },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            },
        )

        // Takes all the height left under the toolbar and scrolls, so the button and warning stay
        // reachable on short screens.
        Column(
            modifier = Modifier
                .weight(1F)
                .background(MaterialTheme.colorScheme.surface)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally

        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                BigIcon(
                    modifier = Modifier.padding(end = 16.dp)
                )
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Shows the phone string exactly as the model holds it, with no formatting
                    // applied here.
                    Text(
                        text = rememberedState.value.phone,
                        color = paletteColor18,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        modifier = Modifier.padding(top = 4.dp),
                        text = stringResource(R.string.personal_header_your_account),
                        color = paletteColor5,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
            // Each tap sends OnContinueClick, and the loading indicator follows inProgress from
            // the model.
            ColoredButton(
                onClick = { onEvent.invoke(StartStepEvent.OnContinueClick) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 20.dp, end = 16.dp),
                colors = disabledButtonColors(),
                loading = rememberedState.value.inProgress,
                content = {
                    Text("Change password")
                }
            )
            WarningMessage(
                message = stringResource(id = R.string.new_password_notification),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 20.dp, bottom = 16.dp)
            )

        }

    }

}

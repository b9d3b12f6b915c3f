/*
 * Builds a Compose debug screen that shows the auth token, a host selector, action rows and an
 * editable list of feature toggles, and composes nothing in release builds. The first DebugScreen
 * reads the current host and token itself and passes them, with an event callback, to the second,
 * which keeps all screen state in remembered mutable states. On first composition, loadToggles
 * fetches the toggles on the IO dispatcher and stores them as Loading, Empty, Success or Error.
 * Taps on a toggle rewrite the Success list in memory, and the edit button writes that list back
 * through the toggle interactor and opens SaveDialog. createCoupon and loadToggles follow one
 * pattern: resolve an interactor, take the IO dispatcher from the application's FeatureContainer,
 * and run the call on it.
 */
@file:JvmName("DebugScreenKt")

package io.zalsarix.feature.debug.impl.presentation

import android.content.Context
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.debug.actions.ScreenActions
import com.casheron.R
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi
import io.zalsarix.feature.debug.impl.models.FeatureTogglesState
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.feature.toggle.api.di.ToggleApi
import io.zalsarix.feature.toggle.api.models.FeatureToggle
import io.zalsarix.feature.token.api.di.TokenApi
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.lib.android.ServiceLocator
import io.zalsarix.lib.common.presentation.view.utils.showCopiedToast
import io.zalsarix.lib.common.view.ClipboardUtils.copyToClipboardCompose
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.design.system.dialog.ModalDialog
import io.zalsarix.lib.design.system.dialog.models.DialogButton
import io.zalsarix.lib.design.system.presentation.compose.IconButton
import io.zalsarix.lib.design.system.presentation.compose.SwitchComponent
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor2
import io.zalsarix.lib.design.system.presentation.theme.paletteColor3
import io.zalsarix.lib.design.system.presentation.theme.paletteColor8
import io.zalsarix.lib.environment.BuildConfigUtils
import io.zalsarix.lib.environment.HostConfigUtils
import io.zalsarix.lib.environment.models.Host
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The release check returns before rememberUpdatedState runs, so a release build creates no state
 * here and can never call onBack.
 */
@Composable
fun DebugScreen(onBack: () -> Unit) {
    // The debug screen is never shown in release builds
    if (BuildConfigUtils.isRelease()) return

    // Only Finish reaches onBack. A toggle is switched on the screen itself (a tap on its row), so
    // the Toggle of a long press asks nothing of the host.
    // rememberUpdatedState refreshes the stored lambda on each recomposition, so it always calls
    // the latest onBack.
    val onEvent = rememberUpdatedState<(DebugEvent) -> Unit> { event ->
        if (event is DebugEvent.Finish) onBack()
    }

    // Neither value is remembered, so each recomposition of this function reads the host and the
    // getAuthToken2 token again.
    val host = HostConfigUtils.currentHost
    val token = ServiceLocator.application.getFeature(TokenApi::class.java).getTokenStorage().getAuthToken2()

    DebugScreen(host, token, onEvent.value)
}

/**
 * The only event this function sends through onEvent is DebugEvent.Toggle, from a long press on a
 * toggle row. The back icon goes to the activity's back dispatcher instead.
 */
@Composable
fun DebugScreen(
    host: Host,
    token: String,
    onEvent: (DebugEvent) -> Unit
) {
    val context = LocalContext.current
    val clipboard: Clipboard = LocalClipboard.current
    // This is null when no dispatcher owner is provided, and the back icon then does nothing.
    val backPress = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val scope = rememberCoroutineScope()
    // Holds the last createCoupon failure. It stays null until a call fails, and a later success
    // does not clear it.
    val errorCoupleInteractions = remember { mutableStateOf<Throwable?>(null) }

    // Keyed on token, so the flag is recomputed only when the token changes. An empty token hides
    // the Token row.
    val enabled = remember(token) { token.isNotEmpty() }

    val showDialog = remember { mutableStateOf(false) }

    // Not keyed on host, so the first host passed in stays selected even if a later recomposition
    // passes a different host.
    val pendingEnvCurrent = remember { mutableStateOf(host) }

    // Stays Loading until the LaunchedEffect load finishes. Toggle rows render only once it
    // becomes Success.
    val featureToggleState =
        remember { mutableStateOf<FeatureTogglesState>(FeatureTogglesState.Loading) }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ToolbarComposable(
                navigationAction = {
                    IconButton(
                        iconRes = R.drawable.ic_arrow_back,
                        onClick = {
                            try {
                                // Any exception thrown by the back dispatcher is swallowed, so a
                                // failing back press leaves the screen open without a crash.
                                backPress?.onBackPressed()
                            } catch (_: Exception) {
                            }
                        }
                    )
                },
                navigationText = "Return",
                rightButton = {
                    IconButton(
                        iconRes = R.drawable.ic_edit_28,
                        onClick = {
                            val toggles = featureToggleState.value
                            if (toggles is FeatureTogglesState.Success) {
                                // Writes the in-memory list, including every tap made so far, on
                                // the screen's scope. The dialog opens right away without waiting
                                // for the write. In Loading, Empty or Error nothing is written,
                                // but the dialog still opens.
                                scope.launch {
                                    FeatureUtils.getFeature(context, ToggleApi::class.java)
                                        .toggleInteractor()
                                        .writeToggles(toggles.featureToggleList)
                                }
                            }
                            showDialog.value = true
                        }
                    )
                },
            )
        },
        content = { paddingValues ->
            LaunchedEffect(Unit) {
                // The effect is keyed on Unit, so it runs once per composition of this content.
                // The work runs in the screen's scope rather than the effect's own scope. For
                // example, an empty list gives Empty, three toggles give Success with three rows,
                // and a failed Result gives Error carrying its throwable.
                scope.launch {
                    loadToggles(context)
                        .onSuccess { toggles ->
                            featureToggleState.value = if (toggles.isEmpty()) {
                                FeatureTogglesState.Empty
                            } else {
                                FeatureTogglesState.Success(
                                    featureToggleList = toggles
                                )
                            }
                        }
                        .onFailure { error ->
                            featureToggleState.value = FeatureTogglesState.Error(
                                error
                            )
                        }
                }
            }

            Box(modifier = Modifier.padding(paddingValues)) {
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
                ) {
                    // When the token is empty, the screen starts with the host selector instead.
                    if (enabled) {
                        InfoItem("Token", token)
                    }
                    // A selection only updates pendingEnvCurrent. Nothing here passes the chosen
                    // host on to HostConfigUtils.
                    HostSelector(
                        modifier = Modifier,
                        current = pendingEnvCurrent.value,
                        onSelect = { env ->
                            pendingEnvCurrent.value = env
                        }
                    )

                    ActionRow(
                        title = "Create coupon",
                        onClick = {
                            scope.launch {
                                // The coupon string from a successful Result is copied to the
                                // clipboard and shown in a toast. A failure is only stored in
                                // errorCoupleInteractions.
                                createCoupon(context)
                                    .onSuccess { coupon ->
                                        scope.copyToClipboardCompose(
                                            clipboard = clipboard,
                                            text = coupon
                                        )
                                        context.showCopiedToast(
                                            coupon
                                        )
                                    }
                                    .onFailure { error ->
                                        errorCoupleInteractions.value = error
                                    }
                            }

                        }
                    )

                    // The test pushes (the first commit's push rows, ScreenActions kinds 5-13): each
                    // button hands its sample payload to the push feature as if it had arrived.
                    listOf(
                        "Успешная AML проверка",
                        "Успешный обмен монет между своими кошельками",
                        "Успешная отправка монетки",
                        "Прелогин пуш (ожидается что нет сессии)",
                        "Экран помощи",
                        "Пуш на промо",
                        "Тех сообщение",
                        "Dev2Dev. Тест диплинка внутри пуша",
                        "Dev2Dev. Тест ссылки внутри пуша",
                    ).forEachIndexed { index, text ->
                        ActionRow(title = text, onClick = remember(context) { ScreenActions(context, 5 + index) } as () -> Unit)
                        // A divider follows each of the nine rows, including the last.
                        HorizontalDivider(thickness = 1.dp, color = localCustomColorsPalette.current.borderColor)
                    }

                    // A snapshot of the state is read during composition, so each new Success list
                    // rebuilds the rows below.
                    val toggles = featureToggleState.value
                    if (toggles is FeatureTogglesState.Success) {
                        toggles.featureToggleList.forEach { toggle ->
                            ToggleList(
                                featureToggleState = toggle,
                                onLongClick = {
                                    onEvent(DebugEvent.Toggle)
                                },
                                onClick = {
                                    // Switches this toggle in the list the edit button saves.
                                    val current = (featureToggleState.value as FeatureTogglesState.Success).featureToggleList
                                    featureToggleState.value = FeatureTogglesState.Success(current.map {
                                        // Only entries whose key equals the tapped key are
                                        // flipped, and list order is kept. For example, [a on, b
                                        // off] becomes [a on, b on] after a tap on b. If two
                                        // entries shared a key, both would flip.
                                        if (it.key == toggle.key) it.copy(isEnabled = !it.isEnabled) else it
                                    })
                                },
                                modifier = Modifier
                            )
                        }
                    }

                    // The dialog is declared inside the scrolling Column but is a modal, so it
                    // overlays the screen. Dismissing it resets the flag.
                    if (showDialog.value) {
                        SaveDialog(onDismiss = { showDialog.value = false })
                    }
                }
            }
        }
    )


}

@Composable
fun InfoItem(title: String, value: String, modifier: Modifier = Modifier) {
    val backgroundColor = paletteColor2.copy(alpha = 0.2f)
    val shape = RoundedCornerShape(8.dp)

    // Modifier order matters: the outer padding sits outside the tinted rounded background, 16dp
    // horizontally and 4dp vertically, and the second padding insets the text 4dp inside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .background(backgroundColor, shape)
            .padding(
                start = 4.dp,
                top = 4.dp,
                end = 4.dp,
                bottom = 4.dp
            )
    ) {

        Text(
            modifier = Modifier.Companion,
            text = title,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            color = localTextColorsPalette.current.primary
        )
        Text(
            modifier = Modifier.Companion.padding(top = 4.dp),
            text = value,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            color = localTextColorsPalette.current.secondary
        )
    }

}

@Composable
fun ToggleList(
    featureToggleState: FeatureToggle,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier
) {

    val item = featureToggleState
    // The key is turned into a string through the template, and the description appears on a
    // second line below it.
    val label = "${item.key}"


    // Long press emits DebugEvent.Toggle. Plain taps and switch changes go to onClick, which this
    // screen uses to switch the toggle.
    Column(
        modifier = modifier
            .combinedClickable(onLongClick = onLongClick, onClick = { onClick() })
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)

    ) {
        Row(
            modifier = Modifier.Companion.fillMaxWidth(),
            verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            Text(
                modifier = Modifier.Companion.weight(1f),
                text = label,
                color = localTextColorsPalette.current.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )
            // The switch's new checked value is ignored and the same onClick runs, so a tap on the
            // row or on the switch both flip the toggle. The shown state always comes from
            // item.isEnabled.
            SwitchComponent(
                checked = item.isEnabled, onCheckedChange = {
                    onClick()
                },
            )
        }

        Text(
            modifier = Modifier.Companion,
            text = item.description,
            color =  localTextColorsPalette.current.secondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

@Composable
fun EnvironmentOption(
    text: String, isSelected: Boolean, onClick: () -> Unit, modifier: Modifier, enabled: Boolean
) {
    // Only the selected option gets a filled background
    val backgroundModifier = if (isSelected) {
        // A selected option uses paletteColor8 when enabled, or the disabled selection background
        // when not. Unselected options keep the parent row's background.
        val backgroundColor = if (enabled) {
            paletteColor8
        } else {
            localCustomColorsPalette.current.disabledSelectionBackground
        }
        Modifier.background(backgroundColor, RoundedCornerShape(20.dp))
    } else {
        Modifier
    }

    // When enabled, the option is clickable only while not selected, so tapping the current host
    // again does nothing. When disabled, no click handler is attached at all.
    Box(
        modifier = modifier
            .then(backgroundModifier)
            .clip(RoundedCornerShape(20.dp))
            .then(
                if (enabled) Modifier.clickable(enabled = !isSelected, onClick = onClick) else Modifier
            )
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center) {
        // The text colour pairs with the background: paletteColor3 on an enabled selection, the
        // disabled selection colour on a disabled one, and the primary text colour when
        // unselected.
        val contentColor = if (isSelected) {
            if (enabled) {
                paletteColor3
            } else {
                localCustomColorsPalette.current.disabledSelectionText
            }
        } else {
            localTextColorsPalette.current.primary
        }

        Text(
            text = text,
            color = contentColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

@Composable
fun HostSelector(
    current: Host, onSelect: (Host) -> Unit, modifier: Modifier
) {
    // The rounded mainColor2 background and clip frame both options, each of which takes half the
    // width through weight 0.5.
    Row(
        modifier = modifier
            .background(localCustomColorsPalette.current.mainColor2, RoundedCornerShape(20.dp))
            .clip(RoundedCornerShape(20.dp)),
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        // Both options pass enabled = false, so neither gets a click handler and onSelect is not
        // reached from this row. The row only shows the current host, in the disabled selection
        // colours.
        EnvironmentOption(
            text = "Stage",
            isSelected = current == Host.STAGE,
            onClick = { onSelect(Host.STAGE) },
            modifier = Modifier.Companion.weight(0.5f),
            enabled = false
        )

        EnvironmentOption(
            text = "Prod",
            isSelected = current == Host.PROD,
            onClick = { onSelect(Host.PROD) },
            modifier = Modifier.Companion.weight(0.5f),
            enabled = false
        )
    }
}

@Composable
fun ActionRow(title: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(start = 16.dp, end = 8.dp)
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            Text(
                modifier = Modifier.Companion.weight(1f),
                text = title,
                color = localTextColorsPalette.current.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )

            // Only the icon button fires onClick. The row and its title are not clickable.
            IconButton(
                iconRes = R.drawable.ic_send_message_28,
                onClick = onClick,
                tint = paletteColor8,
            )
        }
    }
}

@Composable
fun SaveDialog(onDismiss: () -> Unit) {
    // Dismissing the dialog and pressing OK both call onDismiss, so either one closes it the same
    // way.
    ModalDialog(
        title = stringResource(R.string.debug_save_dialog_title),
        labelRes = R.drawable.ill_debug_28,
        subtitle = stringResource(R.string.debug_save_dialog_message),
        onDismiss = onDismiss,
        positiveButton = DialogButton(
            text = stringResource(R.string.dialog_ok_button),
            onClick = onDismiss
        )
    )
}

/**
 * Resolves brokerRepository from the remote service feature and runs loadCachedSession on the IO
 * dispatcher. Its Result is returned unchanged, and the success value is the coupon text the
 * caller copies.
 */
suspend fun createCoupon(context: Context): Result<String> {
    val interactions = FeatureUtils.getFeature(context, RemoteServiceFeatureApi::class.java).brokerRepository

    // Assumes the application context implements FeatureContainer. Any other application class
    // makes this cast throw ClassCastException.
    val dispatcher = (context.applicationContext as FeatureContainer)
        .getFeature(CoroutinesApi::class.java)
        .dispatchersProvider
        .ioScheduler
    // withContext runs the call on the IO dispatcher and resumes the caller on its own context
    // with the result, so the state writes stay on the caller's side.
    return withContext(dispatcher) {
        interactions.loadCachedSession()
    }
}

/**
 * Loads the merged toggle list through the toggle interactor on the IO dispatcher, in the same way
 * as createCoupon. An empty list and a failure are told apart by the caller.
 */
suspend fun loadToggles(context: Context): Result<List<FeatureToggle>> {
    val interactions = FeatureUtils.getFeature(context, ToggleApi::class.java).toggleInteractor()

    val dispatcher = (context.applicationContext as FeatureContainer)
        .getFeature(CoroutinesApi::class.java)
        .dispatchersProvider
        .ioScheduler

    return withContext(dispatcher) {
        interactions.loadMergedToggles()
    }
}

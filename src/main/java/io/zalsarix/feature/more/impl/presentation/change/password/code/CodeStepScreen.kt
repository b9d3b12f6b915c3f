/*
 * Shows the password-change step where the user enters a confirmation code, and connects it to
 * CodeStepViewModel. CodeStepScreen gets the view model from its factory and passes each non-null
 * value from eventFlow to onResult. It also hands the collected codeModel state and obtainEvent to
 * CodeStepScreenContent. The content reads that state on each recomposition to show an error
 * dialog, the pin input, a paste button and either a countdown or a resend button. It sends every
 * user action back as a CodeStepEvent and never edits the model itself.
 */
package io.zalsarix.feature.more.impl.presentation.change.password.code

import android.content.ClipboardManager
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.casheron.R
import com.valentinilk.shimmer.LocalShimmerTheme
import com.valentinilk.shimmer.shimmer
import io.zalsarix.feature.more.impl.models.ChangePasswordFlow
import io.zalsarix.feature.more.impl.models.RepeatState
import io.zalsarix.lib.common.presentation.compose.ErrorDescriptionDialog as ErrorDialog
import io.zalsarix.lib.design.system.presentation.compose.IconButton
import io.zalsarix.lib.design.system.presentation.compose.IconLabeledButton
import io.zalsarix.lib.design.system.presentation.compose.toolbar
import io.zalsarix.lib.design.system.presentation.compose.custom.BigIconFieldWithLabel
import io.zalsarix.lib.design.system.presentation.compose.custom.PinInput
import io.zalsarix.lib.design.system.presentation.compose.custom.pinTextColor as pinInputColor
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18 as TextPrimaryColor
import io.zalsarix.lib.design.system.presentation.theme.paletteColor5 as TextSecondaryColor
import io.zalsarix.lib.design.system.presentation.theme.shimmerTheme as appShimmerTheme
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette

/**
 * Back has two routes here: the system back gesture reaches onBack through BackHandler, while the
 * toolbar arrow calls dispatcher.onBackPressed(), which goes through the dispatcher where that
 * BackHandler has registered its callback.
 */
@Composable
fun CodeStepScreen(
    onBack: () -> Unit,
    onResult: (Any) -> Unit,
) {
    val viewModel: CodeStepViewModel =
        viewModel(factory = CodeStepViewModel.VIEW_MODEL_FACTORY)

    // The initial value null means nothing reaches onResult until the first emission. The
    // LaunchedEffect restarts only when event changes by equality, so the same event value
    // arriving twice in a row is delivered once.
    val event by viewModel.eventFlow.collectAsStateWithLifecycle(null)
    LaunchedEffect(event) {
        event?.let { onResult(it) }
    }
    // When no back-dispatcher owner is provided this is null, and the toolbar arrow then does
    // nothing.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    BackHandler {
        onBack.invoke()
    }

    // The State object is passed rather than its value, so the content reads .value itself and
    // recomposes as the model changes.
    val model = viewModel.codeModel.collectAsStateWithLifecycle()
    CodeStepScreenContent(
        model,
        { dispatcher?.onBackPressed() },
        viewModel::obtainEvent
    )
}

/**
 * Holds no code state of its own, only focus. maxLength defaults to the pin_remote_length resource
 * and is used both as the pin box count and in every OnCodeChanged event.
 */
@Composable
fun CodeStepScreenContent(
    state: State<ChangePasswordFlow.CodeModel>,
    onBack: () -> Unit,
    onChange: (CodeStepEvent) -> Unit,
    maxLength: Int = LocalResources.current.getInteger(R.integer.pin_remote_length)
) {
    val controller = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val context = LocalContext.current
    // remember with no keys keeps the first State instance for this composition. Reads still go
    // through .value, so new model values keep showing.
    val modelState = remember { state }
    // The dialog stays on screen as long as errorDescription is non-null. Dismissing it sends
    // OnErrorChange, and it disappears only once the model clears the description.
    modelState.value.errorDescription?.let {
        ErrorDialog(description = it, title = "CodeStepScreen") {
            onChange.invoke(
                CodeStepEvent.OnErrorChange()
            )
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = localCustomColorsPalette.current.zalsarixWhite)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The toolbar has only the back arrow and an empty title slot.
        toolbar(
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                IconButton(
                    iconRes = R.drawable.ic_back_arrow_black,
                    onClick = {
                        onBack.invoke()
                    },
                    tint = Color.Unspecified
                )
            },
            title = {}
        )
        // weight(1f) gives this column all height left under the toolbar, and verticalScroll lets
        // its content scroll when it is taller than that.
        Column(
            modifier = Modifier
                .weight(1f)
                .background(color = localCustomColorsPalette.current.zalsarixWhite)
                .verticalScroll(rememberScrollState())
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            BigIconFieldWithLabel(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp, start = 16.dp, end = 16.dp),
                label = stringResource(id = R.string.security_change_password_title),
                iconRes = R.drawable.ic_pin_24
            )

            Text(
                text = stringResource(id = R.string.activation_enter_code),
                modifier = Modifier.padding(
                    top = 32.dp,
                    start = 16.dp,
                    end = 16.dp
                ),
                color = TextPrimaryColor,
                fontWeight = FontWeight.Medium,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, start = 16.dp, end = 16.dp)
            ) {
                // The pin is centred in the parent with bias 0.5. The paste button's start is
                // linked to the pin's end, so it sits to the right of the centred pin, and both
                // are centred vertically.
                val (pin, paste) = createRefs()
                // The shimmer colours come from the pin text colour at alpha 0.25, 1.0, 0.25, so
                // the sweep brightens digits to full opacity and back. This theme only matters
                // while inProgress, because the shimmer modifier is added only then.
                CompositionLocalProvider(
                    LocalShimmerTheme provides appShimmerTheme.copy(
                        shaderColors = listOf(
                            pinInputColor().copy(alpha = 0.25f),
                            pinInputColor().copy(alpha = 1.0f),
                            pinInputColor().copy(alpha = 0.25f),
                        )
                    )
                ) {
                    // Each edit sends OnCodeChanged together with maxLength, and onDone sends
                    // OnErrorChange rather than a submit event. Input is disabled while
                    // isFailedCode is true, and both the shimmer and the visible flag switch on
                    // inProgress.
                    PinInput(
                        value = modelState.value.code,
                        onValueChange = {
                            onChange.invoke(
                                CodeStepEvent.OnCodeChanged(
                                    it,
                                    maxLength
                                )
                            )
                        },
                        onDone = {
                            onChange.invoke(
                                CodeStepEvent.OnErrorChange()
                            )
                        },
                        modifier = Modifier
                            .then(if (modelState.value.inProgress) Modifier.shimmer() else Modifier)
                            .constrainAs(pin) {
                                linkTo(start = parent.start, end = parent.end, bias = 0.5f)
                                centerVerticallyTo(parent)
                            },
                        pinLength = maxLength,
                        focusRequester = focusRequester,
                        enabled = !modelState.value.isFailedCode,
                        visible = !modelState.value.inProgress
                    )
                }
                // Only the first clip item is read. A missing clip or a non-text item gives null,
                // and then no event is sent. The button is disabled and tinted grey while
                // inProgress.
                IconButton(iconRes = R.drawable.ic_paste_24, onClick = {
                    // Keeps only the digits of the clipboard text, cut to the code length.
                    val clipboardManager =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val text =
                        clipboardManager.primaryClip?.getItemAt(0)?.text?.toString()
                    if (text != null) {
                        // For example, clipboard text "Code: 12-34 56" with maxLength 4 becomes
                        // "1234". A clip with no digits still sends an OnCodeChanged with an empty
                        // code.
                        onChange.invoke(
                            CodeStepEvent.OnCodeChanged(
                                text.filter { it.isDigit() }.take(maxLength),
                                maxLength
                            )
                        )
                    }
                }, modifier = Modifier
                    .padding(start = 12.dp)
                    .constrainAs(paste) {
                        start.linkTo(pin.end)
                        centerVerticallyTo(parent)
                    },
                    tint = if (modelState.value.inProgress) localCustomColorsPalette.current.buttonDisabledBackground else Color.Unspecified,
                    enabled = !modelState.value.inProgress)

            }
            // The resend area follows repeatState. A running countdown shows formattedTime inside
            // the activation_countdown text, and SendAgain shows the resend button instead.
            when (val repeatState = modelState.value.repeatState) {
                is RepeatState.CountdownTimer -> {
                    Text(
                        text = stringResource(
                            id = R.string.activation_countdown,
                            repeatState.formattedTime
                        ),
                        modifier = Modifier.padding(
                            top = 16.dp,
                            start = 16.dp,
                            end = 16.dp
                        ),
                        color = TextSecondaryColor,
                        fontWeight = FontWeight.Normal,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }
                // The resend button sends SendCodeClick and is disabled while inProgress, so no
                // new request can start during one in flight.
                RepeatState.SendAgain -> {
                    IconLabeledButton(
                        text = stringResource(id = R.string.activation_repeat),
                        onClick = {
                            onChange.invoke(
                                CodeStepEvent.SendCodeClick
                            )
                        }, modifier = Modifier.padding(top = 16.dp),
                        enabled = !modelState.value.inProgress
                    )
                }
            }
        }
    }
    // Keyed on Unit and isFailedCode, this runs after the first composition and again whenever
    // isFailedCode flips. It first requests focus for the pin field, then asks the soft keyboard
    // to hide, so the field holds focus without the keyboard staying open.
    LaunchedEffect(Unit, modelState.value.isFailedCode) {
        focusRequester.requestFocus()
        controller?.hide()
    }
}

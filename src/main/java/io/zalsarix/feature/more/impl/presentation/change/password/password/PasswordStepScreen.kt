/*
 * Builds the new-password step of the change-password flow as a Compose screen wired to
 * PasswordStepViewModel. User actions go up as PasswordStepEvent values through a single onAction
 * callback, and the view model's ChangePasswordFlow.PasswordModel comes back as observed state
 * that drives the text, rule checkmarks, progress and error dialog. A separate event flow carries
 * the accepted password out to the caller. The content also watches keyboard visibility, so the
 * form can scroll to its bottom once the keyboard is shown.
 */
package io.zalsarix.feature.more.impl.presentation.change.password.password

import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.casheron.R
import io.zalsarix.feature.more.impl.models.ChangePasswordFlow
import io.zalsarix.lib.common.presentation.compose.ErrorDescriptionDialog as ErrorDialog
import io.zalsarix.lib.design.system.presentation.compose.ColoredButton
import io.zalsarix.lib.design.system.presentation.compose.TextFieldWithTransformation
import io.zalsarix.lib.design.system.presentation.compose.toolbar
import io.zalsarix.lib.design.system.presentation.compose.custom.BigIconFieldWithLabel
import io.zalsarix.lib.design.system.presentation.compose.primaryButtonColors
import io.zalsarix.lib.design.system.presentation.theme.ProgressDotActiveColor as ActiveColor
import androidx.compose.material.icons.filled.Check
import io.zalsarix.lib.design.system.presentation.theme.ProgressDotInactiveColor as InactiveColor
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import kotlinx.coroutines.delay

/**
 * Connects the view model to the stateless content and forwards its one-shot result to
 * onPasswordChanged; system back first notifies the view model with OnBackPressed and then calls
 * onBack.
 */
@Composable
fun PasswordStepScreen(onBack: () -> Unit, onPasswordChanged: (String) -> Unit) {
    val viewModel = viewModel<PasswordStepViewModel>(factory = PasswordStepViewModel.viewModelFactory)
    // The flow is collected with null as the starting value, so nothing is reported until the view
    // model actually emits a password.
    val event  = viewModel.eventFlow.collectAsStateWithLifecycle(null)
    // Keyed on the emitted value, so the effect relaunches only when a different string arrives;
    // the same string emitted twice in a row leaves the key unchanged and does not call
    // onPasswordChanged again.
    LaunchedEffect(event.value) {
        event.value?.let {
            onPasswordChanged(it)
        }
    }
    val dispatcher: OnBackPressedDispatcher? = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val state: State<ChangePasswordFlow.PasswordModel> = viewModel.state.collectAsStateWithLifecycle()
    BackHandler {
        viewModel.obtainEvent(PasswordStepEvent.OnBackPressed)
        onBack()
    }

    // The toolbar arrow does not call onBack directly; it goes through the dispatcher, which
    // routes to the enabled BackHandler above, so both back paths behave the same. If no
    // dispatcher owner is present, the arrow does nothing.
    PasswordStepContent(state = state, onBack = { dispatcher?.onBackPressed() }) { event ->
        viewModel.obtainEvent(event)
    }
}

/**
 * Renders the form from the observed model and reports every interaction through onAction; it
 * keeps no password data of its own.
 */
@Composable
private fun PasswordStepContent(
    state: State<ChangePasswordFlow.PasswordModel>,
    onBack: () -> Unit,
    onAction: (PasswordStepEvent) -> Unit
) {
    val focusRequester = remember {
        FocusRequester()
    }
    // Reads go through passwordState.value, so this composable recomposes whenever the collected
    // model changes.
    val passwordState = remember { state }

    val scrollState = rememberScrollState()
    val scrollKey = remember { mutableIntStateOf(0) }
    val keyboardOpenState = remember { mutableStateOf(false) }
    val view = LocalView.current
    // Tracks whether the soft keyboard is shown
    DisposableEffect(view) {
        // Runs on every layout pass of the view; a missing root inset object counts as keyboard
        // closed, because of the comparison with true.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            keyboardOpenState.value = ViewCompat.getRootWindowInsets(view)
                ?.isVisible(WindowInsetsCompat.Type.ime()) == true
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Removing the listener when the view changes or the composable leaves keeps a stale
        // callback from writing into this state.
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
    val isKeyboardOpen = keyboardOpenState.value
    // Restarts whenever the keyboard opens or closes; a close cancels any pending scroll and does
    // nothing else.
    LaunchedEffect(isKeyboardOpen, scrollKey.intValue) {
        // Once the keyboard is open, scroll the form to its bottom
        if (isKeyboardOpen) {
            // The wait gives imePadding time to shrink the viewport, so maxValue is read after it
            // settles. For example, with maxValue 400 and value 150, the form scrolls by 250 to
            // reach the bottom.
            delay(300)
            scrollState.animateScrollBy(
                (scrollState.maxValue - scrollState.value).toFloat(),
                SpringSpec()
            )
        }
    }

    // Keyed on Unit, so focus is requested only once, on first composition; the text field
    // receives this requester.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // The dialog stays visible for as long as the model holds an error description; closing it
    // only sends OnErrorChange to the view model.
    passwordState.value.errorDescription?.let {
        ErrorDialog(
            description = it,
            title = "PasswordStepScreen",
            onClose = {
                onAction(PasswordStepEvent.OnErrorChange())
            }
        )
    }

    // imePadding and statusBarsPadding shrink the whole screen, so the save button at the bottom
    // stays above the keyboard.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = localCustomColorsPalette.current.screenBackground,
                shape = RectangleShape
            )
            .statusBarsPadding()
            .imePadding()
    ) {
        toolbar(
            modifier = Modifier.fillMaxWidth(),
            title = {
                Text(text = stringResource(R.string.security_change_password_title))
            },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        )
        // weight(1f) gives this scrolling part whatever height is left between the toolbar and the
        // save button.
        Column(
            modifier = Modifier
                .weight(1f)
                .background(
                    color = localCustomColorsPalette.current.screenBackground,
                    shape = RectangleShape
                )
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BigIconFieldWithLabel(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 20.dp, end = 16.dp),
                label = stringResource(R.string.security_change_password_title),
                iconRes = R.drawable.ic_pin_24
            )
            // Visibility is kept in local remembered state rather than in the view model, so it
            // survives recomposition but not recreation of the screen.
            var isPasswordVisible by remember { mutableStateOf(false) }

            // The field shows only what the model stores: each keystroke becomes OnPasswordChange,
            // and the new text comes back through state. The field is disabled while a save is in
            // progress.
            TextFieldWithTransformation(
                text = passwordState.value.password,
                onValueChange = { onAction(PasswordStepEvent.OnPasswordChange(it)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp),
                testTag = "newPasswordInput",
                label = stringResource(R.string.security_password_restore_description),
                enabled = !passwordState.value.inProgress,
                focusRequester = focusRequester,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                visualTransformation = if (isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                trailingContent = if (passwordState.value.password.isNotEmpty()) {
                    {
                        // The toggle appears only when the password is not empty; tapping it flips
                        // between masked and plain text.
                        IconButton(onClick = { isPasswordVisible = !isPasswordVisible }) {
                            Icon(imageVector = Icons.Filled.Lock, contentDescription = null)
                        }
                    }
                } else null
            )
            // The two weighted columns split the width equally, with a 16 dp gap between them, and
            // show four rule flags computed by the view model.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    PasswordRuleItem(
                        stringResource(R.string.password_rule_length),
                        passwordState.value.minimumLength
                    )
                    PasswordRuleItem(
                        stringResource(R.string.password_rule_upper_case),
                        passwordState.value.upperCaseChar
                    )
                }
                Column(modifier = Modifier.weight(1f)) {
                    PasswordRuleItem(
                        stringResource(R.string.password_rule_any_digit),
                        passwordState.value.anyDigit
                    )
                    PasswordRuleItem(
                        stringResource(R.string.password_rule_lower_case),
                        passwordState.value.lowerCaseChar
                    )
                }
            }
        }
        // Sends OnSaveClick. The model decides whether the button is enabled, and while inProgress
        // is true the button shows loading and the text field is locked.
        ColoredButton(
            onClick = { onAction(PasswordStepEvent.OnSaveClick) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 20.dp)
                .navigationBarsPadding(),
            colors = primaryButtonColors(),
            enabled = passwordState.value.isSaveButtonEnabled,
            loading = passwordState.value.inProgress,
        ) {
            Text(text = stringResource(R.string.security_change_password_title))
        }
    }
}

/**
 * The check icon is always drawn; only the shared tint of the icon and the text changes, active
 * when the rule is met and inactive otherwise.
 */
@Composable
private fun PasswordRuleItem(text: String, checked: Boolean, modifier: Modifier = Modifier) {
    val color = if (checked) ActiveColor else InactiveColor
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            Icons.Filled.Check, null, tint = color
        )
        Text(
            text = text, modifier = Modifier.padding(start = 12.dp),
            color = color,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

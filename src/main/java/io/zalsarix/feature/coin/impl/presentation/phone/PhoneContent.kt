/*
 * Renders the phone-entry screen and turns fields of the observed PhoneModel into dialogs and
 * one-time navigation. A scrolling column holds the phone field and a notice. The error, KYC and
 * unknown-recipient dialogs are shown while their model fields are non-null, and they close by
 * sending dismiss events through onEvent. The navigation fields transferArguments and
 * recipientResult are acted on during composition and then reset with PhoneEvent.ClearRoute, which
 * the handler applies by copying the model with both set to null. Focus is requested once, when
 * the content first enters composition.
 */
package io.zalsarix.feature.coin.impl.presentation.phone

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.casheron.R

import io.zalsarix.feature.coin.impl.models.PhoneModel
import io.zalsarix.feature.coin.impl.presentation.input.TransferInputActivity
import io.zalsarix.feature.coin.impl.presentation.send.inner.view.InnerTransferActivity
import io.zalsarix.feature.coin.impl.toggle.ComposeInnerTransferToggle
import io.zalsarix.feature.toggle.api.utils.isToggleEnabled
import io.zalsarix.lib.common.kyc.permission.presentation.showKycDialog
import io.zalsarix.lib.common.presentation.compose.ThrowableErrorDialog
import io.zalsarix.lib.design.system.presentation.compose.NotificationItem
import io.zalsarix.lib.design.system.presentation.compose.ZalsarixTextField
import io.zalsarix.lib.design.system.presentation.theme.paletteColor13
import io.zalsarix.lib.design.system.presentation.theme.paletteColor5

/**
 * Displays the main screen interface for entering the recipient's phone number.
 *
 * @param paddingValues Padding supplied by the enclosing scaffold.
 * @param onEvent An event handler for sending click and input actions to the ViewModel.
 * @param phoneInput The state of the phone input field.
 * @param focusRequester Controller for setting focus on the phone number input field.
 * @param phoneModel The current UI model to display dialogs and error states.
 * @param context The [Context] used for starting other activities.
 */
@Composable
internal fun PhoneContent(
    paddingValues: PaddingValues,
    onEvent: (PhoneEvent) -> Unit,
    phoneInput: TextFieldState,
    focusRequester: FocusRequester,
    phoneModel: State<PhoneModel>,
    context: Context,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The field is disabled while isValidationInProgress is true, so the number cannot be
        // edited while it is being checked.
        ZalsarixTextField(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 20.dp, start = 16.dp, end = 16.dp),
            state = phoneInput,
            testTag = "phoneInput",
            enabled = !phoneModel.value.isValidationInProgress,
            focusRequester = focusRequester,
            supportingText = if (phoneInput.text.isBlank() || phoneModel.value.isValidPhone) {
                // Blank input counts as acceptable, so an empty field shows the prompt instead of
                // the error. For example, "" shows the prompt, while "123" with isValidPhone false
                // shows the invalid-number text.
                stringResource(R.string.send_enter_recipient_phone)
            } else {
                stringResource(R.string.error_phone_invalid_number)
            },
            labelColor = if (phoneInput.text.isBlank() || phoneModel.value.isValidPhone) {
                // The label colour uses the same condition as the supporting text, so the colour
                // and the message always change together.
                paletteColor5
            } else {
                paletteColor13
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
            ),
            placeholder = "+",
        )
        NotificationItem(
            modifier = Modifier.padding(
                start = 16.dp, end = 16.dp, top = 20.dp, bottom = 16.dp
            ),
            text = stringResource(R.string.send_phone_client_only),
            iconRes = R.drawable.ic_phone_28,
        )
    }

    // The dialog stays up while throwable is non-null. DismissErrorDialog copies the model with
    // throwable set to null, which removes it.
    phoneModel.value.throwable?.let { throwable ->
        ThrowableErrorDialog(
            throwable = throwable,
            onClose = { onEvent(PhoneEvent.DismissErrorDialog) }
        )
    }

    // The toggle decides which activity receives the same transfer arguments: the Compose input
    // screen or the older InnerTransferActivity.
    phoneModel.value.transferArguments?.let { arguments ->
        val intent = if (isToggleEnabled(ComposeInnerTransferToggle)) {
            TransferInputActivity.createIntent(
                context = context,
                arguments = arguments,
            )
        } else {
            Intent(
                context,
                InnerTransferActivity::class.java,
            ).apply {
                putExtra("EXTRA_ARGUMENTS", arguments)
            }
        }

        // The activity is started directly from composition. ClearRoute must follow, or the
        // still-present arguments would start the activity again on every recomposition.
        context.startActivity(intent)
        onEvent(PhoneEvent.ClearRoute)
    }

    // ReturnResult makes the handler set RESULT_OK with the recipient and finish. ClearRoute then
    // drops the field so the result is sent only once.
    phoneModel.value.recipientResult?.let { recipientResult ->
        onEvent(PhoneEvent.ReturnResult(recipientResult))
        onEvent(PhoneEvent.ClearRoute)
    }

    // On failure, the KYC dismiss carries the throwable. The handler stores it in throwable, so
    // the error dialog takes the place of the KYC dialog.
    phoneModel.value.kycStatus?.let { status ->
        showKycDialog(
            status = status,
            onDismiss = { onEvent(PhoneEvent.DismissKycDialog(null)) },
            onError = { throwable -> onEvent(PhoneEvent.DismissKycDialog(throwable)) },
        )
    }

    phoneModel.value.unknownClient?.let { unknownClient ->
        UnknownPhoneDialog(
            phone = unknownClient.phone,
            onSend = { onInviteDialogSend(context, onEvent, unknownClient) },
            onClose = { onEvent(PhoneEvent.DismissInviteDialog) },
        )
    }

    // The Unit key runs this effect only once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

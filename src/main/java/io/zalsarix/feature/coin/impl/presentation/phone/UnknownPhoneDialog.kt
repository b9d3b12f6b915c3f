package io.zalsarix.feature.coin.impl.presentation.phone

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.casheron.R

import io.zalsarix.lib.design.system.dialog.ModalDialog
import io.zalsarix.lib.design.system.dialog.models.DialogButton

/**
 * Builds a specialized modal dialog for recipient phones without a known client.
 *
 * @param phone Recipient phone, shown with a leading plus.
 * @param onSend Handler for the send button.
 * @param onClose Handler for closing the dialog.
 */
@Composable
internal fun UnknownPhoneDialog(
    phone: String,
    onSend: () -> Unit,
    onClose: () -> Unit,
) = ModalDialog(
    title = stringResource(R.string.common_attention_sign),
    labelRes = R.drawable.ic_phone_28,
    subtitle = "+$phone",
    message = stringResource(R.string.send_phone_unknown_phone_message),
    positiveButton = DialogButton(stringResource(R.string.common_send), onSend),
    negativeButton = DialogButton(stringResource(R.string.dialog_close_button), onClose),
    onDismiss = onClose,
)

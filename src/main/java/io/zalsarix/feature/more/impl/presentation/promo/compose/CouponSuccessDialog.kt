package io.zalsarix.feature.more.impl.presentation.promo.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.casheron.R
import io.zalsarix.lib.design.system.dialog.ModalDialog
import io.zalsarix.lib.design.system.dialog.models.DialogButton

/**
 * Dialog shown after successful promo coupon activation.
 *
 * @param amount Amount shown after the success prefix.
 * @param onDismiss Called when the dialog is dismissed or its button is clicked.
 */
@Composable
fun CouponSuccessDialog(
  amount: String,
  onDismiss: () -> Unit) {
  // Both the button and an outside dismiss call onDismiss. The text is the localized prefix, one
  // space, then amount unchanged, for example prefix + " " + "10".
  ModalDialog(
    title = stringResource(R.string.common_success),
    labelRes = R.drawable.ic_check_28,
    subtitle = stringResource(R.string.promo_coupon_activation_completed),
    message = stringResource(R.string.promo_success_amount_prefix) + " " + amount,
    positiveButton = DialogButton(
      text = stringResource(R.string.common_great),
      onClick = onDismiss),
    onDismiss = onDismiss,
  )
}

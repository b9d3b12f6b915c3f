package io.zalsarix.feature.more.impl.presentation.promo.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import io.zalsarix.lib.design.system.dialog.ZalsarixBottomSheet

/**
 * Bottom sheet that lets the user type and submit a promo code.
 * Automatically requests focus on the input field when the sheet content is shown.
 *
 * @param promoCode Entered promo code value.
 * @param onCodeChanged Called when promo code value changes.
 * @param onActivateClick Called when user taps activate button.
 * @param onCloseClick Called when sheet should be hidden.
 * @param sheetState Sheet state; skips the partially expanded state by default.
 * @param focusRequester Focus requester of the input field.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EnterPromoDialog(
  promoCode: String,
  onCodeChanged: (String) -> Unit,
  onActivateClick: () -> Unit,
  onCloseClick: () -> Unit,
  sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
  focusRequester: FocusRequester = remember { FocusRequester() },
) {
  // onPositiveClick is wired to onCloseClick, so this sheet callback hides the sheet rather than
  // activating the code.
  ZalsarixBottomSheet(
    onDismissRequest = onCloseClick,
    sheetState = sheetState,
  ) {
    // This is keyed on Unit, so focus is requested once each time the sheet content enters
    // composition, not on every keystroke. It runs after the content below is composed, so the
    // requester is already attached to the field.
    LaunchedEffect(Unit) {
      focusRequester.requestFocus()
    }
    PromoDialogContent2(
      promoCode = promoCode,
      onCodeChange = onCodeChanged,
      focusRequester = focusRequester,
      onConfirm = onActivateClick,
    )
  }
}

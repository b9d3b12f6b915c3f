/*
 * Builds the promo-code screen body and the input card used inside its dialog. The second overload
 * lays out a scrollable column with two choices, scanning or typing a code, then shows overlays
 * picked from the current PromoCodeModel: an input dialog, a coupon dialog and an error dialog.
 * Each user action becomes a PromoCodeEvent passed to onPromoEvent, and an overlay goes away only
 * once the model clears its flag or value. The first overload draws the typed-entry form and
 * leaves storing the text and confirming it to its caller.
 */
package io.zalsarix.feature.more.impl.presentation.promo.compose

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import io.zalsarix.feature.more.impl.presentation.promo.PromoCodeEvent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.casheron.R
import io.zalsarix.feature.more.impl.models.PromoCodeModel
import io.zalsarix.lib.common.presentation.compose.ThrowableErrorDialog
import io.zalsarix.lib.design.system.presentation.compose.IconLabeledButton
import io.zalsarix.lib.design.system.presentation.compose.TextFieldWithTransformation
import io.zalsarix.lib.design.system.presentation.compose.disabledButtonColors
import io.zalsarix.lib.design.system.presentation.compose.custom.BigIconField
import io.zalsarix.lib.design.system.presentation.compose.custom.FlowFieldRow
import io.zalsarix.lib.design.system.presentation.compose.custom.HeaderRowLabel

/**
 * Renders a title, the code field and an accept button; promoCode is owned by the caller and only
 * changes through onCodeChange, so the field shows whatever the caller passes back.
 */
@Composable
internal fun PromoDialogContent2(
    promoCode: String,
    onCodeChange: (String) -> Unit,
    focusRequester: FocusRequester,
    onConfirm: () -> Unit,
) {
    HeaderRowLabel(
        title = stringResource(R.string.promo_dialog_title)
    )

    TextFieldWithTransformation(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 28.dp, top = 28.dp, end = 28.dp),
        text = promoCode,
        onValueChange = onCodeChange,
        focusRequester = focusRequester,
        label = stringResource(R.string.promo_dialog_hint)
    )

    // imePadding keeps the button above the on-screen keyboard; it is enabled only when the code
    // has a non-whitespace character, so "" and "   " both leave it disabled.
    IconLabeledButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 20.dp
            )
            .imePadding(),
        text = stringResource(R.string.common_accept),
        enabled = promoCode.isNotBlank(),
        colors = disabledButtonColors(),
        onClick = onConfirm
    )

    // Focus the input field once the dialog is shown
    LaunchedEffect(Unit) {
        // The same requester is given to the text field above, so it is attached by the time this
        // effect runs after the first composition; the Unit key means focus is requested once, not
        // on every recomposition.
        focusRequester.requestFocus()
    }
}

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
internal fun PromoDialogContent2(
    paddingValues: PaddingValues,
    state: State<PromoCodeModel>,
    launcherQrCodeGalery: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    onPromoEvent: (PromoCodeEvent)->Unit,
){
    // The bottom 20 dp comes after verticalScroll, so it is space at the end of the scrolled
    // content, while paddingValues stays outside the scroll area.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .verticalScroll(rememberScrollState())
            .padding(bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        BigIconField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp, start = 16.dp, end = 16.dp, bottom = 0.dp),
            iconRes = R.drawable.ic_more_three_dots,
        )

        // ── Заголовок
        HeaderRowLabel(
            title = stringResource(R.string.two_fa_choose_method),
            modifier = Modifier.padding(top = 20.dp, start = 0.dp, end = 0.dp, bottom = 0.dp),
        )




        // Built again on each recomposition from the launcher and context, and invoked only from
        // the scan row below.
        val onClickScan = FeatureLaunchAction(launcherQrCodeGalery, context, 0)


        // Reads state.value.promoCode when the row is tapped, not when the lambda is built, and
        // sends it with the event.
        val onClickByHand: () -> Unit = {
            onPromoEvent(PromoCodeEvent.ShowInputDialog(state.value.promoCode))
        }


        FlowFieldRow(
            text = stringResource(R.string.promo_scan),
            modifier = Modifier
                .padding(top = 20.dp, start = 0.dp, end = 0.dp, bottom = 0.dp)
                .fillMaxWidth(),
            onClick = { onClickScan() },
            iconRes = R.drawable.ic_qr_code_24, content = null,
        )

        FlowFieldRow(
            text = stringResource(R.string.promo_enter),
            modifier = Modifier
                .padding(top = 4.dp, start = 0.dp, end = 0.dp, bottom = 0.dp)
                .fillMaxWidth(),
            onClick = onClickByHand,
            iconRes = R.drawable.ic_keyboard_24, content = null
        )
    }

    // The three checks below are independent, so the input, coupon and error dialogs can all be
    // present at once if the model sets all of them.
    if (state.value.showInputDialog) {


        EnterPromoDialog(
            promoCode = state.value.promoCode,
            onCodeChanged = { code -> onPromoEvent(PromoCodeEvent.OnPromoCodeChange(code)) },
            onActivateClick = { onPromoEvent(PromoCodeEvent.OnApplyClick) },
            onCloseClick = { onPromoEvent(PromoCodeEvent.HideInputDialog) }
        )
    }

    // Shown while coupon is non-null; closing it only sends HideSuccessDialog, so the dialog stays
    // until the model's coupon becomes null.
    state.value.coupon?.let { coupon ->
        CouponSuccessDialog(coupon, { onPromoEvent(PromoCodeEvent.HideSuccessDialog) })
    }

    state.value.throwable?.run {
        ThrowableErrorDialog(
            throwable = this,
            onClose = { onPromoEvent(PromoCodeEvent.OnErrorChange()) }
        )
    }
}

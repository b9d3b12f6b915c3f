package io.zalsarix.feature.coin.impl.presentation.phone

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.casheron.R
import io.zalsarix.feature.coin.impl.models.PhoneModel
import io.zalsarix.feature.coin.impl.models.PhoneValidation
import io.zalsarix.lib.design.system.presentation.compose.IconLabeledButton
import io.zalsarix.lib.design.system.presentation.compose.titledTopAppBar

/** The phone screen's bar: its title and the back button. */
@Composable
internal fun PhoneTopBar(isLoading: State<Boolean>, onEvent: (PhoneEvent) -> Unit) =
    titledTopAppBar(title = stringResource(R.string.send_via_phone_title), onBackClick = { onEvent(PhoneEvent.OnBackPressed) })

/** Continue is offered once the number is valid and no check is running. */
@Composable
internal fun PhoneBottomBar(model: State<PhoneModel>, onEvent: (PhoneEvent) -> Unit) = IconLabeledButton(
    text = stringResource(R.string.common_continue),
    onClick = { onEvent(PhoneEvent.OnContinueClick) },
    modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(16.dp),
    enabled = model.value.isValidPhone && !model.value.isValidationInProgress,
)

/** Shares the referral link with the unknown number's owner, then closes the invite dialog. */
internal fun onInviteDialogSend(context: Context, onEvent: (PhoneEvent) -> Unit, unknownClient: PhoneValidation.UnknownClient) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, unknownClient.referralUrl)
    context.startActivity(Intent.createChooser(intent, null))
    onEvent(PhoneEvent.DismissInviteDialog)
}

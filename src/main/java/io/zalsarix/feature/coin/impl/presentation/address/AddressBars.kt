package io.zalsarix.feature.coin.impl.presentation.address

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.casheron.R
import io.zalsarix.feature.coin.impl.models.AddressModel
import io.zalsarix.lib.design.system.presentation.compose.IconLabeledButton
import io.zalsarix.lib.design.system.presentation.compose.titledTopAppBar

/** The address screen's bar: the coin being sent and the back button. */
@Composable
fun AddressToolBar(onEvent: (AddressEvent) -> Unit, model: State<AddressModel>) = titledTopAppBar(
    title = stringResource(R.string.send_to_address_title, model.value.coinCode),
    onBackClick = AddressEventAction(onEvent, 0)::invoke,
)

/** Continue is offered while the model allows it (an address is entered and no check runs). */
@Composable
fun AddressBottomBarScreen(onEvent: (AddressEvent) -> Unit, model: State<AddressModel>) = IconLabeledButton(
    text = stringResource(R.string.common_continue),
    onClick = AddressEventAction(onEvent, 1)::invoke,
    modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(16.dp),
    enabled = model.value.isContinueButtonEnabled,
)

/*
 * Renders the recipient-address screen as a composable function object: a scrollable column with
 * an address field and, when the state's details type is not NONE, a details field with a warning
 * banner under it. Everything shown is read from addressState, and every user change goes out only
 * through onEvent. The address text lives in a local TextFieldValue, so the cursor and selection
 * survive recomposition. After the layout, the state's throwable, route and kycStatus are each
 * turned into a dialog or a navigation, and each is reported back so the state can clear it.
 */
package io.zalsarix.feature.coin.impl.presentation.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import io.zalsarix.feature.coin.impl.models.AddressModel
import io.zalsarix.lib.common.kyc.permission.presentation.showKycDialog
import io.zalsarix.lib.common.presentation.compose.ThrowableErrorDialog
import io.zalsarix.lib.core.essential.panic
import io.zalsarix.lib.design.system.presentation.compose.TextFieldWithTransformation
import io.zalsarix.lib.design.system.presentation.compose.ZalsarixTextFieldWithValue
import io.zalsarix.lib.design.system.presentation.compose.custom.WarningBannerNoAction
import io.zalsarix.lib.entity.models.DetailsType
import com.casheron.R

/**
 * Implements a composable lambda over PaddingValues, so an instance can be passed wherever such
 * screen content is expected.
 */
class AddressContent2(
    val onEvent: (AddressEvent) -> Unit,
    val addressState: State<AddressModel>,
    val router: AddressRouter
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(contentPadding: PaddingValues) {
        // Remembered so the same requester stays attached to the address field across
        // recompositions; the LaunchedEffect below depends on that.
        val addressFocusRequester = remember { FocusRequester() }
        // Seeded from the state only on first composition; later changes to
        // recipientWalletAddress.address in the state do not replace what the field shows.
        val addressInputState = remember { mutableStateOf(
            TextFieldValue(addressState.value.recipientWalletAddress.address)
        ) }
        // Reading value here subscribes this composable to addressState, so any new model triggers
        // recomposition.
        val state = addressState.value
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ZalsarixTextFieldWithValue(
                value = addressInputState.value,
                onValueChange = {
                    addressInputState.value = it
                    onEvent(AddressEvent.OnAddressChanged(it.text))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 20.dp),
                testTag = "addressInput",
                enabled = state.isInputEnabled,
                focusRequester = addressFocusRequester,
                placeholder = stringResource(R.string.send_enter_recipient_address)
            )
            if (state.addressDetailsType != DetailsType.NONE) {
                // Each remember has no keys, so the resource is chosen once when this branch
                // enters composition; TAG and COMMENT map to their own strings and any other type
                // calls panic().
                val detailsLabelRes = remember {
                    when (state.addressDetailsType) {
                        DetailsType.TAG -> R.string.common_tag
                        DetailsType.COMMENT -> R.string.common_comment_2
                        else -> panic()
                    }
                }
                val detailsHintRes = remember {
                    when (state.addressDetailsType) {
                        DetailsType.TAG -> R.string.send_enter_tag
                        DetailsType.COMMENT -> R.string.send_enter_comment
                        else -> panic()
                    }
                }
                val warningMessageRes = remember {
                    when (state.addressDetailsType) {
                        DetailsType.TAG -> R.string.wallet_address_tag_warning
                        DetailsType.COMMENT -> R.string.wallet_address_comment_warning
                        else -> panic()
                    }
                }
                // Unlike the address field, this field is driven straight from the state with no
                // local copy, and a null details value shows as an empty string.
                TextFieldWithTransformation(
                    text = state.recipientWalletAddress.details ?: "",
                    onValueChange = { onEvent(AddressEvent.OnDetailsChanged(it)) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    testTag = "detailsInput",
                    enabled = state.isInputEnabled,
                    label = stringResource(detailsLabelRes),
                    supportingText = stringResource(detailsHintRes)
                )
                // Reuses the details label as the title and fills coinCode into the warning text.
                WarningBannerNoAction(
                    title = stringResource(detailsLabelRes),
                    message = stringResource(warningMessageRes, state.coinCode),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp, bottom = 16.dp)
                        .padding(horizontal = 16.dp)
                )
            }
        }

        // The dialog stays up while throwable is non-null; dismissing only sends the event,
        // leaving the clearing to whoever handles it.
        state.throwable?.let { ThrowableErrorDialog(throwable = it) {
            onEvent(AddressEvent.DismissErrorDialog)
        } }

        // Navigation runs during composition, so ClearRoute is sent right after it to keep the
        // same route from being navigated again on the next recomposition.
        state.route?.let {
            router.navigate(it)
            onEvent(AddressEvent.ClearRoute)
        }

        // onDismiss sends the event with no argument, while onError passes the received error into
        // it.
        state.kycStatus?.let { showKycDialog(
            status = it,
            onDismiss = { onEvent(AddressEvent.DismissKycDialog()) },
            onError = { onEvent(AddressEvent.DismissKycDialog(it)) }
        ) }

        // Focus the address field once and put the cursor after the prefilled address
        LaunchedEffect(Unit) {
            addressFocusRequester.requestFocus()
            // Keeps the text and sets a collapsed selection at its end, e.g. an 8-character
            // address gives TextRange(8, 8).
            addressInputState.value = addressInputState.value.copy(
                selection = TextRange(addressInputState.value.text.length)
            )
        }
    }


}

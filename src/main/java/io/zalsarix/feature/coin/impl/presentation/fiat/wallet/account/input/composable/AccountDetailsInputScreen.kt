/*
 * Renders the account details form: a scrolling list of field rows and a confirm button, plus a
 * field editor sheet and an error dialog layered over it, all drawn from one
 * AccountDetailsInputModel. Data flows one way: every row tap, submitted value, dismissal, back
 * press and confirm becomes an AccountDetailsInputEvent passed to onEvent, and the screen only
 * redraws from the state it is given. A non-null activeField opens the editor for that field, and
 * a non-null throwable shows the error dialog. A non-null resultDetails is reported back through
 * OnMethodCreated.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.casheron.R

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.models.AccountDetailsInputModel
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.models.FieldState
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.support.AccountDetailsInputEvent
import io.zalsarix.lib.common.presentation.compose.ThrowableErrorDialog
import io.zalsarix.lib.design.system.presentation.compose.IconLabeledButton
import io.zalsarix.lib.design.system.presentation.compose.titledTopAppBar
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18
import io.zalsarix.lib.design.system.presentation.theme.paletteColor20
import io.zalsarix.lib.design.system.presentation.theme.paletteColor31
import io.zalsarix.lib.design.system.presentation.theme.paletteColor5
import io.zalsarix.lib.design.system.presentation.theme.paletteColor6

@Composable
fun AccountDetailsInputScreen(
    state: State<AccountDetailsInputModel>,
    onEvent: (AccountDetailsInputEvent) -> Unit
) {
    Scaffold(topBar = { TopBar(onEvent) }) { ScreenContent(it, state, onEvent) }

    // Field input dialog
    state.value.activeField?.let { field ->
        val fieldState = state.value.fields.first { it.field == field }
        // The sheet is seeded with the field's current value, and OnFieldValueSubmit carries the
        // edited text back together with the field it belongs to.
        FieldInputDialog(
            field = field,
            value = fieldState.value,
            onValueChange = { onEvent(AccountDetailsInputEvent.OnFieldValueSubmit(field, it)) },
            onDismiss = { onEvent(AccountDetailsInputEvent.OnDismissDialog) }
        )
    }

    // This check sits in the composition body rather than in an effect, so OnMethodCreated is sent
    // again on every recomposition for as long as resultDetails stays non-null.
    val resultDetails = state.value.resultDetails
    if (resultDetails != null) {
        onEvent(AccountDetailsInputEvent.OnMethodCreated(resultDetails))
    }

    // The dialog shows for as long as throwable is non-null; closing it sends OnErrorChange with
    // its default argument.
    state.value.throwable?.let { throwable ->
        ThrowableErrorDialog(
            throwable = throwable,
            onClose = { onEvent(AccountDetailsInputEvent.OnErrorChange()) }
        )
    }
}

/**
 * Shows one field as a label above a tappable box; tapping only calls onClick, and the value is
 * edited elsewhere.
 */
@Composable
fun AccountFieldItem(state: FieldState, onClick: () -> Unit) {
    // isBlank treats a whitespace-only value as empty, so such a value shows the hint instead.
    val empty = state.value.isBlank()
    val fieldColor = if (state.isError) paletteColor31 else paletteColor6
    // Error takes priority over emptiness: an errored field gets paletteColor20 text even when
    // blank, and only a valid field chooses between paletteColor5 for the hint and paletteColor18
    // for a real value.
    val textColor = if (state.isError) paletteColor20 else
        if (empty) paletteColor5 else paletteColor18

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(state.field.labelRes),
            color = paletteColor5,
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(8.dp))
        // clip comes before background and clickable, so both the fill and the touch feedback
        // follow the rounded fieldShape. padding comes last, so the 16dp and 12dp insets fall
        // inside the tappable area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(fieldShape)
                .background(fieldColor)
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Text(
                text = if (empty) stringResource(R.string.fiat_account_field_empty_hint) else state.value,
                color = textColor,
                fontSize = 16.sp
            )
        }
    }
}

/**
 * Top-level, so one shape instance serves every field row instead of being rebuilt on each
 * composition.
 */
val fieldShape = RoundedCornerShape(12.dp)

@Composable
private fun TopBar(onEvent: (AccountDetailsInputEvent) -> Unit) {
    // The top bar's back action sends OnBackPressed.
    titledTopAppBar(stringResource(R.string.fiat_account_input_title), { onEvent(AccountDetailsInputEvent.OnBackPressed) })
}

/**
 * The fields scroll above the confirm button, which stays pinned at the bottom and is enabled only
 * while every field is filled.
 */
@Composable
private fun ScreenContent(paddingValues: PaddingValues, state: State<AccountDetailsInputModel>, onEvent: (AccountDetailsInputEvent) -> Unit) {
    // The outer column stacks the list over the button without scrolling itself, so the button
    // stays outside the scroll area.
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives the list all the height the button leaves over. Scaffold padding is
        // applied before verticalScroll, so the top bar inset stays fixed while the inner 8dp
        // padding scrolls with the rows.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(vertical = 8.dp),
        ) {
            for (field in state.value.fields) {
                // Each row sends OnFieldClick with its AccountField key, not the whole FieldState.
                AccountFieldItem(field) { onEvent(AccountDetailsInputEvent.OnFieldClick(field.field)) }
                Spacer(Modifier.height(20.dp))
            }
        }
        // windowInsetsPadding keeps the button above the system navigation bar, because the
        // Scaffold padding is applied only to the list.
        IconLabeledButton(
            text = stringResource(R.string.fiat_account_input_confirm),
            onClick = { onEvent(AccountDetailsInputEvent.OnConfirmClick) },
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(horizontal = 16.dp, vertical = 16.dp),
            enabled = state.value.isConfirmEnabled,
        )
    }
}

/*
 * Edits a single account field in a bottom sheet that opens fully expanded. The sheet shows a
 * title and placeholder taken from the field's label, above a text field seeded with the current
 * value. Typing only updates local saveable state, and the text leaves the sheet only through
 * onValueChange when the keyboard's Done action fires. onDismiss is wired to the sheet's own
 * dismiss request. Focus is requested once, after the first composition, so the field is ready for
 * input when the sheet appears.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.models.AccountField
import io.zalsarix.lib.design.system.dialog.ZalsarixBottomSheet
import io.zalsarix.lib.design.system.presentation.theme.paletteColor3
import io.zalsarix.lib.design.system.presentation.theme.paletteColor7

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FieldInputDialog(
    field: AccountField,
    value: String,
    onValueChange: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // value is read only when this state is first created, and rememberSaveable restores it after
    // recreation. A later change to value from the caller therefore does not overwrite what the
    // user has typed.
    val textValueState = rememberSaveable { mutableStateOf(value) }
    // Remembered so that the same FocusRequester attached to the TextField is the one the effect
    // below calls.
    val focusRequester = remember { FocusRequester() }

    // skipPartiallyExpanded = true opens the sheet straight to its expanded state, with no
    // half-height stop.
    ZalsarixBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    )
    {
        // Both the Box and the Column add 24dp of horizontal padding, so the content sits 48dp in
        // from each side of the sheet.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(paletteColor7)
                .padding(horizontal = 24.dp)
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(paletteColor7, dialogShape)
                    .padding(horizontal = 24.dp, vertical = 20.dp),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = stringResource(field.labelRes),
                    color = paletteColor3,
                    fontSize = 18.sp
                )
                Spacer(modifier = Modifier.height(16.dp))
                TextField(
                    value = textValueState.value,
                    onValueChange = {textValueState.value = it },
                    placeholder = { Text(stringResource(field.labelRes)) },
                    // Done hands the typed text on; dismissing the sheet drops it.
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { onValueChange(textValueState.value) }),
                    modifier = Modifier.fillMaxWidth().focusRequester(focusRequester)
                )
                // navigationBarsPadding is applied before height, so the spacer's total height is
                // the navigation bar inset plus 20dp, which keeps the field clear of the system
                // bar.
                Spacer(Modifier.navigationBarsPadding().height(20.dp))
            }
        }
    }

    // Keyed on Unit, so it runs once when the dialog enters composition. It runs after
    // composition, when the focusRequester modifier is already attached to the TextField.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

/**
 * The rounded background shape of the sheet's inner column.
 */
val dialogShape          = RoundedCornerShape(16.dp)

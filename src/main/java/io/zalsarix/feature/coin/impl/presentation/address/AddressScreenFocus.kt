package io.zalsarix.feature.coin.impl.presentation.address

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

// Moves the cursor to the end of the text and requests focus
suspend fun focusAddressField(
    state: MutableState<TextFieldValue>,
    focusRequester: FocusRequester,
) {

    // Collapsed selection at the text length, e.g. "abc" gives TextRange(3, 3).
    state.value = state.value.copy(
        selection = TextRange(
            state.value.text.length,
            state.value.text.length,
        )
    )

    // Must run after the requester is attached to a composed field, or requestFocus throws.
    focusRequester.requestFocus()

}

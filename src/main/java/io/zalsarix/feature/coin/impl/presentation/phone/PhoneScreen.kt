/*
 * Lays out the phone entry screen as a Scaffold: the top bar gets the loading flag, the bottom bar
 * gets the phone model, and the body gets the text field state, a focus requester and the context.
 * All three parts report user actions through the same onEvent callback.
 */
package io.zalsarix.feature.coin.impl.presentation.phone

import android.content.Context
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext

import io.zalsarix.feature.coin.impl.models.PhoneModel

/**
 * Экран ввода и валидации номера телефона.
 */
@ExperimentalMaterial3Api
@Composable
internal fun PhoneScreen(
    state: TextFieldState,
    phoneModel: State<PhoneModel>,
    isLoading: State<Boolean>,
    onEvent: (PhoneEvent) -> Unit
) {
    val context: Context = LocalContext.current
    // Keeps the State object from the first composition, and its value is still read live by the
    // bottom bar and the content.
    val uiModel: State<PhoneModel> = remember { phoneModel }
    val focusRequester: FocusRequester = remember { FocusRequester() }
    Scaffold(
        topBar = { PhoneTopBar(isLoading, onEvent) },
        bottomBar = { PhoneBottomBar(uiModel, onEvent) }
    ) { contentPadding ->
        PhoneContent(
            paddingValues = contentPadding,
            onEvent = onEvent,
            phoneInput = state,
            focusRequester = focusRequester,
            phoneModel = uiModel,
            context = context
        )
        // Фокус на поле ввода при первом показе
        LaunchedEffect(Unit) {
            // The effect is keyed on Unit, so focus is requested only when the content first
            // enters composition and not on recomposition.
            focusRequester.requestFocus()
        }
    }
}

/*
 * Shows the supported languages in a modal bottom sheet and applies the one the user taps.
 * CleanLanguageDialog gets LanguageViewModel and builds the tap handler. The handler writes the
 * chosen code to both interactors and rebuilds the row list, which moves the selected mark. It
 * then hides the sheet and calls onDismiss only after the sheet is gone. LanguageDialog only
 * renders rows from the given State and passes taps back as language codes.
 */
package io.zalsarix.feature.language.impl.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalsarix.lib.design.system.dialog.ZalsarixBottomSheet
import io.zalsarix.lib.design.system.presentation.compose.shared.LanguageRow
import io.zalsarix.lib.entity.models.LanguageModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

/**
 * visible does not decide whether the sheet is shown; it only turns dismissal by back press on or
 * off.
 */
@ExperimentalMaterial3Api
@Composable
fun CleanLanguageDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
    val coroutineScope = rememberCoroutineScope()
    val languageViewModel: LanguageViewModel = viewModel(factory = LanguageViewModel.factory)
    val languageModels: State<ImmutableList<LanguageModel>> =
        languageViewModel.languageModels
    // The remember keys keep the same handler across recompositions and rebuild it if the view
    // model, scope or sheet state changes.
    val onLanguageSelected = remember(languageViewModel, coroutineScope, sheetState) {
        { code: String ->
            languageViewModel.languageInteractor.setLanguage(code)
            languageViewModel.supportInteractor.setLanguage(code)
            // Assigning a new list to the state makes the sheet recompose; without it the old
            // language would stay marked as selected.
            languageViewModel.languageModels.value = languageViewModel.buildLanguageModels()
            // Hide the sheet, then dismiss once it is no longer visible
            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                // invokeOnCompletion also runs when the hide is cancelled, so this check calls
                // onDismiss only if the sheet really ended up hidden.
                if (!sheetState.isVisible) {
                    onDismiss()
                }
            }
            // Ends the lambda with Unit so its type is (String) -> Unit rather than the
            // DisposableHandle returned by invokeOnCompletion.
            Unit
        }
    }
    LanguageDialog(
        languageModels = languageModels,
        onLanguageSelected = onLanguageSelected,
        shouldDismissOnBackPress = visible,
        onDismiss = onDismiss,
        sheetState = sheetState,
    )
}

@ExperimentalMaterial3Api
@Composable
fun LanguageDialog(
    languageModels: State<ImmutableList<LanguageModel>>,
    onLanguageSelected: (String) -> Unit,
    shouldDismissOnBackPress: Boolean,
    onDismiss: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
    ZalsarixBottomSheet(
        onDismissRequest = onDismiss,
        properties = ModalBottomSheetProperties(
            shouldDismissOnBackPress = shouldDismissOnBackPress
        ),
        sheetState = sheetState
    ) {
        LazyColumn(
            modifier = Modifier.padding(8.dp),
        ) {
            // Rows are keyed by language code, so a rebuilt list keeps each row's identity;
            // LazyColumn requires these keys to be unique.
            items(
                items = languageModels.value,
                key = { it.code }
            ) { model ->
                LanguageRow(
                    data = model,
                    onClick = { onLanguageSelected(it.code) },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

/*
 * Handles three dialog events through one function object: 0 registers a dispose handler that
 * calls viewModel.onDispose, 1 ends loading with the given fiat list, and any other value ends
 * loading with the given error.
 */
package io.zalsarix.feature.currency.impl.launcher

import androidx.compose.runtime.DisposableEffectScope
import io.zalsarix.feature.currency.impl.models.ActiveFiat
import io.zalsarix.feature.currency.impl.presentation.dialog.CurrencyDialogViewModel
import kotlinx.collections.immutable.ImmutableList

// Shared callback for the currency dialog; `which` selects the dispose effect,
// the loaded fiat list or the load error.
class CurrencyDialogCallback2(
    val viewModel: CurrencyDialogViewModel,
    val which: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        // Any value other than 0 or 1 goes to the error branch, so its argument must be a
        // Throwable or the cast fails.
        when (which) {
            0 -> {
                return (o as DisposableEffectScope).onDispose {
                    viewModel.onDispose()
                }
            }
            1 -> {
                val list = o as ImmutableList<ActiveFiat>
                val dialogState = viewModel.dialogState
                dialogState.value = dialogState.value.copy(isLoading = false, fiatList = list)
                return Unit
            }
            else -> {
                val throwable = o as Throwable
                val dialogState = viewModel.dialogState
                dialogState.value = dialogState.value.copy(isLoading = false, throwable = throwable)
                return Unit
            }
        }
    }
}

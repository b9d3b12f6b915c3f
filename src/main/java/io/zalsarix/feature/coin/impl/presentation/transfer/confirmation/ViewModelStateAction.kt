/*
 * Rx Action that writes the closing state change of a transfer request into the view model. Type 0
 * undoes the dismiss lock and disabled button that ViewModelStateCallback type 0 sets.
 */
package io.zalsarix.feature.coin.impl.presentation.transfer.confirmation

import io.reactivex.functions.Action

/**
 * Type 0 ends loading. Any other type marks success.
 */
internal class ViewModelStateAction(
    private val viewModel: TransferConfirmationViewModel,
    private val type: Int
) : Action {
    override fun run() {
        when (type) {
            0 -> {
                viewModel.state.value = viewModel.state.value.copy(
                    isLockedDismiss = false,
                    isConfirmButtonEnabled = true
                )
            }

            else -> {
                viewModel.state.value = viewModel.state.value.copy(
                    isSuccess = true
                )
            }
        }
    }
}

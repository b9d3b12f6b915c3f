package io.zalsarix.feature.coin.impl.presentation.transfer.confirmation

import io.reactivex.functions.Action

/**
 * Type 0 marks success and ends loading. Any other type locks dismissal.
 */
internal class ViewModelStateAction(
    private val viewModel: TransferConfirmationViewModel,
    private val type: Int
) : Action {
    override fun run() {
        when (type) {
            0 -> {
                viewModel.state.value = viewModel.state.value.copy(
                    isSuccess = true,
                    isConfirmButtonEnabled = true
                )
            }

            else -> {
                viewModel.state.value = viewModel.state.value.copy(
                    isLockedDismiss = true
                )
            }
        }
    }
}

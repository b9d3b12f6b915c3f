/*
 * Function object that writes a transfer request's progress or failure into the view model's
 * state. Type 0 ignores its value and locks the screen; any other type treats the value as a
 * Throwable and routes it to a 2FA request or the error dialog.
 */
package io.zalsarix.feature.coin.impl.presentation.transfer.confirmation

import io.zalsarix.lib.core.error.models.TwoFAException

internal class ViewModelStateCallback(
    private val viewModel: TransferConfirmationViewModel,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                viewModel.state.value = viewModel.state.value.copy(
                    isLockedDismiss = true,
                    isConfirmButtonEnabled = false
                )
            }

            else -> {
                // A non-Throwable value reaching a non-zero type makes this cast throw.
                val error = value as Throwable
                // On code 160 request the given 2FA type instead of showing the error
                if (error is TwoFAException && error.code == 160) {
                    viewModel.state.value = viewModel.state.value.copy(
                        requiredTwoFaType = error.twoFAType
                    )
                    return
                }
                viewModel.state.value = viewModel.state.value.copy(
                    throwable = error
                )
            }
        }
    }
}

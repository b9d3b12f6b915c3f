/*
 * Rx Action that, when run, clears loading and any pending confirmation, then sets a success route
 * built from the view model's coin amount, format, fee and recipient, plus the model's transfer
 * type.
 */
package io.zalsarix.feature.coin.impl.presentation.input

import io.zalsarix.feature.coin.impl.presentation.input.support.TransferRouter
import io.reactivex.functions.Action

internal class LaunchTransferAction(
    private val viewModel: TransferInputViewModel
) : Action {

    override fun run() {
        viewModel.setModel(viewModel.model.copy(
            isLoading = false, transferConfirmation = null,
            route = TransferRouter.Route.LaunchTransferSuccess(
                amount = viewModel.data.coinAmount,
                coinFormat = viewModel.data.coinFormat,
                fee = viewModel.data.coinFee,
                recipient = viewModel.data.recipient,
                transferType = viewModel.model.transferType
            )
        ))
    }
}

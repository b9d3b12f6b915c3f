/*
 * Builds a transfer route for one recipient address and stores it in the view model's saved state,
 * where the address screen picks it up and navigates. The numeric type chooses the recipient kind
 * and whether the route is an inner or outer transfer. Coin code, coin name, amount and the
 * return-result value come from saved-state keys.
 */
package io.zalsarix.feature.coin.impl.presentation.address

import io.zalsarix.feature.coin.impl.models.Recipient
import io.zalsarix.feature.coin.impl.models.TransferArguments
import io.zalsarix.feature.coin.impl.models.TransferType

/**
 * Usable as a no-argument callback, with address and type fixed when it is built.
 */
internal class AddressTransferAction(
    val viewModel: AddressViewModel,
    val address: String,
    val type: Int,
): () -> Unit {
    override fun invoke() {
        // 0 sends a phone recipient and 1 an address recipient, both as internal inner transfers;
        // any other value builds an external outer transfer.
        when (type) {
            0 -> {
                // The !! reads throw if a required key is absent, while a missing amount is passed
                // on as null.
                launch(AddressRouter.Route.LaunchInnerTransfer(
                    TransferArguments(
                        coinCode = viewModel.savedState.savedState["EXTRA_COIN_CODE"]!!,
                        coinName = viewModel.savedState.savedState["EXTRA_COIN_NAME"]!!,
                        recipient = Recipient.Phone(address),
                        amount = viewModel.savedState.savedState["EXTRA_AMOUNT"],
                        transferType = TransferType.INTERNAL
                    ),
                    viewModel.savedState.savedState["EXTRA_RETURN_RESULT"]!!
                ))
            }
            1 -> {
                launch(AddressRouter.Route.LaunchInnerTransfer(
                    TransferArguments(
                        coinCode = viewModel.savedState.savedState["EXTRA_COIN_CODE"]!!,
                        coinName = viewModel.savedState.savedState["EXTRA_COIN_NAME"]!!,
                        recipient = Recipient.Address(address),
                        amount = viewModel.savedState.savedState["EXTRA_AMOUNT"],
                        transferType = TransferType.INTERNAL
                    ),
                    viewModel.savedState.savedState["EXTRA_RETURN_RESULT"]!!
                ))
            }
            else -> {
                launch(AddressRouter.Route.LaunchOuterTransfer(
                    TransferArguments(
                        coinCode = viewModel.savedState.savedState["EXTRA_COIN_CODE"]!!,
                        coinName = viewModel.savedState.savedState["EXTRA_COIN_NAME"]!!,
                        recipient = Recipient.Address(address),
                        amount = viewModel.savedState.savedState["EXTRA_AMOUNT"],
                        transferType = TransferType.EXTERNAL
                    ),
                    viewModel.savedState.savedState["EXTRA_RETURN_RESULT"]!!
                ))
            }
        }
    }

    private fun launch(route: AddressRouter.Route) {
        // Copies the current state with only route replaced; AddressContent2 then navigates and
        // sends ClearRoute.
        viewModel.savedState.saveModel(viewModel.state.value.copy(route = (route)))
    }
}

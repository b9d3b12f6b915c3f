/*
 * Gathers every user action and callback of the transfer input screen into one sealed type, so a
 * when over it can be checked for exhaustiveness. Data classes carry the value an action needs,
 * and data objects stand for actions with no payload.
 */
package io.zalsarix.feature.coin.impl.presentation.input

import io.zalsarix.feature.coin.impl.models.RecipientResult
import io.zalsarix.lib.design.system.models.InputAmountState
import io.zalsarix.lib.entity.models.temp.FeeType

internal sealed interface TransferInputEvent {
    data class OnWalletChanged(val coinCode: String) : TransferInputEvent
    data object DismissWalletListDialog : TransferInputEvent
    data object DismissConfirmationDialog : TransferInputEvent
    /**
     * throwable defaults to null, so the same event covers dismissal with or without an error.
     */
    data class DismissKycDialog(val throwable: Throwable? = null) : TransferInputEvent
    data class OnErrorChange(val throwable: Throwable? = null) : TransferInputEvent
    /**
     * A null twoFaCode is allowed, so this event can request a transfer without a two-factor code.
     */
    data class Transfer(val twoFaCode: String?) : TransferInputEvent
    data object OnContinueClick : TransferInputEvent
    data object OnRepeatClick : TransferInputEvent
    data object OnRecipientChevronClick : TransferInputEvent
    data class OnRecipientChanged(val recipientResult: RecipientResult) : TransferInputEvent
    data class OnFeeTypeChanged(val feeType: FeeType) : TransferInputEvent
    data object ClearRoute : TransferInputEvent
    data class OnInputAmountStateChanged(val state: InputAmountState) : TransferInputEvent
    data object OnCoinChevronClick : TransferInputEvent
    data object OnSendAllClick : TransferInputEvent
    data object OnSendMinimumClick : TransferInputEvent
}

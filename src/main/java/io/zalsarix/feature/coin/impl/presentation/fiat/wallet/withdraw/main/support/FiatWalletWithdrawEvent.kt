/*
 * Defines every event the fiat withdrawal screen can receive as one closed set. The events cover
 * editing the amount, using the min and max shortcuts, picking a recipient or withdrawal method,
 * reporting errors, confirming with a two-factor code, and the confirmation dialog and order
 * outcome. A `when` over this sealed interface must handle each case.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.support

import io.zalsarix.feature.coin.impl.models.WithdrawalMethod
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.models.BankAccountDetails

internal sealed interface FiatWalletWithdrawEvent {

    data object OnBackPressed : FiatWalletWithdrawEvent

    /**
     * The amount arrives as the raw typed text and is not parsed here.
     */
    data class OnAmountChange(
        val amount: String
    ) : FiatWalletWithdrawEvent

    data object OnMinAmountClick : FiatWalletWithdrawEvent

    data object OnMaxAmountClick : FiatWalletWithdrawEvent

    data object OnSelectRecipientClick : FiatWalletWithdrawEvent

    data class OnRequisiteSelected(
        val method: WithdrawalMethod,
    ) : FiatWalletWithdrawEvent

    data class OnRecipientSelected(
        val details: BankAccountDetails,
    ) : FiatWalletWithdrawEvent

    /**
     * Created with no argument, it carries a null throwable.
     */
    data class OnErrorChange(
        val throwable: Throwable? = null,
    ) : FiatWalletWithdrawEvent

    data object OnConfirmClick : FiatWalletWithdrawEvent

    data object OnConfirmWithTwoFaLaunched : FiatWalletWithdrawEvent

    /**
     * The code is nullable, so a two-factor step that returns no code still sends this event.
     */
    data class OnConfirmWithTwoFa(
        val code: String?,
    ) : FiatWalletWithdrawEvent

    data object OnWithdrawConfirmed : FiatWalletWithdrawEvent

    data object OnWithdrawConfirmationDismissed : FiatWalletWithdrawEvent

    data object OnWithdrawOrderSent : FiatWalletWithdrawEvent
}

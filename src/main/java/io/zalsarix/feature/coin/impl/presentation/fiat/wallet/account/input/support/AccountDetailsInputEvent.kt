/*
 * Defines the closed set of events an account-details input screen can emit: field clicks and
 * submitted values, a created bank-account result, dialog dismissal, confirmation, an error change
 * and back press, so a `when` over them can be exhaustive.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.support

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.models.AccountField
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.models.BankAccountDetails

sealed interface AccountDetailsInputEvent {

    data class OnFieldClick(val field: AccountField) : AccountDetailsInputEvent

    data class OnFieldValueSubmit(val field: AccountField, val value: String) :
        AccountDetailsInputEvent

    data class OnMethodCreated(val resultDetails: BankAccountDetails) : AccountDetailsInputEvent

    data object OnDismissDialog : AccountDetailsInputEvent

    data object OnConfirmClick : AccountDetailsInputEvent

    // Carries no state: every instance is equal to every other
    class OnErrorChange() : AccountDetailsInputEvent {
        /**
         * The Int argument is ignored; this just delegates to the no-argument constructor.
         */
        constructor(i: Int) : this()

        override fun equals(other: Any?): Boolean = this === other || other is OnErrorChange

        /**
         * A constant hash keeps the contract with equals, which treats all instances as equal.
         */
        override fun hashCode(): Int = 0

        override fun toString(): String = "OnErrorChange(throwable=null)"
    }

    data object OnBackPressed : AccountDetailsInputEvent
}

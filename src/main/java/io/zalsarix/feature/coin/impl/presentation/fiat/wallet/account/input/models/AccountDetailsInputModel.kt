/*
 * Form state: field entries, the focused field, a confirm flag, and an optional result or error.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.models

data class AccountDetailsInputModel(
    val fields: List<FieldState>,
    val activeField: AccountField?,
    val isConfirmEnabled: Boolean,
    val resultDetails: BankAccountDetails? = null,
    val throwable: Throwable? = null
)

/*
 * One form entry: its field, its text, and an error flag that starts false.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.models

data class FieldState(
    val field: AccountField,
    val value: String,
    val isError: Boolean = false
)

/*
 * Names the four bank account inputs, each tied to a string resource for its label.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.models

import com.casheron.R

enum class AccountField(val labelRes: Int) {
    BIK(R.string.fiat_account_field_bik),
    BANK_NAME(R.string.fiat_account_field_bank_name),
    ACCOUNT_NUMBER(R.string.fiat_account_field_account_number),
    RECIPIENT_NAME(R.string.fiat_account_field_recipient_name)
}

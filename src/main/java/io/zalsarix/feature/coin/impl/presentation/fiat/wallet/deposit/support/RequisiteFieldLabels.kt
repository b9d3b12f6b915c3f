/*
 * Maps requisite field keys to Android string resource ids for their labels. The keys are grouped
 * by currency prefix (usd, aed, kgs, rub). Several keys share one label, such as the IBAN, SWIFT
 * and recipient-name keys of AED and KGS.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.support

import androidx.annotation.StringRes
import com.casheron.R

/**
 * Matching is exact and case-sensitive on the whole key, and any key not listed yields null, so
 * callers must handle a missing label. The singular and plural intermediary-bank keys of USD and
 * AED all resolve to the same intermediary-bank label.
 */
object RequisiteFieldLabels {

    /**
     * Returns the string resource id for a requisite field key, or null if unknown.
     */
    @StringRes
    fun getLabelResId(key: String): Int? = when (key) {
        "paymentPurpose"       -> R.string.fiat_deposit_field_payment_purpose
        "usdAccountOrIban"     -> R.string.fiat_deposit_field_account_or_iban
        "usdBeneficiaryBank"   -> R.string.fiat_deposit_field_beneficiary_bank
        "usdSwiftBic"          -> R.string.fiat_deposit_field_swift_bic
        "usdBeneficiaryCustomer" -> R.string.fiat_deposit_field_beneficiary_customer
        "usdIntermediaryBank"  -> R.string.fiat_deposit_field_intermediary_bank
        "usdIntermediaryBanks" -> R.string.fiat_deposit_field_intermediary_bank
        // AED / KGS
        "aedIban",
        "kgsIban"              -> R.string.fiat_deposit_field_iban
        "aedSwift",
        "kgsSwift"             -> R.string.fiat_deposit_field_swift
        "aedPurposeCode"       -> R.string.fiat_deposit_field_purpose_code
        "aedIntermediaryBank",
        "aedIntermediaryBanks" -> R.string.fiat_deposit_field_intermediary_bank
        "aedRecipientName",
        "kgsRecipientName"     -> R.string.fiat_deposit_field_recipient_name
        "kgsBikMfo"            -> R.string.fiat_deposit_field_bik_mfo
        // RUB
        "rubBankName"          -> R.string.fiat_deposit_field_rub_bank_name
        "rubBikOrSwift"        -> R.string.fiat_deposit_field_rub_bik_or_swift
        "rubRecipientAccountNumber" -> R.string.fiat_deposit_field_rub_account_number
        "rubRecipientNameOrLegalEntity" -> R.string.fiat_deposit_field_rub_recipient_name
        "rubRecipientInn"      -> R.string.fiat_deposit_field_rub_inn
        "rubRecipientKpp"      -> R.string.fiat_deposit_field_rub_kpp
        "rubCorrespondentAccount" -> R.string.fiat_deposit_field_rub_correspondent_account
        else                   -> null
    }
}

/*
 * Gson request body describing a bank account for a withdrawal method: the holder's full name,
 * account number, account currency, BIC and bank name.
 */
package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName

class CreateWithdrawalMethodRequest(
    @SerializedName("fullName") val fullName: String,
    @SerializedName("bankAccountNumber") val bankAccountNumber: String,
    @SerializedName("bankAccountCurrency") val bankAccountCurrency: String,
    @SerializedName("bankBic") val bankBic: String,
    @SerializedName("bankName") val bankName: String
)

/*
 * Gson model of a saved bank withdrawal method, identified by a numeric id.
 */
package io.zalsarix.lib.entity.models

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Kotlin emits no no-arg constructor for Gson to call.
 */
class WithdrawalMethodResponse(
    @field:SerializedName("id") val id: Long,
    @field:SerializedName("fullName") val fullName: String,
    @field:SerializedName("bankAccountNumber") val bankAccountNumber: String,
    @field:SerializedName("bankAccountCurrency") val bankAccountCurrency: String,
    @field:SerializedName("bankBic") val bankBic: String,
    @field:SerializedName("bankName") val bankName: String,
)

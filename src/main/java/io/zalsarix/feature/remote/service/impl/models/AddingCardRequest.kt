/*
 * Request body for adding a card, in which Gson sends cardNumber as requisites and bankId as
 * paymentMethodId, and cardholder may be null.
 */
package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName

internal data class AddingCardRequest(
    @SerializedName("requisites") val cardNumber: String,
    @SerializedName("cardholder") val cardholder: String?,
    @SerializedName("currencyId") val fiatCurrencyCode: String,
    @SerializedName("paymentMethodId") val bankId: Long
)

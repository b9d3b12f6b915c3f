/*
 * Gson response for checking a query string, carrying a validity flag, currency code suggestions
 * and matching AmlVerifiableCrypto entries.
 */
package io.zalsarix.feature.aml.impl.models

import com.google.gson.annotations.SerializedName
import io.zalsarix.lib.entity.models.AmlVerifiableCrypto

/**
 * currencySuggestion holds bare codes while suggestion holds full objects; this class is not
 * Parcelable.
 */
class AmlUniversalValidationResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("query")
    val query : String,
    @SerializedName("currencySuggestion")
    val possibleCryptoCodes : List<String>,
    @SerializedName("suggestion")
    val possibleCryptoList: List<AmlVerifiableCrypto>,
    @SerializedName("valid")
    val isValid: Boolean,
)

/*
 * Gson response saying whether a query is valid for one currency code.
 */
package io.zalsarix.feature.aml.impl.models

import com.google.gson.annotations.SerializedName

class AmlValidationResponse(
    @SerializedName("query")
    val query : String,
    @SerializedName("currency")
    val cryptoCode : String,
    @SerializedName("valid")
    val isValid: Boolean,
)

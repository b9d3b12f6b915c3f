/*
 * Holds the single locale string read from the response's locale key.
 */
package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName

data class ChangeLanguageResponse(
    @SerializedName("locale") val locale: String
)

package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName

/**
 * The recipient to check: a wallet address, login or phone number.
 */
data class ValidatePhoneBody(
    @SerializedName("address") val address: String
)

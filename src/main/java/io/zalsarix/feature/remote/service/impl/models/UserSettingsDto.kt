/*
 * Maps the tfaEnable, tfaType, tfaEmail and tfaPhone JSON fields; email and phone default to null
 * when a Kotlin caller omits them.
 */
package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName

data class UserSettingsDto(
    @SerializedName("tfaEnable")
    val isEnabled: Boolean,

    @SerializedName("tfaType")
    val type: Int,

    @SerializedName("tfaEmail")
    val email: String? = null,
    @SerializedName("tfaPhone")
    val phone: String? = null,
)

/*
 * Holds per-device values, all nullable and null by default; Gson maps each property to the
 * snake_case JSON key given in its annotation.
 */
package io.zalsarix.feature.preferences.api.models

import com.google.gson.annotations.SerializedName

data class DevicePreferences(
    @SerializedName("push_token")
    var pushToken: String? = null,

    @SerializedName("prelogin_token")
    var preloginToken: String? = null,

    @SerializedName("first_start_time")
    var firstStartTime: Long? = null,

    @SerializedName("classic_fiat_code")
    var fiatCode: String? = null,

    @SerializedName("classic_active_fiat_codes")
    var activeFiatCodes: String? = null
)

/*
 * Response model that Gson fills for one active session, holding its id, an optional IP address,
 * the device type and the last activity time.
 */
package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName

data class ActiveSessionResponse (

    @SerializedName("id") val   id : String,
    @SerializedName("ipAddress") val   ipAddress : String?,
    @SerializedName("deviceType") val   deviceType : Int,
    @SerializedName("lastActivity") val   lastActivity : Long

)

/*
 * Gson password recovery request carrying the login and a constant deviceType of 1.
 */
package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName

data class RecoveryPasswordBody(@SerializedName("login") val login: String) {
    /**
     * Because it is declared in the class body, the data-class equals, hashCode and toString leave
     * it out.
     */
    @SerializedName("deviceType")
    val deviceType = 1
}

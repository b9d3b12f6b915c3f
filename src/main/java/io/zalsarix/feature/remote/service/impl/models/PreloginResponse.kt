/*
 * Gson model of a prelogin reply; the JSON "uuid" field becomes preloginToken.
 */
package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName

data class PreloginResponse(@SerializedName("uuid") val preloginToken: String)

/*
 * Gson model that reads the JSON key "pushToken" into the field token.
 */
package io.zalsarix.feature.push.impl.data.models

import com.google.gson.annotations.SerializedName

data class UpdatePushTokenResponse(@SerializedName("pushToken") val token:String)

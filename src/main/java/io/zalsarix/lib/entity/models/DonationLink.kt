/*
 * Pairs a uri string and a url string that Gson reads from JSON.
 */
package io.zalsarix.lib.entity.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DonationLink(@SerializedName("uri") val uri: String,
                        @SerializedName("url") val url: String) : Parcelable

/*
 * Holds one past AML check as Gson parses it, and can be passed between Android components as a
 * Parcelable.
 */
package io.zalsarix.feature.aml.impl.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson maps the JSON keys named here, so renaming a property keeps its wire name; modifiedAt stays
 * an unparsed string.
 */
@Parcelize
class AmlHistoryVerification(
    @SerializedName("id")
    val id : String,
    @SerializedName("status")
    val verificationStatus: AmlVerificationStatus,
    @SerializedName("clean")
    val isAddressClean : Boolean,
    @SerializedName("currency")
    val cryptoCurrencyCode: String,
    @SerializedName("modifiedAt")
    val verificationTime: String

) : Parcelable

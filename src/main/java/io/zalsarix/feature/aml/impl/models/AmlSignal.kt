/*
 * One risk signal from an AML report, parsed by Gson and parcelable.
 */
package io.zalsarix.feature.aml.impl.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * JSON score becomes riskScore as a Double, and riskLevel becomes riskLevelType.
 */
@Parcelize
class AmlSignal(
    @SerializedName("locale")
    val locale : String,
    @SerializedName("description")
    val description : String,
    @SerializedName("score")
    val riskScore : Double,
    @SerializedName("riskLevel")
    val riskLevelType : RiskLevelType
) : Parcelable

/*
 * Gson maps the "exists" and "data" JSON keys onto a flag and nullable details.
 */
package io.zalsarix.feature.aml.impl.models

import com.google.gson.annotations.SerializedName

class AmlVerificationResult(
    @SerializedName("exists")
    val isVerificationExist: Boolean,
    @SerializedName("data")
    val verificationResultDetails: VerificationResultDetails?,
){
}

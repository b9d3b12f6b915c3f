/*
 * Gson model of a fee reply; the JSON "value" field is read into feePercent.
 */
package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class FeeResponse(
    @SerializedName("value") val feePercent: BigDecimal
)

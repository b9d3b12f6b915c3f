package io.zalsarix.feature.remote.service.impl.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The user's referral programme: the link to share and what the referrals brought.
 */
data class AffiliateProgramResponse(
    @SerializedName("referralUrl") val referralUrl: String,
    @SerializedName("p2pReferralsCount") val p2pReferralsCount: Int,
    @SerializedName("p2pAmountMap") val p2pAmountMap: Map<String, BigDecimal>?,
    @SerializedName("tradingReferralsCount") val tradingReferralsCount: Int,
    @SerializedName("tradingAmountMap") val tradingAmountMap: Map<String, BigDecimal>?,
)

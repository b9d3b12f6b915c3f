/*
 * Referral earnings split into P2P and trading, with nullable amount maps, counts and a link.
 */
package io.zalsarix.lib.entity.models

import java.math.BigDecimal

data class ReferralBonus(
    val p2pAmountMap: Map<String, BigDecimal>?,
    val p2pReferralsCount: Int,
    val referralUrl: String,
    val tradingAmountMap: Map<String, BigDecimal>?,
    val tradingReferralsCount: Int,
)

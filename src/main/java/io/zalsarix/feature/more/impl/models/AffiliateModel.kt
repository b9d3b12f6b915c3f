/*
 * Holds a referral link, a referral count, and separate P2P and trading lists of formatted coin
 * amounts.
 */
package io.zalsarix.feature.more.impl.models

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.zalsarix.lib.entity.models.parcelable.CoinFormatValue
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, and Immutable marks instances as stable for Compose.
 */
@Immutable
@Parcelize
data class AffiliateModel(
    val referralUrl: String,
    val referralsCount: Int,
    val p2pAmountList: List<CoinFormatValue>,
    val tradingAmountList: List<CoinFormatValue>
) : Parcelable

/*
 * Data for an asset screen: the crypto, its chart points, an optional asset, an order limit, and
 * flags for expanded history and AML verification (off by default).
 */
package io.zalsarix.feature.coin.impl.models

import io.zalsarix.lib.entity.models.parcelable.Asset
import io.zalsarix.lib.entity.models.parcelable.ChartData
import io.zalsarix.lib.entity.models.parcelable.OrderLimit
import io.zalsarix.lib.entity.models.parcelable.affected.Crypto

data class AssetContent(
    val crypto: Crypto,
    val chartDataList: List<ChartData>,
    val asset: Asset?,
    val limit: OrderLimit,
    val isExpandedHistory: Boolean,
    val isAmlVerificationAvailable: Boolean = false
)

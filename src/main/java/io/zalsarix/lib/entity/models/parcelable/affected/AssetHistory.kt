package io.zalsarix.lib.entity.models.parcelable.affected

import io.zalsarix.lib.entity.models.parcelable.HistoryOrder

/** One page of an asset's history. */
data class AssetHistory(
    val orderList: List<HistoryOrder>,
    val totalPages: Int,
)

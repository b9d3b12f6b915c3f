package io.zalsarix.lib.entity.models

/** Filter of an asset's history; null fields are not filtered on. */
data class AssetHistoryFilter(
    val group: OrderGroupFilter? = null,
    val direction: OrderDirectionFilter? = null,
    val status: OrderStatusFilter? = null,
    val period: OrderPeriodFilter? = null,
    val dateRange: DateRange? = null,
)

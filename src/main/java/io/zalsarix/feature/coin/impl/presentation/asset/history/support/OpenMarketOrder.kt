/*
 * Route that opens a history order as a market order.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.history.support

import io.zalsarix.lib.entity.models.parcelable.HistoryOrder

internal data class OpenMarketOrder(
    val order: HistoryOrder,
) : AssetHistoryRoute

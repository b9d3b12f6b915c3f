/*
 * Route that opens a history order as a swap order.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.history.support

import io.zalsarix.lib.entity.models.parcelable.HistoryOrder

internal data class OpenSwapOrder(
    val order: HistoryOrder,
) : AssetHistoryRoute

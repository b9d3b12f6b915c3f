/*
 * Route that opens a history order as an outer transfer.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.history.support

import io.zalsarix.lib.entity.models.parcelable.HistoryOrder

internal data class OpenOuterTransfer(
    val order: HistoryOrder,
) : AssetHistoryRoute

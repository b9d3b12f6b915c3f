/*
 * Route that opens a history order as an inner transfer.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.history.support

import io.zalsarix.lib.entity.models.parcelable.HistoryOrder

internal data class OpenInnerTransfer(
    val order: HistoryOrder,
) : AssetHistoryRoute

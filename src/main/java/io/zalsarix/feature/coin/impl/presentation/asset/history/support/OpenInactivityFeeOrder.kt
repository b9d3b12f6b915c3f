/*
 * Route that opens a history order as an inactivity fee entry.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.history.support

import io.zalsarix.lib.entity.models.parcelable.HistoryOrder

internal data class OpenInactivityFeeOrder(
    val order: HistoryOrder,
) : AssetHistoryRoute

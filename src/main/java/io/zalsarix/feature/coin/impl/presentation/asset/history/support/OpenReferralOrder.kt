/*
 * Route that opens a history order as a referral entry.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.history.support

import io.zalsarix.lib.entity.models.parcelable.HistoryOrder

internal data class OpenReferralOrder(
    val order: HistoryOrder,
) : AssetHistoryRoute

/*
 * An AssetRoute variant whose only property is a single HistoryOrder.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.support

import io.zalsarix.lib.entity.models.parcelable.HistoryOrder

internal class OpenReferralOrder(val order: HistoryOrder) : AssetRoute

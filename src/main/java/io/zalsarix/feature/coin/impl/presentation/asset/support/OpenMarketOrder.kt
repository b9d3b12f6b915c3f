/*
 * An AssetRoute variant holding exactly one HistoryOrder as its payload.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.support

import io.zalsarix.lib.entity.models.parcelable.HistoryOrder

internal class OpenMarketOrder(val order: HistoryOrder) : AssetRoute

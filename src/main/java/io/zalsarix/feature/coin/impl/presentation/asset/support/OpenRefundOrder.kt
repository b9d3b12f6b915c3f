/*
 * An AssetRoute variant that carries one HistoryOrder as its single value.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.support

import io.zalsarix.lib.entity.models.parcelable.HistoryOrder

internal class OpenRefundOrder(val order: HistoryOrder) : AssetRoute

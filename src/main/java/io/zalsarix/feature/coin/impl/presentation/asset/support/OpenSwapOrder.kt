/*
 * An AssetRoute variant that wraps exactly one HistoryOrder and nothing more.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.support

import io.zalsarix.lib.entity.models.parcelable.HistoryOrder

internal class OpenSwapOrder(val order: HistoryOrder) : AssetRoute

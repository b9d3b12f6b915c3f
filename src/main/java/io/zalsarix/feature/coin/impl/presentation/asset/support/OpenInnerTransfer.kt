/*
 * An AssetRoute variant that carries one HistoryOrder as its sole property.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.support

import io.zalsarix.lib.entity.models.parcelable.HistoryOrder

internal class OpenInnerTransfer(val order: HistoryOrder) : AssetRoute

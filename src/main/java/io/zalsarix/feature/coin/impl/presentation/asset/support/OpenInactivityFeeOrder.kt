/*
 * An AssetRoute variant that wraps a single HistoryOrder and nothing else.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.support

import io.zalsarix.lib.entity.models.parcelable.HistoryOrder

internal class OpenInactivityFeeOrder(val order: HistoryOrder) : AssetRoute

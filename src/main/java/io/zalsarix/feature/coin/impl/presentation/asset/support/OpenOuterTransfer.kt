/*
 * An AssetRoute variant that stores one HistoryOrder and no other fields.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.support

import io.zalsarix.lib.entity.models.parcelable.HistoryOrder

internal class OpenOuterTransfer(val order: HistoryOrder) : AssetRoute

/*
 * An AssetRoute variant that holds one HistoryOrder as its only payload.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.support

import io.zalsarix.lib.entity.models.parcelable.HistoryOrder

internal class OpenAmlVerificationOrder(val order: HistoryOrder) : AssetRoute

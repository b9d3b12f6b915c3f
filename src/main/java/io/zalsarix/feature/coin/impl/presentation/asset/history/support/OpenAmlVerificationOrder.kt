/*
 * Route carrying a history order to open in the AmlVerification flow.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.history.support

import io.zalsarix.lib.entity.models.parcelable.HistoryOrder

internal data class OpenAmlVerificationOrder(
    val order: HistoryOrder,
) : AssetHistoryRoute

/*
 * Route opening the custom period dialog, with the current range or null.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.history.support

import io.zalsarix.lib.entity.models.DateRange

internal data class OpenFilterCustomPeriodDialog(
    val dateRange: DateRange?,
) : AssetHistoryRoute

package io.zalsarix.feature.coin.impl.presentation.asset.history.support

import io.zalsarix.lib.entity.models.parcelable.IntFilterItem

/**
 * Route to the single-choice sheet of one history filter: [filterKey] tells the filters apart when
 * the choice comes back, [chosenKey] is the value chosen now (-1 for none).
 */
internal data class OpenFilterSingleChoiceDialog(
    val filterKey: Int,
    val filterItems: List<IntFilterItem>,
    val filterName: Int,
    val chosenKey: Int,
) : AssetHistoryRoute

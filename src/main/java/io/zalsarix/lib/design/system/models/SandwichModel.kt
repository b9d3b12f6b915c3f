package io.zalsarix.lib.design.system.models

import io.zalsarix.lib.common.view.UniText

/** Two stacked rows, such as "from" over "to" of a transfer. */
data class SandwichModel(
    val topSlice: SandwichSliceModel,
    val bottomSlice: SandwichSliceModel,
)

/** One row of a [SandwichModel]: picture, two lines of text and an optional chevron. */
data class SandwichSliceModel(
    val icon: CoinImage,
    val topText: UniText,
    val bottomText: UniText,
    val showChevron: Boolean,
)

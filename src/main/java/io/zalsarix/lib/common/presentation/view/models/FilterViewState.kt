package io.zalsarix.lib.common.presentation.view.models

import io.zalsarix.lib.common.view.UniText

/**
 * A filter chip: its text and whether the filter is set.
 */
data class FilterViewState(
    val texts: UniText,
    val isActive: Boolean = true
)

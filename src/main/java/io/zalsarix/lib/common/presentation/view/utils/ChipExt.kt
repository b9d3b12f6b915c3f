/*
 * Binds a filter state to a Chip: its texts are set, and both selection and the close icon follow
 * isActive.
 */
package io.zalsarix.lib.common.presentation.view.utils

import com.google.android.material.chip.Chip
import io.zalsarix.lib.common.presentation.view.models.FilterViewState
import io.zalsarix.lib.common.view.bindText

fun Chip.bindChip(value: FilterViewState) {

    this.bindText(value.texts)

    isSelected = value.isActive
    isCloseIconVisible = value.isActive
}

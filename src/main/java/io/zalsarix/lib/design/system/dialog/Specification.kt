package io.zalsarix.lib.design.system.dialog

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import io.zalsarix.lib.common.view.UniText
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Data-class that encloses dialog specification.
 *
 * Containing [title] and [textResId] - strings-resources for dialog title and dialog main text,
 * [icon] and [buttonList] - button-constructor for dialog action buttons.
 *
 * [buttonList] optional argument.
 */

@Immutable
data class Specification(
    val title: UniText.Resource,
    @StringRes val textResId: Int,
    val icon: SpecificationIcon.Resource,
    val buttonList: ImmutableList<SpecificationButton> = persistentListOf()
)

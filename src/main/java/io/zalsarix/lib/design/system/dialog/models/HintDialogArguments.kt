/*
 * Holds string resource ids for a hint dialog; the title defaults to common_hint.
 */
package io.zalsarix.lib.design.system.dialog.models

import com.casheron.R

data class HintDialogArguments(
    val titleResId: Int = R.string.common_hint,
    val subtitleResId: Int,
    val textResId: Int,
)

package io.zalsarix.lib.design.system.models

import androidx.annotation.StringRes

/** A limit row: its label and the formatted amount. */
data class Limit(
    @StringRes val labelResId: Int,
    val amount: String,
)

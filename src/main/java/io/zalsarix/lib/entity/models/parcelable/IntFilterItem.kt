package io.zalsarix.lib.entity.models.parcelable

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/** One choice of a history filter dialog: its value and the name shown. */
@Parcelize
data class IntFilterItem(
    val value: Int,
    @StringRes val nameResId: Int,
) : Parcelable

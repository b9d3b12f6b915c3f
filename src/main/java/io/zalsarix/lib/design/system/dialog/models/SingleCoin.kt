/*
 * Describes one coin by code, name and icon URL, parcelable so it can travel in a Bundle.
 */
package io.zalsarix.lib.design.system.dialog.models

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class SingleCoin(
    val code: String,
    val name: String,
    val iconUrl: String,
) : Parcelable

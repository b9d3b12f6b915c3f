/*
 * Wraps a list of Parcelable items in a Parcelable, Compose-immutable holder that the companion
 * can build from varargs.
 */
package io.zalsarix.lib.design.system.models

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Parcelize
@Immutable
@Deprecated("TODO(jdoe): need replaced")
data class ImmutableParcelableList<T : Parcelable>(
    val list: List<T> = emptyList(),
) : Parcelable {
    companion object {

        @Suppress("SPREAD_OPERATOR")
        fun <T : Parcelable> immutableListOf(vararg elements: T): ImmutableParcelableList<T> {
            // Spreads the varargs into a read-only list; passing no elements yields an empty
            // wrapper.
            return ImmutableParcelableList(listOf(*elements))
        }
    }
}

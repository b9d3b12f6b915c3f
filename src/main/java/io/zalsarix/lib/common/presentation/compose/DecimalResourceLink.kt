/*
 * Pairs a resource id with one integer parameter as a parcelable value.
 */
package io.zalsarix.lib.common.presentation.compose

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class DecimalResourceLink(val resourceId: Int, val resourceParam: Int) : Parcelable {
    /**
     * Shortens the data-class labels to id and param.
     */
    override fun toString(): String = "DecimalResourceLink(id=$resourceId, param=$resourceParam)"
}

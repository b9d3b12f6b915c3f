/*
 * Carries a resource id, a count and two string parameters as a parcelable value.
 */
package io.zalsarix.lib.common.presentation.compose

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class PluralBiResourceLink(
  val resourceId: Int,
  val count: Int,
  val firstParam: String,
  val secondParam: String,
) : Parcelable {

  /**
   * Prints the strings as param1 and param2 rather than by property name.
   */
  override fun toString(): String =
    "PluralBiResourceLink(id=$resourceId, count=$count, param1=$firstParam, param2=$secondParam)"
}

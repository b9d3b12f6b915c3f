/*
 * Carries a resource id with three string parameters as one parcelable value that Compose treats
 * as immutable.
 */
package io.zalsarix.lib.common.presentation.compose

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class TripleStringResourceLink(
  val resourceId: Int,
  val firstParam: String,
  val secondParam: String,
  val thirdParam: String,
) : Parcelable {

  /**
   * Labels the strings param1 to param3.
   */
  override fun toString(): String =
    "TripleStringResourceLink(id=$resourceId, param1=$firstParam, param2=$secondParam, param3=$thirdParam)"
}

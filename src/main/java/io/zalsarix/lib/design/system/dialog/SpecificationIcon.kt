/*
 * Describes a dialog icon as either one drawable resource or a background and foreground drawable
 * pair.
 */
package io.zalsarix.lib.design.system.dialog

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable

@Immutable
sealed interface SpecificationIcon {
  data class Resource(
    @DrawableRes val iconResId: Int
  ) : SpecificationIcon

  data class Compound(
    @DrawableRes val backgroundIconResId: Int = 0,
    @DrawableRes val foregroundIconResId: Int = 0
  ) : SpecificationIcon
}

/*
 * Describes a dialog button by a text resource and an action id, in Primary and Flat variants.
 */
package io.zalsarix.lib.design.system.dialog

sealed class SpecificationButton(
  open val textResId: Int,
  open val actionId: Int
) {
  data class Primary(
    override val textResId: Int,
    override val actionId: Int
  ) : SpecificationButton(textResId, actionId)

  data class Flat(
    override val textResId: Int,
    override val actionId: Int
  ) : SpecificationButton(textResId, actionId)
}

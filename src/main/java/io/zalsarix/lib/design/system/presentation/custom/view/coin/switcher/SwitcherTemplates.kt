/*
 * Holds two separate mutable BigDecimal lists, each exposed to Java as a plain field.
 */
package io.zalsarix.lib.design.system.presentation.custom.view.coin.switcher

import java.math.BigDecimal
import java.util.ArrayList

class SwitcherTemplates {
    @JvmField val templates: ArrayList<BigDecimal> = ArrayList()
    @JvmField val extraTemplates: ArrayList<BigDecimal> = ArrayList()
}

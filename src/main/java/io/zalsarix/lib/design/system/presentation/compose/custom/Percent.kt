/*
 * Pager page size that makes each page 66% of the available main-axis space.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom

import androidx.compose.foundation.pager.PageSize
import androidx.compose.ui.unit.Density

class Percent :  PageSize {
    override fun hashCode(): Int {
        return 0.66f.hashCode()
    }

    /**
     * Every Percent equals every other, which matches the constant hash.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Percent) return false
        return true
    }

    override fun Density.calculateMainAxisPageSize( availableSpace: Int,pageSpacing: Int,): Int {
        // pageSpacing is unused, and the result is truncated, so 1001 px gives 660.
        return (availableSpace *0.66f).toInt()
    }
}

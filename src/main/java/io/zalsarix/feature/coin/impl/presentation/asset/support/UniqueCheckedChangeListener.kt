/*
 * Wraps a RadioGroup check listener so onSelected gets the new checked id only while enabled is
 * true and the id is not -1, which RadioGroup reports when its check is cleared.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.support

import android.widget.RadioGroup

internal class UniqueCheckedChangeListener(val onSelected: (Int) -> Unit) :
    RadioGroup.OnCheckedChangeListener {
    /**
     * Set from outside; while false, every check change is dropped.
     */
    var enabled: Boolean = true

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (enabled && checkedId != -1 && checkedId != -1) {
            onSelected(checkedId)
        }
    }

    companion object
}

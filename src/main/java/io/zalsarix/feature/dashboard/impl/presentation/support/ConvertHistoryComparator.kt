/*
 * Defines a HistoryOrder comparator that reverses the natural order of createdAt.
 */
package io.zalsarix.feature.dashboard.impl.presentation.support

import io.zalsarix.lib.entity.models.parcelable.HistoryOrder

import kotlin.comparisons.compareValues

// Orders history entries by creation date, newest first.
internal class ConvertHistoryComparator<T> : Comparator<HistoryOrder> {

    override fun compare(first: HistoryOrder, second: HistoryOrder): Int {
        // The arguments are swapped: with first at 5 and second at 9, compareValues(9, 5) is
        // positive, so the entry at 9 sorts ahead.
        return compareValues(second.createdAt, first.createdAt)
    }
}

/*
 * Defines a DiagramItem comparator that reverses the natural order of itemFraction.
 */
package io.zalsarix.feature.dashboard.impl.presentation.support

import io.zalsarix.feature.dashboard.impl.models.DiagramItem

import kotlin.comparisons.compareValues

// Orders diagram items by their fraction, largest first.
internal class CreateDiagramDataComparator<T> : Comparator<DiagramItem> {

    override fun compare(first: DiagramItem, second: DiagramItem): Int {
        // The arguments are swapped: with first at 0.2 and second at 0.5, compareValues(0.5, 0.2)
        // is positive, so the 0.5 item sorts ahead.
        return compareValues(second.itemFraction, first.itemFraction)
    }
}
